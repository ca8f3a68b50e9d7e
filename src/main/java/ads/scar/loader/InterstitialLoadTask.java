/*
 * Runs one interstitial ad load as a Runnable. run() starts the loader, and when the listener
 * reports onAdLoaded it stores the loader in the adapter's loadedAds under the request's ad unit
 * id.
 */
package ads.scar.loader;

import scarloading.InterstitialAdLoader;
import scarrequest.AdLoadListener;
import scarrequest.AdRequest;

public final class InterstitialLoadTask implements Runnable {

    public final ScarAdapter adapter;
    public final InterstitialAdLoader loader;
    public final AdRequest request;

    public InterstitialLoadTask(ScarAdapter adapter, InterstitialAdLoader loader, AdRequest request) {
        this.adapter = adapter;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        loader.load(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                adapter.loadedAds.put(request.adUnitId, loader);
            }
        });
    }
}
