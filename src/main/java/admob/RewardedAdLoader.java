/*
 * Load callback of one rewarded slot that only writes failures to the debug log. A successful load
 * is not handled here, and the holder's close callback is not used.
 */
package admob;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback of a rewarded holder; a failure is logged.
 */
public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final RewardedAdHolder holder;

    public RewardedAdLoader(RewardedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.d("RewardedAdLoader", "Rewarded load failed: " + loadAdError);
    }
}
