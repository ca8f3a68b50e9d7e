/*
 * Runnable that starts a rewarded load and, when the loader calls back, stores that loader in the
 * owner's loadedAds under the placement id.
 */
package app.ads;

import loaders.RewardedAdLoader;
import meta.AdMetadata;

public final class RewardedLoadTask implements Runnable {
    public final ScarAdsManager owner;
    public final RewardedAdLoader loader;
    public final AdMetadata request;

    public RewardedLoadTask(ScarAdsManager owner, RewardedAdLoader loader, AdMetadata request) {
        this.owner = owner;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        // The entry is written from the callback, not when run returns; until loadAd invokes it,
        // loadedAds holds nothing for this placement.
        this.loader.loadAd(() -> owner.loadedAds.put(request.placementId, loader));
    }
}
