/*
 * Handles the close of an AdMob rewarded ad held by a RewardedAdHolder. It clears
 * AdManager.showing, and if the holder is still cached it removes it, preloads a replacement for
 * the same key and posts CloseRewardEvent with that key.
 */
package app.ads;

import android.text.TextUtils;

import events.CloseRewardEvent;
import admob.RewardedAdCallback;
import admob.RewardedAdHolder;
import bus.AppEventBus;
import events.Event;

public final class RewardedAdCloseListener implements RewardedAdCallback {
    public final AdManager manager;
    public final RewardedAdHolder holder;

    public RewardedAdCloseListener(AdManager adManager, RewardedAdHolder rewardedAdHolder) {
        this.manager = adManager;
        this.holder = rewardedAdHolder;
    }

    @Override // admob.RewardedAdCallback
    public final void onAdClosed() {
        AdManager adManager = this.manager;
        RewardedAdHolder rewardedAdHolder = this.holder;
        adManager.showing = false;
        String findKeyByAd = adManager.findKeyByAd(rewardedAdHolder);
        if (!TextUtils.isEmpty(findKeyByAd)) {
            // Removal must come before preload, which keeps a cached single ad and would then load
            // nothing.
            adManager.removeCachedAd(findKeyByAd, rewardedAdHolder);
            adManager.preload(findKeyByAd);
            Event closeRewardEvent = new CloseRewardEvent();
            closeRewardEvent.key = findKeyByAd;
            AppEventBus.getInstance().post(closeRewardEvent);
        }
    }
}
