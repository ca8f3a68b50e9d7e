package listeners;

import android.view.View;
import android.widget.RadioButton;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.faceart.HairstyleShowActivity;
import com.zhanlang.changehaircut.views.SegmentView;

import model.Sex;

/**
 * Sex selector of the hairstyle screen (item 0 woman, item 1 man): a change names the section
 * buttons for the other sex (7 for men, 8 for women) and shows its first section.
 */
public final class SexSelectListener implements SegmentView.OnItemClickListener {
    private static final int[] MAN_SECTIONS = {R.string.shortHair, R.string.pianHair, R.string.zhongHair,
            R.string.tangHair, R.string.liuHair, R.string.ming_xin, R.string.xi_ha};
    private static final int[] WOMAN_SECTIONS = {R.string.hot, R.string.shortHair, R.string.zlongHair,
            R.string.longHair, R.string.shuHair, R.string.guHair, R.string.ming_xin, R.string.xin_niang};

    public final HairstyleShowActivity activity;

    public SexSelectListener(HairstyleShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        Sex sex = position == 1 ? Sex.MAN : Sex.WOMAN;
        if (sex == activity.sex) {
            return;
        }
        activity.sex = sex;
        int[] sections = sex == Sex.MAN ? MAN_SECTIONS : WOMAN_SECTIONS;
        for (int i = 0; i < activity.hairStyleGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) activity.hairStyleGroup.getChildAt(i);
            button.setVisibility(i < sections.length ? View.VISIBLE : View.GONE);
            if (i < sections.length) {
                button.setText(sections[i]);
            }
        }
        RadioButton first = (RadioButton) activity.hairStyleGroup.getChildAt(0);
        if (first.isChecked()) {
            // Checking it again raises no change, so the section is loaded here.
            activity.adapterMode = 4;
            activity.loadSection(1);
            activity.checkedIndex = 1;
        } else {
            first.setChecked(true);
        }
    }
}
