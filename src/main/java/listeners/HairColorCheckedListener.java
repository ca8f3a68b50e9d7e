package listeners;

import android.graphics.PorterDuff;
import android.widget.RadioGroup;

import com.dorridex.horoscope.ui.faceart.HairstyleShowActivity;

/**
 * Tints the hairstyle with the checked colour. Button i stands for colorValues read from the end,
 * so button 0 is the last, transparent value, which leaves the hairstyle as it is.
 */
public final class HairColorCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final HairstyleShowActivity activity;

    public HairColorCheckedListener(HairstyleShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        activity.colorIndex = index;
        int color = activity.colorValues[activity.colorValues.length - 1 - index];
        // SRC_ATOP colours only the hair, not the clear rest of its picture, and a transparent
        // colour changes nothing.
        activity.hairStyleView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
