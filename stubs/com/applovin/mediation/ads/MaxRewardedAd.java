// Stand-in for AppLovin MAX's MaxRewardedAd: a full-screen ad (see FullscreenAd) that rewards the
// user as it shows.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd<MaxRewardedAdListener> {

    private MaxRewardedAd(Activity activity) {
        super(activity);
    }

    /**
     * Returns a new ad object on every call.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(activity);
    }

    @Override
    void shown() {
        super.shown();
        listener.onUserRewarded(ad, new MaxReward("", 1));
    }
}
