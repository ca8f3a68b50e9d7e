// Stand-in for AppLovin MAX's MaxRewardedAd: loads at once; showing it opens the full-screen ad
// activity, which reports displayed and the reward, and hidden once it has closed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd();
    private MaxRewardedAdListener listener;
    private final Activity activity;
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
        AppLovinFullscreenActivity.pending = this;
        activity.startActivity(new Intent(activity, AppLovinFullscreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Called by the full-screen activity as it opens. */
    public void opened() {
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onUserRewarded(ad, new MaxReward("", 1));
        }
    }

    /** Called by the full-screen activity once it has closed. */
    public void closed() {
        if (listener != null) {
            listener.onAdHidden(ad);
        }
    }
}
