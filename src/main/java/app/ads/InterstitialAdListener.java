/*
 * Keeps AdManager's maps in step with one AdMob interstitial held by an InterstitialAdHolder. A
 * close clears showing, drops the ad from the cache, asks for a replacement and posts
 * InterstitialClosedEvent. A successful load clears the loadingAds entry, posts
 * InterstitialLoadedEvent and tops up the preload. A failed load removes the holder from both maps
 * and adds one to the key's retry count.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import adevents.InterstitialClosedEvent;
import adevents.InterstitialLoadedEvent;
import admob.InterstitialAdHolder;
import bus.AppEventBus;
import events.Event;
import log.LogUtils;
import ads.ActivityTracker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class InterstitialAdListener extends AdListener {
    public final AdManager manager;
    public final InterstitialAdHolder holder;

    public InterstitialAdListener(AdManager adManager, InterstitialAdHolder interstitialAdHolder) {
        this.manager = adManager;
        this.holder = interstitialAdHolder;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
        AdManager adManager = this.manager;
        InterstitialAdHolder interstitialAdHolder = this.holder;
        adManager.showing = false;
        String findKeyByAd = adManager.findKeyByAd(interstitialAdHolder);
        if (!TextUtils.isEmpty(findKeyByAd)) {
            // The ad must leave the cache before preload runs, since with a count of 1 or less
            // preload stops while a single ad is still cached.
            adManager.removeCachedAd(findKeyByAd, interstitialAdHolder);
            adManager.preload(findKeyByAd);
            Event interstitialClosedEvent = new InterstitialClosedEvent();
            interstitialClosedEvent.key = findKeyByAd;
            AppEventBus.getInstance().post(interstitialClosedEvent);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        int count = 0;
        AdManager adManager = this.manager;
        InterstitialAdHolder interstitialAdHolder = this.holder;
        String findKeyByLoadingAd = adManager.findKeyByLoadingAd(interstitialAdHolder);
        if (!TextUtils.isEmpty(findKeyByLoadingAd)) {
            adManager.removeCachedAd(findKeyByLoadingAd, interstitialAdHolder);
            interstitialAdHolder.adListener = null;
            // Clearing the entry lets the next loadAd for this bean key create a new holder.
            adManager.loadingAds.remove(findKeyByLoadingAd);
            if (adManager.config != null) {
                Integer num = adManager.retryCounts.get(findKeyByLoadingAd);
                if (num != null) {
                    count = num.intValue();
                }
                // The first failure stores 1 and gives 4^1 = 4 seconds; the second gives 16
                // seconds, or 16000 ms.
                int retryCount = count + 1;
                adManager.retryCounts.put(findKeyByLoadingAd, Integer.valueOf(retryCount));
                long pow = (long) Math.pow(4.0d, (double) retryCount);
                // The backoff delay is computed, but no retry is scheduled
                TimeUnit.SECONDS.toMillis(pow);
                Objects.requireNonNull(ActivityTracker.getInstance());
                LogUtils.warn(adManager.logTag + "Load Interstitial Ad error : " + loadAdError.toString() + " and ignore retry!");
            }
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdManager adManager = this.manager;
        InterstitialAdHolder interstitialAdHolder = this.holder;
        String findKeyByLoadingAd = adManager.findKeyByLoadingAd(interstitialAdHolder);
        if (!TextUtils.isEmpty(findKeyByLoadingAd)) {
            // Removed before preload because loadAd refuses to create an ad while loadingAds has
            // an entry for this key.
            adManager.loadingAds.remove(findKeyByLoadingAd);
            Event interstitialLoadedEvent = new InterstitialLoadedEvent();
            interstitialLoadedEvent.key = findKeyByLoadingAd;
            AppEventBus.getInstance().post(interstitialLoadedEvent);
            adManager.preload(findKeyByLoadingAd);
        }
    }
}
