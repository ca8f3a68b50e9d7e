/*
 * Handles load results for a banner AdView built by AdManager.loadAd. A failure is only logged. A
 * successful load clears the view's loadingAds entry and posts a BannerLoadedEvent carrying that
 * key on the app event bus.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import adevents.BannerLoadedEvent;
import bus.AppEventBus;
import events.Event;
import log.LogUtils;

public final class BannerAdListener extends AdListener {
    public final AdManager manager;
    public final AdView adView;

    public BannerAdListener(AdManager adManager, AdView adView) {
        this.manager = adManager;
        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        LogUtils.warn("Banner load error:" + loadAdError.toString());
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdManager adManager = this.manager;
        AdView adView = this.adView;
        String findKeyByLoadingAd = adManager.findKeyByLoadingAd(adView);
        // Nothing is posted when the view is not registered in loadingAds, so an untracked banner
        // loads without any event.
        if (!TextUtils.isEmpty(findKeyByLoadingAd)) {
            adManager.loadingAds.remove(findKeyByLoadingAd);
            Event bannerLoadedEvent = new BannerLoadedEvent();
            bannerLoadedEvent.key = findKeyByLoadingAd;
            AppEventBus.getInstance().post(bannerLoadedEvent);
        }
    }
}
