package admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * One interstitial slot: the unit id and the listener of its load and close.
 */
public final class InterstitialAdHolder {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAdHolder(Context context) {
        this.context = context;
    }
}
