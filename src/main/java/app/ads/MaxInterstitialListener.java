/*
 * Keeps MaxAdManager's maps in step with one MaxInterstitialAd. When the ad is hidden, it clears
 * showing, removes the ad from the cache, requests a replacement through preload and posts
 * InterstitialClosedEvent. A load clears the loadingAds entry, posts InterstitialLoadedEvent and
 * tops up the preload. A failed load removes the ad from both maps, detaches this listener and
 * counts the failure; click and display callbacks do nothing.
 */
package app.ads;

import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import adevents.InterstitialClosedEvent;
import adevents.InterstitialLoadedEvent;
import bus.AppEventBus;
import events.Event;
import log.LogUtils;
import ads.ActivityTracker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MaxInterstitialListener implements MaxAdListener {
    public final MaxAdManager manager;
    public final MaxInterstitialAd ad;

    public MaxInterstitialListener(MaxAdManager adManager, MaxInterstitialAd maxInterstitialAd) {
        this.manager = adManager;
        this.ad = maxInterstitialAd;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        MaxAdManager maxAdManager = this.manager;
        MaxInterstitialAd maxInterstitialAd = this.ad;
        maxAdManager.showing = false;
        // The ad leaves the cache before preload, which keeps an existing single ad and would
        // otherwise load nothing.
        String findKeyByAd = maxAdManager.findKeyByAd(maxInterstitialAd);
        if (!TextUtils.isEmpty(findKeyByAd)) {
            maxAdManager.removeCachedAd(findKeyByAd, maxInterstitialAd);
            maxAdManager.preload(findKeyByAd);
            Event interstitialClosedEvent = new InterstitialClosedEvent();
            interstitialClosedEvent.key = findKeyByAd;
            AppEventBus.getInstance().post(interstitialClosedEvent);
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        int count = 0;
        MaxAdManager maxAdManager = this.manager;
        MaxInterstitialAd maxInterstitialAd = this.ad;
        int code = maxError.getCode();
        String findKeyByLoadingAd = maxAdManager.findKeyByLoadingAd(maxInterstitialAd);
        if (!TextUtils.isEmpty(findKeyByLoadingAd)) {
            maxAdManager.removeCachedAd(findKeyByLoadingAd, maxInterstitialAd);
            // Detaching stops further callbacks from this ad reaching the manager.
            maxInterstitialAd.setListener(null);
            maxAdManager.loadingAds.remove(findKeyByLoadingAd);
            if (maxAdManager.config != null) {
                Integer num = maxAdManager.retryCounts.get(findKeyByLoadingAd);
                if (num != null) {
                    count = num.intValue();
                }
                // The first failure stores 1 and gives 2^1 = 2 seconds; the third gives 8 seconds,
                // or 8000 ms.
                int retryCount = count + 1;
                maxAdManager.retryCounts.put(findKeyByLoadingAd, Integer.valueOf(retryCount));
                long pow = (long) Math.pow(2.0d, (double) retryCount);
                // The backoff delay is computed, but no retry is scheduled
                TimeUnit.SECONDS.toMillis(pow);
                Objects.requireNonNull(ActivityTracker.getInstance());
                LogUtils.warn(maxAdManager.logTag + "Load Interstitial Ad error : " + code + " and ignore retry!");
            }
        }
        // Logged for every failure, including ones whose ad was not found in loadingAds.
        LogUtils.error("Max onAdLoadFailed:" + maxError.getCode() + "-" + maxError.getMessage());
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        MaxAdManager maxAdManager = this.manager;
        MaxInterstitialAd maxInterstitialAd = this.ad;
        String findKeyByLoadingAd = maxAdManager.findKeyByLoadingAd(maxInterstitialAd);
        if (!TextUtils.isEmpty(findKeyByLoadingAd)) {
            // Removed before preload, since loadAd refuses to create an ad while this bean key is
            // in loadingAds.
            maxAdManager.loadingAds.remove(findKeyByLoadingAd);
            Event interstitialLoadedEvent = new InterstitialLoadedEvent();
            interstitialLoadedEvent.key = findKeyByLoadingAd;
            AppEventBus.getInstance().post(interstitialLoadedEvent);
            maxAdManager.preload(findKeyByLoadingAd);
        }
        LogUtils.info("Max onAdLoaded");
    }
}
