// Stand-in for the Unity Ads SCAR adapter base class (renamed scarbase.BaseScarAdapter): the constructor,
// fields and load hooks that ads.scar.loader.ScarAdapter uses.
package scarbase;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import scarrequest.AdRequest;
import scarsignals.CacheBackedAdapter;

public abstract class BaseScarAdapter {

    public CacheBackedAdapter delegate;

    /** Loaded ads by ad unit id. */
    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    public final ScarCallback<ScarAd> callback;

    public BaseScarAdapter(ScarCallback<ScarAd> callback) {
        this.callback = callback;
    }

    public abstract void loadRewardedAd(Context context, AdRequest request, ScarRewardedAdHandler handler);

    public abstract void loadInterstitialAd(Context context, AdRequest request, ScarInterstitialAdHandler handler);
}
