// Stand-in for the Unity Ads SCAR adapter's interstitial ad (renamed scarloading.InterstitialAdLoader): the constructor and
// the load call ads.scar.loader.* make. Loading is the GMA SDK's work and is not part of this build.
package scarloading;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarbase.ScarAd;
import scarbase.ScarCallback;
import scarcache.AdCache;
import scarrequest.AdLoadListener;
import scarrequest.AdRequest;

public class InterstitialAdLoader {

    public InterstitialAdLoader(Context context, AdCache cache, AdRequest request, ScarCallback<ScarAd> callback,
            ScarInterstitialAdHandler handler) {
    }

    public void load(AdLoadListener listener) {
        throw new UnsupportedOperationException();
    }
}
