// Stand-in for AppLovin MAX's MaxInterstitialAd: loads at once; showing it covers the app with the
// full-screen ad screen, which reports displayed, then hidden when it closes.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd();
    private MaxAdListener listener;
    private boolean ready;
    private final Activity activity;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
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
        AppLovinFullscreenActivity.show(activity, () -> listener.onAdDisplayed(ad), () -> listener.onAdHidden(ad));
    }
}
