/*
 * Passes the outcome of an interstitial load on to the AdListener stored on its holder. The
 * listener is read when the callback fires, so it may be set after loading starts, and while it is
 * null the result is dropped. The loaded InterstitialAd is not kept here.
 */
package admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Reports an interstitial load to the holder's listener.
 */
public final class InterstitialAdLoader extends InterstitialAdLoadCallback {
    public final InterstitialAdHolder holder;

    public InterstitialAdLoader(InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        if (holder.adListener != null) {
            holder.adListener.onAdLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        if (holder.adListener != null) {
            holder.adListener.onAdFailedToLoad(loadAdError);
        }
    }
}
