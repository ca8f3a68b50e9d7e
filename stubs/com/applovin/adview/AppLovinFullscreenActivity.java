// Stand-in for AppLovin's full-screen ad activity: a shown rewarded ad covers the app's screen, so
// the screen pauses and resumes again as on a device. It reports the ad displayed and the reward
// as it opens, closes at once, and reports the ad hidden when it is gone.
package com.applovin.adview;

import android.app.Activity;
import android.os.Bundle;

import com.applovin.mediation.ads.MaxRewardedAd;

public class AppLovinFullscreenActivity extends Activity {
    /** The ad that the next start of this activity shows. */
    public static MaxRewardedAd pending;
    private MaxRewardedAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pending;
        pending = null;
        ad.opened();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ad.closed();
    }
}
