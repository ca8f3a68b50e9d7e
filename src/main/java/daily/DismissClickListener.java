/*
 * Click handler that asks the daily horoscope activity to hide its sign chooser panel; it keeps no
 * state of its own.
 */
package daily;

import android.view.View;

import com.dorridex.horoscope.ui.DailyHoroscopeActivity;

/**
 * Closes the sign chooser panel.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DailyHoroscopeActivity activity;

    public DismissClickListener(DailyHoroscopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideSignChooser();
    }
}
