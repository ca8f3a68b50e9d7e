/*
 * Caches and loads Google Mobile Ads banner, interstitial and rewarded ads for each configured
 * placement key, driven by the AdBean entries in config.adBeans. For each key, adCache holds
 * either one ad object or, when the bean's preload count is above 1, an ArrayList of ads.
 * loadingAds holds the interstitial or rewarded holder whose load is still in flight, keyed by
 * bean key. preload asks loadAd for at most one more ad per call, and the listeners built in
 * loadAd call preload again after each load or close, so a preload list fills one ad at a time.
 * Those listeners also update retryCounts and showing through this instance's public fields.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.lemon.api.base.bean.AdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adconfig.AdConfig;
import admob.InterstitialAdHolder;
import admob.InterstitialAdLoader;
import admob.RewardedAdHolder;
import admob.RewardedAdLoader;
import log.LogUtils;

public final class AdManager {
    /**
     * Size given to every AdView that loadAd builds for a type 1 bean; it is read at creation, so
     * a later change only affects later banners.
     */
    public AdSize adSize;
    public AdConfig config;
    /**
     * Maps a key to a single ad or an ArrayList of ads; loadAd adds an ad here as soon as it is
     * created, so entries may still be loading.
     */
    public HashMap<String, Object> adCache = new HashMap<>();
    public final String logTag = AdManager.class.getSimpleName() + " - ";
    /**
     * Maps a bean key to the interstitial or rewarded holder being loaded; a non-null entry stops
     * loadAd from creating another ad for that bean key.
     */
    public HashMap<String, Object> loadingAds = new HashMap<>();
    /**
     * Per-key load failure counts, written by the load-failure listeners.
     */
    public HashMap<String, Integer> retryCounts = new HashMap<>();
    /**
     * Set to false by the close listeners when a shown ad is dismissed.
     */
    public boolean showing;
    public HashMap<String, HashMap<String, Long>> loadTimes = new HashMap<>();

    public AdManager(AdConfig adConfig) {
        this.config = adConfig;
    }

    /**
     * A list entry matches through contains, which uses equals, while a single entry must be the
     * same object; returns null when no entry holds ad.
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
     * Identity lookup that returns the bean key the load was registered under, or null.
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
     * Brings key up to its preload count by asking for at most one more ad per call. With a count
     * of 1 or less, an existing single ad ends the call, while a leftover list is dropped before
     * loading. With a count of 3 and a list of 1, it logs and loads the second ad; once the list
     * reaches 3 it only logs. Nothing happens without config or a bean for key.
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
                // A single ad left over from an earlier count of 1 is discarded so the entry can
                // become a list.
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
     * Returns the single cached ad, or the first list element, which may still be loading. Returns
     * null if the config, bean or entry is missing, or if the list is empty.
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
     * Creates one ad for key, records it in adCache and returns it, or returns null when no ad is
     * created. Type 1 builds an AdView, type 2 an InterstitialAdHolder and type 3 a
     * RewardedAdHolder; other types create nothing.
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
        // Only a count of exactly 1 reuses an existing single ad; a count of 0 falls through,
        // loads anew and replaces the entry further down.
        if (adBean.getAdPreloadCount() == 1) {
            Object cached = this.adCache.get(key);
            if (cached != null) {
                if (!(cached instanceof ArrayList)) {
                    return cached;
                }
                this.adCache.remove(key);
            }
        }
        // No ad is made without an ad unit id, or while loadingAds already has an entry for this
        // bean key, which keeps one load per bean in flight.
        if (this.config != null && !TextUtils.isEmpty(adBean.getAdId()) && this.loadingAds.get(adBean.getKey()) == null) {
            int adType = adBean.getAdType();
            if (adType != 1) {
                if (adType != 2) {
                    if (adType == 3) {
                        RewardedAdHolder rewardedAdHolder = new RewardedAdHolder(this.config.context);
                        ad = rewardedAdHolder;
                        rewardedAdHolder.closeCallback = new RewardedAdCloseListener(this, rewardedAdHolder);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // Registered before RewardedAd.load so the holder's callbacks can resolve
                        // the key through findKeyByLoadingAd.
                        this.loadingAds.put(adBean.getKey(), ad);
                        String adId = adBean.getAdId();
                        RewardedAd.load(rewardedAdHolder.context, adId, adRequest, new RewardedAdLoader(rewardedAdHolder));
                    }
                } else {
                    InterstitialAdHolder interstitialAdHolder = new InterstitialAdHolder(this.config.context);
                    ad = interstitialAdHolder;
                    interstitialAdHolder.adUnitId = adBean.getAdId();
                    interstitialAdHolder.adListener = new InterstitialAdListener(this, interstitialAdHolder);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Same order as the rewarded branch: the holder must be in loadingAds before
                    // its load starts.
                    this.loadingAds.put(adBean.getKey(), ad);
                    InterstitialAd.load(interstitialAdHolder.context, interstitialAdHolder.adUnitId, adRequest, new InterstitialAdLoader(interstitialAdHolder));
                }
            } else {
                AdView adView = new AdView(this.config.context);
                ad = adView;
                adView.setAdSize(this.adSize);
                adView.setAdUnitId(adBean.getAdId());
                adView.setAdListener(new BannerAdListener(this, adView));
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
                    // A count of 1 or less replaces the entry, and a higher count appends to the
                    // list, so the list length counts both loaded and loading ads; preload
                    // compares that length against the count.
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
     * With a count of 1 or less the whole entry is removed; otherwise only ad leaves the list,
     * matched by equals. A non-list entry is removed whole, and nothing happens without config or
     * a bean.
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
