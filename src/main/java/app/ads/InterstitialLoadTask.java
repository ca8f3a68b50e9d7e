/*
 * Runnable that starts an interstitial load and, when the loader calls back, records that loader
 * in the owner's loadedAds under the request's placement id.
 */
package app.ads;

import loaders.InterstitialAdLoader;
import meta.AdMetadata;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdsManager owner;
    public final InterstitialAdLoader loader;
    public final AdMetadata request;

    public InterstitialLoadTask(ScarAdsManager owner, InterstitialAdLoader loader, AdMetadata request) {
        this.owner = owner;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        // The put runs inside the callback, so loadedAds gains an entry only when loadAd invokes
        // it, not when run returns.
        this.loader.loadAd(() -> owner.loadedAds.put(request.placementId, loader));
    }
}
