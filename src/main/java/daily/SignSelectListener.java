/*
 * Reads the tapped sign from the adapter's list and fills three header views from it, then calls
 * back into the activity in order: hide the chooser, store currentSign, load the horoscope.
 */
package daily;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.DailyHoroscopeActivity;

import app.util.ZodiacUtil;
import zodiac.ZodiacAdapter;
import zodiac.ZodiacSign;

/**
 * Shows the chosen sign in the header, closes the chooser and loads that sign's horoscope, which
 * the reload button then fetches again.
 */
public final class SignSelectListener implements ZodiacAdapter.OnSignSelectListener {
    public final DailyHoroscopeActivity activity;
    public final ZodiacAdapter adapter;

    public SignSelectListener(DailyHoroscopeActivity activity, ZodiacAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onSignSelected(int position) {
        // position indexes adapter.signs directly, so it must lie within that list or get throws.
        ZodiacSign sign = adapter.signs.get(position);
        ((ImageView) activity.findViewById(R.id.iv_sign)).setImageResource(sign.iconRes);
        ((TextView) activity.findViewById(R.id.tv_sign)).setText(ZodiacUtil.getLocalizedName(sign.name));
        ((TextView) activity.findViewById(R.id.tv_sign_date)).setText(sign.dateRange);
        activity.hideSignChooser();
        // Stored before loadHoroscope, so currentSign already names this sign while that load
        // runs.
        activity.currentSign = sign.name;
        activity.loadHoroscope(sign.name);
    }
}
