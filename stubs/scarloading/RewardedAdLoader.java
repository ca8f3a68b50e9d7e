// Stand-in for the Unity Ads SCAR adapter's rewarded ad (renamed scarloading.RewardedAdLoader): the constructor and
// the load call ads.scar.loader.* make. Loading is the GMA SDK's work and is not part of this build.
package scarloading;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarbase.ScarAd;
import scarbase.ScarCallback;
import scarcache.AdCache;
import scarrequest.AdLoadListener;
import scarrequest.AdRequest;

public class RewardedAdLoader {

    public RewardedAdLoader(Context context, AdCache cache, AdRequest request, ScarCallback<ScarAd> callback,
            ScarRewardedAdHandler handler) {
    }

    public void load(AdLoadListener listener) {
        throw new UnsupportedOperationException();
    }
}
