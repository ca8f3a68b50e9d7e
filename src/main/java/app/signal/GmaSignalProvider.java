/*
 * Supplies Google Mobile Ads query signals to the signal SDK. requestSignal generates a QueryInfo
 * for an interstitial or rewarded format and hands it, with the placement id, to a SignalCallback
 * built from the bid callback, the signal config and the load callback. A request without a
 * placement id is answered with an error through reportError.
 */
package app.signal;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import bidding.SignalBidCallback;
import signalconfig.SignalConfig;
import signalsdk.SignalCallback;
import signalsdk.SignalLoadCallback;
import signalsdk.SignalProvider;

public final class GmaSignalProvider extends SignalProvider {
    public SignalConfig signalHelper;

    public GmaSignalProvider(SignalConfig signalConfig) {
        this.signalHelper = signalConfig;
    }

    @Override // signalsdk.SignalProvider
    public final void requestSignal(Context context, String placementId, boolean interstitial, SignalBidCallback signalBidCallback, SignalLoadCallback signalLoadCallback) {
        AdRequest build = new AdRequest.Builder().build();
        // The boolean picks the format: true gives INTERSTITIAL and false gives REWARDED.
        QueryInfo.generate(context, interstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED, build, new QueryInfoCallback(placementId, new SignalCallback<>(signalBidCallback, this.signalHelper, signalLoadCallback)));
    }

    @Override // signalsdk.SignalProvider
    public final void requestSignalWithoutPlacement(Context context, boolean interstitial, SignalBidCallback signalBidCallback, SignalLoadCallback signalLoadCallback) {
        reportError("GMA v2000 - SCAR signal retrieval without a placementId not relevant", signalBidCallback, signalLoadCallback);
    }
}
