// Stand-in for AppLovin MAX's MaxAppOpenAd: loads at once; showing it covers the app with the
// full-screen ad screen, which reports displayed, then hidden when it closes.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd();
    private MaxAdListener listener;
    private boolean ready;
    private final Context context;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.context = context;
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
        AppLovinFullscreenActivity.show(context, () -> listener.onAdDisplayed(ad), () -> listener.onAdHidden(ad));
    }
}
