/*
 * Caches and loads AppLovin MAX interstitial and rewarded ads for each configured placement key,
 * using the same scheme as AdManager. adCache holds one ad, or an ArrayList of ads when the bean's
 * preload count is above 1, and loadingAds holds the ad still loading for each bean key. MAX ads
 * are created against the activity that ActivityTracker reports as current, so loadAd creates
 * nothing while that activity is null. The MAX listeners call preload after each load or close and
 * update retryCounts and showing directly.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import io.lemon.api.base.bean.AdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adconfig.AdConfig;
import log.LogUtils;
import ads.ActivityTracker;

public final class MaxAdManager {
    public AdConfig config;
    /**
     * Maps a key to a single ad or an ArrayList; ads are added when created, before their load
     * completes.
     */
    public HashMap<String, Object> adCache = new HashMap<>();
    public final String logTag = MaxAdManager.class.getSimpleName() + " - ";
    /**
     * A non-null entry for a bean key stops loadAd from creating another ad for it until a
     * listener removes the entry.
     */
    public HashMap<String, Object> loadingAds = new HashMap<>();
    public HashMap<String, Integer> retryCounts = new HashMap<>();
    public boolean showing;
    public HashMap<String, HashMap<String, Long>> loadTimes = new HashMap<>();

    public MaxAdManager(AdConfig adConfig) {
        this.config = adConfig;
    }

    /**
     * List entries match by equals through contains, single entries by identity; returns null if
     * none matches.
     */
    public final String findKeyByAd(Object ad) {
        for (Map.Entry<String, Object> entry : this.adCache.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof ArrayList) {
                if (((ArrayList) value).contains(ad)) {
                    return key;
                }
            } else if (value == ad) {
                return key;
            }
        }
        return null;
    }

    /**
     * Identity lookup in loadingAds that returns the bean key the load was registered under.
     */
    public final String findKeyByLoadingAd(Object ad) {
        for (Map.Entry<String, Object> entry : this.loadingAds.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() == ad) {
                return key;
            }
        }
        return null;
    }

    /**
     * Loads at most one more ad per call. With a count of 1 or less, an existing single ad ends
     * the call, and a leftover list is discarded first. With a count of 2 and an empty list, it
     * loads the first ad, and the load listener's own preload call then asks for the second.
     */
    public final void preload(String key) {
        AdConfig adConfig = this.config;
        if (adConfig != null) {
            AdBean adBean = adConfig.adBeans.get(key);
            if (adBean != null) {
                int adPreloadCount = adBean.getAdPreloadCount();
                if (adPreloadCount <= 1) {
                    Object cached = this.adCache.get(key);
                    if (cached != null) {
                        if (!(cached instanceof ArrayList)) {
                            return;
                        }
                        this.adCache.remove(key);
                    }
                    loadAd(key);
                    return;
                }
                Object cachedList = this.adCache.get(key);
                if (cachedList != null && !(cachedList instanceof ArrayList)) {
                    this.adCache.remove(key);
                    cachedList = null;
                }
                if (cachedList == null) {
                    cachedList = new ArrayList();
                    this.adCache.put(key, cachedList);
                }
                ArrayList arrayList = (ArrayList) cachedList;
                if (arrayList.size() < adPreloadCount) {
                    int size = arrayList.size();
                    LogUtils.debug(this.logTag + adBean.getKey() + " 已预加载:" + size + "准备加载第" + (size + 1) + "个");
                    loadAd(key);
                } else {
                    LogUtils.info(this.logTag + adBean.getKey() + " 预加载完成, 加载数:" + adPreloadCount);
                }
            }
        }
    }

    /**
     * Returns the single ad or the first list element, which may still be loading. Returns null
     * when the config, bean or entry is missing, or the list is empty.
     */
    public final Object getCachedAd(String key) {
        Object cached;
        AdConfig adConfig = this.config;
        if (adConfig == null || adConfig.adBeans.get(key) == null || (cached = this.adCache.get(key)) == null) {
            return null;
        }
        if (!(cached instanceof ArrayList)) {
            return cached;
        }
        ArrayList arrayList = (ArrayList) cached;
        if (arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    /**
     * Returns the newly created and cached ad, the existing single ad when the count is exactly 1,
     * or null. Type 2 builds a MaxInterstitialAd and type 3 gets a MaxRewardedAd; type -4 only
     * logs, and any other type creates nothing.
     */
    public final Object loadAd(String key) {
        AdConfig adConfig = this.config;
        Object ad = null;
        if (adConfig == null) {
            return null;
        }
        AdBean adBean = adConfig.adBeans.get(key);
        if (adBean == null) {
            return null;
        }
        // Only a count of exactly 1 returns the cached single ad; a count of 0 falls through, and
        // the new ad replaces it.
        if (adBean.getAdPreloadCount() == 1) {
            Object cached = this.adCache.get(key);
            if (cached != null) {
                if (!(cached instanceof ArrayList)) {
                    return cached;
                }
                this.adCache.remove(key);
            }
        }
        if (this.config != null && !TextUtils.isEmpty(adBean.getAdId()) && this.loadingAds.get(adBean.getKey()) == null) {
            // Without a current activity no ad is created and null is returned.
            Activity activity = ActivityTracker.getInstance().currentActivity;
            if (activity != null) {
                int adType = adBean.getAdType();
                if (adType != -4) {
                    if (adType != 2) {
                        if (adType == 3) {
                            MaxRewardedAd instance = MaxRewardedAd.getInstance(adBean.getAdId(), activity);
                            ad = instance;
                            instance.setListener(new MaxRewardedListener(this, instance));
                            // Registered before loadAd so the listener can resolve the key through
                            // findKeyByLoadingAd.
                            this.loadingAds.put(adBean.getKey(), ad);
                            instance.loadAd();
                        }
                    } else {
                        String adId = adBean.getAdId();
                        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adId, activity);
                        maxInterstitialAd.setListener(new MaxInterstitialListener(this, maxInterstitialAd));
                        this.loadingAds.put(adBean.getKey(), maxInterstitialAd);
                        maxInterstitialAd.loadAd();
                        ad = maxInterstitialAd;
                    }
                } else {
                    LogUtils.info("nothing");
                }
            }
        }
        if (ad == null) {
            return ad;
        }
        // Keep the new ad in the cache, as a single entry or in the preload list
        if (adBean.getAdType() != 4) {
            AdConfig currentConfig = this.config;
            if (currentConfig != null) {
                AdBean currentBean = currentConfig.adBeans.get(key);
                if (currentBean != null) {
                    // Appending makes the list length include ads still loading, which is the
                    // number preload compares to the preload count.
                    if (currentBean.getAdPreloadCount() <= 1) {
                        this.adCache.put(key, ad);
                    } else {
                        Object cachedList = this.adCache.get(key);
                        if (cachedList == null || !(cachedList instanceof ArrayList)) {
                            cachedList = new ArrayList();
                            this.adCache.put(key, cachedList);
                        }
                        ((ArrayList) cachedList).add(ad);
                    }
                }
            }
        }
        return ad;
    }

    /**
     * A count of 1 or less removes the whole entry, and a higher count removes only this ad from
     * the list. A non-list entry is removed whole.
     */
    public final void removeCachedAd(String key, Object ad) {
        AdConfig adConfig = this.config;
        if (adConfig == null) {
            return;
        }
        AdBean adBean = adConfig.adBeans.get(key);
        if (adBean == null) {
            return;
        }
        if (adBean.getAdPreloadCount() <= 1) {
            this.adCache.remove(key);
            return;
        }
        Object cached = this.adCache.get(key);
        if (cached instanceof ArrayList) {
            ((ArrayList) cached).remove(ad);
        } else {
            this.adCache.remove(key);
        }
    }
}
