// Stand-in for the Unity Ads SCAR adapter's interstitial ad (renamed loaders.InterstitialAdLoader): the constructor and the
// load call app.ads.* make. Loading is the GMA SDK's work and is not part of this build.
package loaders;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import adapter.AdError;
import adapter.ErrorHandler;
import meta.AdMetadata;
import scarrequest.AdLoadListener;

public class InterstitialAdLoader {

    public InterstitialAdLoader(Context context, QueryInfo queryInfo, AdMetadata request,
            ErrorHandler<AdError> errorHandler, ScarInterstitialAdHandler listener) {
    }

    public void loadAd(AdLoadListener listener) {
        throw new UnsupportedOperationException();
    }
}
