// Stand-in for Play Billing's BillingClient: a store where nothing has been bought and every purchase
// flow is cancelled by the user. Answers arrive on the main Looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored, and unlike Play Billing's builder, build needs no
     * enablePendingPurchases call and accepts a missing listener.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /**
     * Setup always succeeds here; onBillingServiceDisconnected is never called and ready never
     * returns to false.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(OK), new ArrayList<>());
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(OK), new ArrayList<>()));
    }

    /**
     * Answers with one SkuDetails per requested sku, holding its productId and type.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        handler.post(() -> {
            List<SkuDetails> list = new ArrayList<>();
            try {
                for (String sku : params.skus) {
                    JSONObject json = new JSONObject().put("productId", sku).put("type", params.type);
                    list.add(new SkuDetails(json.toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            responseListener.onSkuDetailsResponse(result(OK), list);
        });
    }

    /**
     * The flow opens (OK) and then reports that the user cancelled it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // params is ignored, so the flow opens and cancels whatever sku or subscription update it
        // names.
        handler.post(() -> listener.onPurchasesUpdated(result(USER_CANCELED), null));
        return result(OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(OK)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        handler.post(() -> responseListener.onConsumeResponse(result(OK), params.purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
