package listeners;

import android.widget.RadioButton;

import com.dorridex.horoscope.ui.faceart.HairstyleShowActivity;
import com.zhanlang.changehaircut.views.SegmentView;

import model.Sex;

/**
 * Sex selector of the hairstyle screen (item 0 woman, item 1 man): a change shows the first
 * section of the other sex's styles.
 */
public final class SexSelectListener implements SegmentView.OnItemClickListener {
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
