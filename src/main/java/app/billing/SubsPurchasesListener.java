/*
 * Turns the subscription purchase list into the manager's vipActive flag, then calls
 * notifyVipStatusChanged so that whatever the manager informs can react.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.util.AppUtils;

import java.util.List;

/**
 * Handles the subscription query made after the in-app one: vipActive is set when a purchased
 * subscription passes signature verification, and cleared otherwise.
 */
public final class SubsPurchasesListener implements PurchasesResponseListener {
    public final BillingManager manager;

    public SubsPurchasesListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // A code other than 0 (OK) returns early, so vipActive keeps its previous value after a
        // failed query.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        boolean active = false;
        for (Purchase purchase : list) {
            // State 1 is PURCHASED in Play Billing, so pending purchases do not count. One
            // verified purchase is enough, and an empty list sets vipActive to false.
            if (purchase.getPurchaseState() == 1
                    && AppUtils.verifySignature(manager.payload, purchase.getOriginalJson(), purchase.getSignature())) {
                active = true;
            }
        }
        manager.vipActive = active;
        manager.notifyVipStatusChanged();
    }
}
