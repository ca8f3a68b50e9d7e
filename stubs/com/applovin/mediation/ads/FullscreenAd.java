// Stand-in for what AppLovin MAX's full-screen ads (app-open, interstitial, rewarded) share: an ad
// loads at once; showing it covers the app with the full-screen ad screen, which reports displayed,
// then hidden when it closes.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd<L extends MaxAdListener> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    final MaxAd ad = new MaxAd();
    private final Context context;
    L listener;
    private boolean ready;

    FullscreenAd(Context context) {
        this.context = context;
    }

    public void setListener(L listener) {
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
        AppLovinFullscreenActivity.show(context, this::shown, () -> listener.onAdHidden(ad));
    }

    /** The ad is on screen. */
    void shown() {
        listener.onAdDisplayed(ad);
    }
}
