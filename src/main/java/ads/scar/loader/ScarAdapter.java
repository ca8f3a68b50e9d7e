/*
 * Builds rewarded and interstitial loaders that all share one AdCache, then hands each load to
 * DensityUtil.execute as a task. The tasks record finished loaders in loadedAds.
 */
package ads.scar.loader;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarbase.BaseScarAdapter;
import scarbase.ScarAd;
import scarbase.ScarCallback;

import scarcache.AdCache;
import scarinfo.Event;
import scarloading.InterstitialAdLoader;
import scarloading.RewardedAdLoader;
import scarrequest.AdRequest;
import scarsignals.CacheBackedAdapter;
import util.DensityUtil;

public final class ScarAdapter extends BaseScarAdapter {
    /**
     * Created once per adapter for the given ad unit id and passed to every loader, so all loads
     * from this adapter share it.
     */
    public AdCache cache;

    public ScarAdapter(ScarCallback<ScarAd> callback, String adUnitId) {
        super(callback);

        AdCache cache = new AdCache(new Event(adUnitId));
        this.cache = cache;
        // The delegate is built over the same cache instance that the loaders receive.
        this.delegate = new CacheBackedAdapter(cache);
    }

    @Override
    public void loadRewardedAd(Context context, AdRequest request, ScarRewardedAdHandler handler) {
        RewardedAdLoader loader = new RewardedAdLoader(
            context,
            cache,
            request,
            callback,
            handler
        );
        // Loading starts only when the task's run() is invoked through DensityUtil.execute, not
        // inside this method.
        DensityUtil.execute(new RewardedLoadTask(this, loader, request));
    }

    @Override
    public void loadInterstitialAd(Context context, AdRequest request, ScarInterstitialAdHandler handler) {
        InterstitialAdLoader loader = new InterstitialAdLoader(
            context,
            cache,
            request,
            callback,
            handler
        );
        // Same flow as the rewarded path, with the interstitial loader and task.
        DensityUtil.execute(new InterstitialLoadTask(this, loader, request));
    }
}
