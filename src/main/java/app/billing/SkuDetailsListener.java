/*
 * Receives the subscription details requested by querySubsDetails and appends them to
 * skuDetailsList, which launchPurchase and onPurchasesUpdated search by SKU.
 */
package app.billing;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {

    public final BillingManager manager;

    public SkuDetailsListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
        if (manager.debugEnabled) {
            Log.d("b", android.support.v4.media.e_2.d("Subs details response:").append(billingResult.getResponseCode()).toString());
        }
        if (billingResult.getResponseCode() == 0 && list != null) {
            manager.skuDetailsList.addAll(list);
        }
        // The flag is cleared on every response, failed or not, so a later querySubsDetails can
        // try again.
        manager.loadingSkuDetails = false;
    }
}
