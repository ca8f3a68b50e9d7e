/*
 * Consume callback for one-time purchases from onPurchasesUpdated; it only logs the response code
 * when debugEnabled, so a failed consume is neither retried nor reported to listeners.
 */
package app.billing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener implements ConsumeResponseListener {
    public final BillingManager manager;

    public ConsumeListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConsumeResponse(@NonNull BillingResult billingResult, String str) {
        if (this.manager.debugEnabled) {
            Log.e("b", android.support.v4.media.e_2.d("消耗完成:").append(billingResult.getResponseCode()).toString());
        }
    }
}
