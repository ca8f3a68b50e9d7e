/*
 * Turns one MaxRewardedAd's callbacks into cache updates and app events for MaxAdManager. When the
 * ad is hidden, it clears showing, drops the ad from the cache, preloads a replacement and posts
 * CloseRewardEvent. A load clears loadingAds, tops up the preload and posts RewardedLoadedEvent. A
 * failed load removes the ad from both maps and counts the failure, and a granted reward posts
 * AdWatchedEvent. Click, display, video start and video completion callbacks do nothing.
 */
package app.ads;

import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import events.AdWatchedEvent;
import events.CloseRewardEvent;
import adevents.RewardedLoadedEvent;
import bus.AppEventBus;
import events.Event;
import log.LogUtils;
import ads.ActivityTracker;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final MaxAdManager manager;
    public final MaxRewardedAd ad;

    public MaxRewardedListener(MaxAdManager maxAdManager, MaxRewardedAd maxRewardedAd) {
        this.manager = maxAdManager;
        this.ad = maxRewardedAd;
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
        MaxRewardedAd maxRewardedAd = this.ad;
        maxAdManager.showing = false;
        // Hiding is the close signal; the ad leaves the cache before preload, since preload keeps
        // a cached single ad and would then load nothing.
        String findKeyByAd = maxAdManager.findKeyByAd(maxRewardedAd);
        if (!TextUtils.isEmpty(findKeyByAd)) {
            maxAdManager.removeCachedAd(findKeyByAd, maxRewardedAd);
            maxAdManager.preload(findKeyByAd);
            Event closeRewardEvent = new CloseRewardEvent();
            closeRewardEvent.key = findKeyByAd;
            AppEventBus.getInstance().post(closeRewardEvent);
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        int count;
        MaxAdManager maxAdManager = this.manager;
        MaxRewardedAd maxRewardedAd = this.ad;
        int code = maxError.getCode();
        String findKeyByLoadingAd = maxAdManager.findKeyByLoadingAd(maxRewardedAd);
        if (!TextUtils.isEmpty(findKeyByLoadingAd)) {
            maxAdManager.removeCachedAd(findKeyByLoadingAd, maxRewardedAd);
            // Clearing the entry lets the next loadAd for this bean key start another load.
            maxAdManager.loadingAds.remove(findKeyByLoadingAd);
            if (maxAdManager.config != null) {
                Integer num = maxAdManager.retryCounts.get(findKeyByLoadingAd);
                if (num != null) {
                    count = num.intValue();
                } else {
                    count = 0;
                }
                // The failure count gives 2^n seconds: 2 seconds for the first failure and 16
                // seconds, or 16000 ms, for the fourth.
                int retryCount = count + 1;
                maxAdManager.retryCounts.put(findKeyByLoadingAd, Integer.valueOf(retryCount));
                long pow = (long) Math.pow(2.0d, (double) retryCount);
                // The backoff delay is computed, but no retry is scheduled
                TimeUnit.SECONDS.toMillis(pow);
                Objects.requireNonNull(ActivityTracker.getInstance());
                LogUtils.warn(maxAdManager.logTag + "Load RewardedVideo Ad error : " + code + " and ignore retry!");
            }
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        MaxAdManager maxAdManager = this.manager;
        MaxRewardedAd maxRewardedAd = this.ad;
        String findKeyByLoadingAd = maxAdManager.findKeyByLoadingAd(maxRewardedAd);
        if (!TextUtils.isEmpty(findKeyByLoadingAd)) {
            // Clearing the entry first lets preload's loadAd call start the next ad, and that
            // happens before the loaded event reaches subscribers.
            maxAdManager.loadingAds.remove(findKeyByLoadingAd);
            maxAdManager.preload(findKeyByLoadingAd);
            Event rewardedLoadedEvent = new RewardedLoadedEvent();
            rewardedLoadedEvent.key = findKeyByLoadingAd;
            AppEventBus.getInstance().post(rewardedLoadedEvent);
            LogUtils.info(maxAdManager.logTag + "RewardedVideoAd [" + findKeyByLoadingAd + "] is Loaded!");
        }
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    /**
     * Posts an AdWatchedEvent whenever MAX reports the reward as granted; no key is set on this
     * event.
     */
    @Override // com.applovin.mediation.MaxRewardedAdListener
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        Objects.requireNonNull(this.manager);
        AdWatchedEvent adWatchedEvent = new AdWatchedEvent();
        maxReward.getLabel();
        maxReward.getAmount();
        AppEventBus.getInstance().post(adWatchedEvent);
    }
}
