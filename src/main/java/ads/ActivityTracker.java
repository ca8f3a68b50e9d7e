package ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.ads.MaxAdManager;

/**
 * Holds the activity in front and the ad manager, and shows the loaded ads by config key
 * (e.g. "KEY_AD_VIDEO_REWARD_MAX"). A shown rewarded ad reports through MaxRewardedListener,
 * which posts AdWatchedEvent when the reward is earned and CloseRewardEvent when it closes.
 */
public final class ActivityTracker {
    public static ActivityTracker instance;
    /**
     * Set by AppOpenAdManager when an activity starts; MAX ads load against it.
     */
    public Activity currentActivity;
    /**
     * The splash screen, set before the ads SDK starts.
     */
    public Activity activity;
    public MaxAdManager adManager;

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * True when the ad of the key has loaded and can be shown.
     */
    public final boolean isReady(String key) {
        if (adManager == null) {
            return false;
        }
        Object ad = adManager.getCachedAd(key);
        if (ad instanceof MaxRewardedAd) {
            return ((MaxRewardedAd) ad).isReady();
        }
        if (ad instanceof MaxInterstitialAd) {
            return ((MaxInterstitialAd) ad).isReady();
        }
        return false;
    }

    /**
     * Shows the loaded ad of the key; returns false when none is ready.
     */
    public final boolean show(String key) {
        if (!isReady(key)) {
            return false;
        }
        Object ad = adManager.getCachedAd(key);
        adManager.showing = true;
        if (ad instanceof MaxRewardedAd) {
            ((MaxRewardedAd) ad).showAd();
        } else {
            ((MaxInterstitialAd) ad).showAd();
        }
        return true;
    }
}
