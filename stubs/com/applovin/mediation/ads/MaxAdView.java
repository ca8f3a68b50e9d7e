// Stand-in for AppLovin MAX's MaxAdView: a plain empty view that loads nothing and calls back onAdLoaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(new MaxAd());
            }
        });
    }

    /**
     * Nothing to refresh: the stand-in shows no content.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    /**
     * Nothing to release: the stand-in holds no ad.
     */
    public void destroy() {
    }
}
