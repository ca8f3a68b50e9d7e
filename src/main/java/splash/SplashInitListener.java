package splash;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import ads.ActivityTracker;
import app.ads2.HoroscopeApp;

/**
 * Preloads the configured MAX ads once the SDK has started; premium users get none.
 */
public final class SplashInitListener implements AppLovinSdk.SdkInitializationListener {
    public final ActivityTracker tracker;

    public SplashInitListener(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        if (HoroscopeApp.instance.isPremium()) {
            return;
        }
        // MAX ads load against the activity in front, which is the splash until another starts.
        if (tracker.currentActivity == null) {
            tracker.currentActivity = tracker.activity;
        }
        for (String key : tracker.adManager.config.adBeans.keySet()) {
            tracker.adManager.preload(key);
        }
    }
}
