/*
 * Receives the reply to a subscription acknowledgement and logs only its response code under tag
 * b. Nothing is retried or stored, so a failed acknowledgement shows up only in the log.
 */
package app.billing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Result of acknowledging a subscription; only logged.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    @Override
    public final void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        Log.d("b", "acknowledgePurchase:" + billingResult.getResponseCode());
    }
}
