package listener;

import com.dorridex.horoscope.ui.love.LoveCompatibilityActivity;

import app.util.ZodiacUtil;
import zodiac.ZodiacAdapter;
import zodiac.ZodiacSign;

/**
 * Puts the tapped sign into the active slot ("you", or the partner once that slot was tapped)
 * and enables the search once both slots hold a sign.
 */
public final class SignSelectListener implements ZodiacAdapter.OnSignSelectListener {
    public final LoveCompatibilityActivity activity;
    public final ZodiacAdapter adapter;

    public SignSelectListener(LoveCompatibilityActivity activity, ZodiacAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onSignSelected(int position) {
        ZodiacSign sign = adapter.signs.get(position);
        if (activity.partnerSelected) {
            activity.partnerSign = sign;
            activity.partnerLabel.setText(ZodiacUtil.getLocalizedName(sign.name));
        } else {
            activity.youSign = sign;
            activity.youLabel.setText(ZodiacUtil.getLocalizedName(sign.name));
        }
        if (activity.youSign != null && activity.partnerSign != null) {
            activity.searchButton.setEnabled(true);
            activity.searchButton.setAlpha(1f);
        }
    }
}
