// Stand-in for the Unity Ads signals provider base (renamed signalsdk.SignalProvider): the hooks
// app.signal.GmaSignalProvider implements and the error report it calls, which is the SDK's work.
package signalsdk;

import android.content.Context;

import bidding.SignalBidCallback;

public abstract class SignalProvider {

    public abstract void requestSignal(Context context, String placementId, boolean interstitial,
            SignalBidCallback signalBidCallback, SignalLoadCallback signalLoadCallback);

    public abstract void requestSignalWithoutPlacement(Context context, boolean interstitial,
            SignalBidCallback signalBidCallback, SignalLoadCallback signalLoadCallback);

    public void reportError(String message, SignalBidCallback signalBidCallback, SignalLoadCallback signalLoadCallback) {
        throw new UnsupportedOperationException();
    }
}
