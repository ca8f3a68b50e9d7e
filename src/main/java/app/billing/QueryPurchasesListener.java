/*
 * Handles the startup query of in-app purchases. Each purchased entry that passes the signature
 * check is sorted: the VIP SKU sends onVipRestored, a SKU containing "lifetime" resends the VIP
 * notices, and anything else is collected and consumed in order through consumeNext. The AdGate
 * VIP flag is then brought in line with what was found, and the subscription query through
 * SubsPurchasesListener is started last, whatever the response code.
 */
package app.billing;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.util.AppUtils;
import gate.AdGate;
import listeners.VipListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class QueryPurchasesListener implements PurchasesResponseListener {
    public final BillingManager manager;

    public QueryPurchasesListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // A non-zero code skips all handling but still reaches the subscription query at the end.
        if (billingResult.getResponseCode() == 0) {
            Objects.requireNonNull(manager);
            if (list == null) {
                // A null list counts as no VIP purchase: the flag is cleared when a VIP SKU is
                // configured.
                if (!TextUtils.isEmpty(manager.vipSku) && AdGate.isVip(manager.context)) {
                    AdGate.setVip(manager.context, false);
                }
            } else {
                ArrayList<Purchase> purchasesListConsume = new ArrayList<>();
                boolean hasLoginSub = false;
                for (Purchase next : list) {
                    if (next == null || next.getPurchaseState() != 1
                            || !AppUtils.verifySignature(manager.payload, next.getOriginalJson(), next.getSignature())) {
                        continue;
                    }
                    boolean isSub = !TextUtils.isEmpty(manager.vipSku) && manager.getPurchaseSku(next).equals(manager.vipSku);
                    if (isSub) {
                        Iterator<VipListener> it = manager.vipListeners.iterator();
                        while (it.hasNext()) {
                            VipListener next2 = it.next();
                            if (next2 != null) {
                                next2.onVipRestored();
                            }
                        }
                        hasLoginSub = true;
                    } else if (manager.getPurchaseSku(next).toLowerCase().contains("lifetime")) {
                        manager.notifyVipReset();
                        manager.notifyVipStatusChanged();
                    } else {
                        purchasesListConsume.add(next);
                    }
                }
                // With a VIP SKU configured: found but not flagged sets the flag, flagged but not
                // found clears it, and the other two cases leave it unchanged.
                if (!TextUtils.isEmpty(manager.vipSku)) {
                    if (hasLoginSub || !AdGate.isVip(manager.context)) {
                        if (hasLoginSub && !AdGate.isVip(manager.context)) {
                            AdGate.setVip(manager.context, true);
                        }
                    } else {
                        AdGate.setVip(manager.context, false);
                    }
                }

                // Consumption starts only when something was collected; consumeNext empties this
                // local list as responses arrive.
                if (purchasesListConsume.size() > 0) {
                    manager.consumeNext(purchasesListConsume);
                }
            }
        }
        manager.billingClient.queryPurchasesAsync("subs", new SubsPurchasesListener(manager));
    }

}
