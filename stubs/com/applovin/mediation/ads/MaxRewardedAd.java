// Stand-in for AppLovin MAX's MaxRewardedAd: loads at once; showing it covers the app with the full-screen
// ad screen, which reports displayed and the reward, then hidden when it closes.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd();
    private final Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new ad object on every call.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        AppLovinFullscreenActivity.show(activity, () -> {
            listener.onAdDisplayed(ad);
            listener.onUserRewarded(ad, new MaxReward("", 1));
        }, () -> listener.onAdHidden(ad));
    }
}
