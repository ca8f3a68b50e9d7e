// Stand-in for the Unity Ads signal result callback (renamed signalsdk.SignalCallback): the constructor and
// the two results app.signal.* deliver. Handling them is the SDK's work and is not part of this build.
package signalsdk;

import bidding.SignalBidCallback;
import signalconfig.SignalConfig;

public class SignalCallback<T> {

    public SignalCallback(SignalBidCallback signalBidCallback, SignalConfig signalConfig,
            SignalLoadCallback signalLoadCallback) {
    }

    public void onSuccess(String placementId, String query, T queryInfo) {
        throw new UnsupportedOperationException();
    }

    public void onFailure(String error) {
        throw new UnsupportedOperationException();
    }
}
