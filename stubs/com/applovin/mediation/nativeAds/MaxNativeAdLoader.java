// Stand-in for AppLovin MAX's MaxNativeAdLoader: every load succeeds with the given view, unchanged.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(nativeAdView, new MaxAd());
            }
        });
    }

    /**
     * Empty here; the real loader releases the ad's resources.
     */
    public void destroy(MaxAd ad) {
    }
}
