// Stand-in for the Unity Ads SCAR adapter base class (renamed adapter.AdapterBase): the constructor, fields
// and load hooks that app.ads.ScarAdsManager uses.
package adapter;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import collector.SignalCollector;
import meta.AdMetadata;

public abstract class AdapterBase {

    public SignalCollector signalCollector;

    /** Loaded ads by placement id. */
    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();

    public final ErrorHandler<AdError> errorHandler;

    public AdapterBase(ErrorHandler<AdError> errorHandler) {
        this.errorHandler = errorHandler;
    }

    public abstract void loadInterstitialAd(Context context, AdMetadata request, ScarInterstitialAdHandler listener);

    public abstract void loadRewardedAd(Context context, AdMetadata request, ScarRewardedAdHandler listener);
}
