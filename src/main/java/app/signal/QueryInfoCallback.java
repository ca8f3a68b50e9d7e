/*
 * Adapts the Google Mobile Ads query generation callback to a SignalCallback. A failure passes the
 * error text through; a success passes the stored placement id, the query string and the QueryInfo
 * itself.
 */
package app.signal;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signalsdk.SignalCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public String placementId;
    public SignalCallback listener;

    public QueryInfoCallback(String placementId, SignalCallback signalCallback) {
        this.placementId = placementId;
        this.listener = signalCallback;
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onFailure(String error) {
        this.listener.onFailure(error);
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onSuccess(QueryInfo queryInfo) {
        String query = queryInfo.getQuery();
        this.listener.onSuccess(this.placementId, query, queryInfo);
    }
}
