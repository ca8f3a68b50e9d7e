/*
 * Receives the events of the MAX banner views and logs load success and load failure under the tag
 * AdListener2. Display, hide, click and display-failure events are accepted and do nothing.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Listener of the MAX banner views; it only logs.
 */
public final class MaxBannerListener implements MaxAdViewAdListener {

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Log.d("AdListener2", "Banner loaded.");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("AdListener2", "Banner load failed: " + error.getMessage());
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
