package app.ads2;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.dorridex.horoscope.AppOpenAdManager;

import io.lemon.api.base.bean.AdBean;

import java.util.Arrays;

import adconfig.AdConfig;
import ads.ActivityTracker;
import app.ads.MaxAdManager;
import app.billing.BillingManager;
import gate.AdGate;
import prefs.PrefsHelper;

/**
 * App-wide state, created once at start-up by AppContext: the prefs, billing and the ads.
 */
public final class HoroscopeApp {
    public static HoroscopeApp instance;
    public final Application application;
    public final Context context;
    /**
     * True in a local build; the translator then uses the google.cn host.
     */
    public boolean localEnvironment;

    public HoroscopeApp(Application application) {
        instance = this;
        this.application = application;
        this.context = application;
        PrefsHelper.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);

        // The store screens sell these three subscriptions. The payload (licence key) stays null,
        // so no purchase passes signature verification.
        BillingManager billingManager = BillingManager.getInstance();
        billingManager.context = application;
        billingManager.subSkus = Arrays.asList("purchase_weekly", "purchase_monthly", "purchase_yearly");
        billingManager.billingClient = BillingClient.newBuilder(application)
                .setListener(billingManager)
                .build();
        billingManager.billingClient.startConnection(billingManager.billingStateListener);

        // MAX ads by config key; the splash screen starts the SDK and the preload.
        AdConfig adConfig = new AdConfig(application);
        adConfig.adBeans.put("KEY_AD_VIDEO_REWARD_MAX", adBean("KEY_AD_VIDEO_REWARD_MAX", "YOUR_REWARDED_AD_UNIT_ID", 3));
        adConfig.adBeans.put("KEY_AD_INTERSTITIAL_TAROT_MAX", adBean("KEY_AD_INTERSTITIAL_TAROT_MAX", "YOUR_INTERSTITIAL_AD_UNIT_ID", 2));
        ActivityTracker.getInstance().adManager = new MaxAdManager(adConfig);
        new AppOpenAdManager(application);
    }

    /**
     * Type 2 is an interstitial, 3 a rewarded ad.
     */
    private static AdBean adBean(String key, String adId, int adType) {
        AdBean adBean = new AdBean();
        adBean.setKey(key);
        adBean.setAdId(adId);
        adBean.setAdType(adType);
        return adBean;
    }

    /**
     * True while a subscription is active or the VIP product is owned.
     */
    public boolean isPremium() {
        return BillingManager.getInstance().vipActive || AdGate.isVip(context);
    }

    /**
     * Called after a purchase: once the user is premium, the loaded ads are dropped.
     */
    public void disableAds() {
        if (isPremium()) {
            ActivityTracker.getInstance().adManager.adCache.clear();
        }
    }
}
