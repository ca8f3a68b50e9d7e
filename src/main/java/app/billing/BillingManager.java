/*
 * Wraps a Play Billing client behind one shared instance: connection setup, purchase verification
 * and routing, subscription upgrades, and VIP state kept through AdGate and AnimalData.
 * billingStateListener drives startup: after a good setup it queries in-app purchases through
 * QueryPurchasesListener, which chains to a subscription query, then checks the stored expiry and
 * loads subscription details through SkuDetailsListener. launchPurchase needs those details in
 * skuDetailsList and records purchaseExtras and skuTypes, which onPurchasesUpdated later reads to
 * choose between acknowledging, consuming and sending VIP notices. Every outcome goes to the
 * listeners in the public lists.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.dorridex.faceart.R;

import app.util.AppUtils;
import gate.AdGate;
import listeners.BillingUnavailableListener;
import listeners.PurchaseListener;
import listeners.SetupFinishedListener;
import listeners.VipListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements PurchasesUpdatedListener {
    public Context context;
    /**
     * Created lazily by getInstance; the constructor sets no fields, so context, billingClient,
     * subSkus and vipSku must be assigned before the billing calls rely on them.
     */
    public static BillingManager instance;
    public BillingClient billingClient;
    /**
     * Subscription SKU ids for querySubsDetails; while this is null no details query runs, so
     * launchPurchase finds nothing and returns false.
     */
    public List<String> subSkus;
    public boolean debugEnabled;
    /**
     * Passed as the first argument to AppUtils.verifySignature for each purchase checked here and
     * in QueryPurchasesListener.
     */
    public String payload = null;
    /**
     * Set true when a subscription purchase arrives; launchPurchase then turns the next
     * subscription flow into a replacement of the currently owned one.
     */
    public boolean vipActive;
    /**
     * A purchase of this SKU calls onVipPurchased and sets the AdGate VIP flag; while it is empty,
     * the setup-failure path and QueryPurchasesListener leave that flag alone.
     */
    public String vipSku;

    /**
     * The same listener object is passed back to startConnection on disconnect, so each
     * reconnection repeats the full setup handling below.
     */
    public BillingClientStateListener billingStateListener = new BillingClientStateListener() {
        @Override
        public final void onBillingServiceDisconnected() {
            if (debugEnabled) {
                Log.e("b", "onBillingServiceDisconnected.");
            }
            // The stored expiry is checked before reconnecting, so an expired account is cleared
            // even while the service stays unreachable.
            checkVipExpiry(BillingManager.this);
            if (billingClient != null) {
                billingClient.startConnection(billingStateListener);
            }
        }

        @Override
        public final void onBillingSetupFinished(@NonNull BillingResult billingResult2) {
            int resultCode = billingResult2.getResponseCode();
            if (debugEnabled) {
                Log.d("b", "onBillingSetupFinished:" + resultCode);
            }
            // Response code 0 is BillingClient OK. The in-app query, the expiry check and the
            // details query are all started here; the query results arrive later through their
            // listeners.
            if (resultCode == 0) {
                billingClient.queryPurchasesAsync("inapp", new QueryPurchasesListener(BillingManager.this));
                checkVipExpiry(BillingManager.this);
                querySubsDetails();
            } else {
                // Any other code means billing cannot be used, so the VIP flag and stored account
                // are cleared and each non-null one-time listener gets onBillingUnavailable.
                if (!TextUtils.isEmpty(vipSku) && AdGate.isVip(context)) {
                    AdGate.setVip(context, false);
                }
                clearVipAccount();
                Iterator<BillingUnavailableListener> it = onetimeListeners.iterator();
                while (it.hasNext()) {
                    BillingUnavailableListener next = it.next();
                    if (next != null) {
                        next.onBillingUnavailable();
                    }
                }
            }
            // Setup listeners are told in both branches, after the work of the chosen branch has
            // been started.
            Iterator<SetupFinishedListener> it = stateListeners.iterator();
            while (it.hasNext()) {
                SetupFinishedListener next2 = it.next();
                if (next2 != null) {
                    next2.onSetupFinished();
                }
            }
        }
    };
    /**
     * Raw list of SkuDetails appended by SkuDetailsListener; a repeated query appends again, and
     * the lookups in this class stop at the first matching SKU.
     */
    public ArrayList skuDetailsList = new ArrayList();
    /**
     * Set by querySubsDetails and cleared by SkuDetailsListener, keeping at most one details query
     * in flight.
     */
    public boolean loadingSkuDetails;
    /**
     * Bundle from the latest launchPurchase, handed unchanged to onSubscribed and
     * onPurchaseFailed; it is not cleared after use.
     */
    public Bundle purchaseExtras;


    /**
     * These lists are plain ArrayLists walked with iterators, so a listener that adds or removes
     * entries inside its own callback can make the walk throw ConcurrentModificationException;
     * null entries are skipped.
     */
    public ArrayList<BillingUnavailableListener> onetimeListeners = new ArrayList<>();
    public ArrayList<VipListener> vipListeners = new ArrayList<>();
    public ArrayList<PurchaseListener> purchaseListeners = new ArrayList<>();
    /**
     * Maps a SKU to its product type as recorded by launchPurchase, which always writes "subs";
     * onPurchasesUpdated reads it before falling back to skuDetailsList.
     */
    public HashMap<String, String> skuTypes = new HashMap<>();
    public ArrayList<SetupFinishedListener> stateListeners = new ArrayList<>();

    public BillingManager() {
    }

    /**
     * Double-checked creation: once the instance exists, the unsynchronized check returns it
     * without taking the class lock.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    public final void clearVipAccount() {
        // The store is touched only when AdGate reports a non-empty account; clearing writes an
        // empty account and a zero expiry, the same pair ExpiryCheckCallback writes.
        String tag = AdGate.getAccount(this.context);
        if (!TextUtils.isEmpty(tag)) {
            AnimalData.put(this.context, "key_account_google", "");
            AnimalData.put(this.context, "key_vip_expired_time", 0L);
        }
    }

    public final void querySubsDetails() {
        if (billingClient == null) {
            return;
        }
        // Each guard returns silently: no client, a query already running, or no SKU list.
        if (loadingSkuDetails) {
            return;
        }
        if (subSkus == null) {
            return;
        }
        // The flag is set before the async call, so a second call made before the response arrives
        // stops at the guard above.
        loadingSkuDetails = true;
        SkuDetailsParams.Builder detailsParams = SkuDetailsParams.newBuilder();
        detailsParams.setSkusList(subSkus).setType("subs");
        billingClient.querySkuDetailsAsync(detailsParams.build(), new SkuDetailsListener(this));
    }

    /**
     * The purchase argument is not forwarded; each listener gets onPurchased with no arguments.
     */
    public final void notifyPurchased(Purchase purchase) {
        Iterator<PurchaseListener> it = purchaseListeners.iterator();
        while (it.hasNext()) {
            PurchaseListener next = it.next();
            if (next != null) {
                next.onPurchased();
            }
        }
    }

    public final void notifyPurchaseFailed() {
        Iterator<PurchaseListener> it = purchaseListeners.iterator();
        while (it.hasNext()) {
            PurchaseListener next = it.next();
            if (next != null) {
                next.onPurchaseFailed(purchaseExtras);
            }
        }
    }

    public final void notifyVipReset() {
        Iterator<VipListener> it = vipListeners.iterator();
        while (it.hasNext()) {
            VipListener next = it.next();
            if (next != null) {
                next.onVipReset();
            }
        }
    }

    /**
     * The purchase is not forwarded; listeners receive the extras bundle saved by launchPurchase.
     */
    public final void notifySubscribed(Purchase purchase) {
        Iterator<PurchaseListener> it = purchaseListeners.iterator();
        while (it.hasNext()) {
            PurchaseListener next = it.next();
            if (next != null) {
                next.onSubscribed(purchaseExtras);
            }
        }
    }

    /**
     * When vipActive is true, each non-null VipListener receives onVipStatusChanged.
     */
    public final void notifyVipStatusChanged() {
        boolean itemChanged;
        if (!vipActive) {
            if (context != null) {
                String tag = AdGate.getAccount(context);
                if (!TextUtils.isEmpty(tag)) {
                    itemChanged = true;
                }
            }
            itemChanged = false;
        } else {
            itemChanged = true;
        }

        if (!itemChanged) {
            return;
        }
        Iterator<VipListener> it = vipListeners.iterator();
        while (it.hasNext()) {
            VipListener next = it.next();
            if (next != null) {
                next.onVipStatusChanged();
            }
        }
    }

    /**
     * Duplicates are refused through contains, which compares with equals, so a listener
     * registered twice is notified once.
     */
    public final void addPurchaseListener(PurchaseListener listener) {
        if (!purchaseListeners.contains(listener)) {
            purchaseListeners.add(listener);
        }
    }

    @NonNull
    public final String getPurchaseSku(Purchase purchase) {
        // Returns the first SKU, or "" for a null purchase or one with no SKUs, so callers can use
        // equals and toLowerCase on the result without a null check.
        return (purchase == null || purchase.getSkus().isEmpty()) ? "" : purchase.getSkus().get(0);
    }

    /**
     * Consumes the list one purchase at a time: each response removes the head, whatever its
     * result code, then recurses on the shortened list. Example: three purchases give three
     * consumeAsync calls in list order, then the end log. A null head or a missing client ends the
     * chain with the remaining entries left in place.
     */
    public final void consumeNext(ArrayList<Purchase> arrayList) {
        if (arrayList.size() <= 0) {
            if (debugEnabled) {
                Log.e("b", "startConsumeAsync end!");
            }
            return;
        }
        Purchase purchase = arrayList.get(0);
        if (purchase != null) {
            if (billingClient == null) {
                return;
            }
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(params, new ConsumeResponseListener() {
                @Override
                public final void onConsumeResponse(@NonNull BillingResult responseCode, @NonNull String purchaseToken) {
                    arrayList.remove(0);
                    consumeNext(arrayList);
                }
            });
        }
    }

    /**
     * Starts a subscription flow for a SKU whose details are already loaded and returns true only
     * when the flow launches with response 0. An empty SKU or one absent from skuDetailsList gives
     * false without any UI; a missing or unready client shows an explanatory dialog and returns
     * false.
     */
    public final boolean launchPurchase(Activity activity, String sku, Bundle bundle) {
        if (billingClient != null && billingClient.isReady()) {
            activity.getApplicationContext();
            if (TextUtils.isEmpty(sku)) {
                return false;
            }
            SkuDetails skuDetails = null;
            Iterator<SkuDetails> it = skuDetailsList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SkuDetails next = it.next();
                if (next.getSku().equals(sku)) {
                    skuDetails = next;
                    if (debugEnabled) {
                        Log.i("b", skuDetails.getOriginalJson());
                    }
                    break;
                }
            }
            if (skuDetails == null) {
                return false;
            }
            // The extras and the "subs" type are recorded before launch so onPurchasesUpdated can
            // classify the result and hand the bundle to listeners.
            purchaseExtras = bundle;
            skuTypes.put(sku, "subs");
            BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
            // With an active subscription, the first owned subscription's token is marked as the
            // one being replaced; mode 1 is the library's immediate-with-time-proration mode. If
            // the synchronous query fails or finds nothing, a plain purchase flow is launched.
            if (vipActive && billingClient != null) {
                List<Purchase> purchases = null;
                Purchase.PurchasesResult queryResult = billingClient.queryPurchases("subs");
                if (queryResult.getResponseCode() == 0) {
                    purchases = queryResult.getPurchasesList();
                }
                if (purchases != null && purchases.size() > 0) {
                    billingFlowParams.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(purchases.get(0).getPurchaseToken()).setReplaceSkusProrationMode(1).build());
                }
            }
            return billingClient.launchBillingFlow(activity, billingFlowParams.build()).getResponseCode() == 0;
        } else {
            final Dialog gpDialog = new Dialog(activity);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_simple_iap_dialog, null);
            TextView title = (TextView) dialogView.findViewById(R.id.simple_dialog_title);
            TextView content = (TextView) dialogView.findViewById(R.id.simple_dialog_message);
            Button cancel = (Button) dialogView.findViewById(R.id.simple_button_negative);
            Button renew = (Button) dialogView.findViewById(R.id.simple_button_positive);
            title.setText(R.string.label_google_purchase_title);
            content.setText(R.string.hint_google_purchase_message);
            // Both dialog buttons only dismiss the dialog.
            cancel.setOnClickListener(new DismissClickListener(gpDialog));
            renew.setOnClickListener(new CancelClickListener(gpDialog));
            gpDialog.setContentView(dialogView);
            gpDialog.show();
            return false;
        }
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public final void removePurchaseListener(PurchaseListener listener) {
        if (purchaseListeners.contains(listener)) {
            purchaseListeners.remove(listener);
        }
    }

    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (debugEnabled) {
            androidx.core.graphics.drawable.a_2.a("onPurchasesUpdated :", responseCode, "b");
        }

        if (responseCode == 0 && list != null && list.size() > 0) {
            for (Purchase purchase : list) {
                if (debugEnabled) {
                    Log.e("b", android.support.v4.media.e_2.d("handlePurchase for :").append(purchase.getOriginalJson()).toString());
                }
                // Purchase state 1 is PURCHASED; pending or unspecified purchases and those
                // failing the signature check are reported as failures.
                if (purchase.getPurchaseState() != 1) {
                    notifyPurchaseFailed();
                } else if (!AppUtils.verifySignature(payload, purchase.getOriginalJson(), purchase.getSignature())) {
                    if (debugEnabled) {
                        Log.e("b", android.support.v4.media.e_2.d("Purchase signature verification FAILED for :").append(purchase.getOriginalJson()).toString());
                    }
                    notifyPurchaseFailed();
                } else {
                    if (debugEnabled) {
                        Log.e("b", android.support.v4.media.e_2.d("Purchase verification Success for :").append(purchase.getSignature()).toString());
                    }
                    // The VIP SKU takes its own path: listeners get onVipPurchased and the AdGate
                    // flag is set, with no acknowledge, consume or subscription handling.
                    if (getPurchaseSku(purchase).equals(vipSku)) {
                        Iterator<PurchaseListener> it = purchaseListeners.iterator();
                        while (it.hasNext()) {
                            PurchaseListener next = it.next();
                            if (next != null) {
                                next.onVipPurchased();
                            }
                        }
                        AdGate.setVip(context, true);
                    } else {
                        // The product type comes first from skuTypes and otherwise from the loaded
                        // details; if neither knows the SKU it stays null and the purchase is
                        // handled as a one-time item.
                        String function = null;
                        if (!skuTypes.isEmpty()) {
                            function = skuTypes.get(getPurchaseSku(purchase));
                        }
                        if (TextUtils.isEmpty(function)) {
                            String sku = getPurchaseSku(purchase);
                            Iterator it = skuDetailsList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                SkuDetails skuDetails = (SkuDetails) it.next();
                                if (skuDetails.getSku().equals(sku)) {
                                    function = skuDetails.getType();
                                    break;
                                }
                            }
                        }
                        boolean isSubs = false;
                        if ("subs".equals(function)) {
                            isSubs = true;
                        }
                        // Play refunds subscriptions left unacknowledged, so each unacknowledged
                        // one is acknowledged here; already acknowledged ones are skipped.
                        if (isSubs && !purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener());
                        }
                        if (isSubs) {
                            //手机订阅vip
                            vipActive = true;
                            getPurchaseSku(purchase);
                            notifySubscribed(purchase);
                        }
                        // Non-subscriptions split on the SKU text: a SKU containing "lifetime" in
                        // any letter case, such as "Pro_Lifetime", is kept and sends the VIP
                        // notices; any other is reported and then consumed so it can be bought
                        // again.
                        if (!isSubs) {

                            if (getPurchaseSku(purchase).toLowerCase().contains("lifetime")) {
                                // 终生买断vip
                                notifyVipStatusChanged();
                                notifyVipReset();
                                notifyPurchased(purchase);
                            } else {
                                // 一次性消费
                                notifyPurchased(purchase);
                                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                                billingClient.consumeAsync(params, new ConsumeListener(this));
                            }
                        }

                        // vipActive is set to true but never back to false in this class, so after
                        // one subscription has arrived this block also runs for later one-time
                        // purchases and saves their SKU through AdGate.saveSku.
                        if (vipActive) {
                            notifyVipStatusChanged();
                            notifyVipReset();
                            AdGate.saveSku(context, getPurchaseSku(purchase));
                            String loginAccount = "";
                            if (!TextUtils.isEmpty(loginAccount)) {
                                AnimalData.put(context, "key_account_google", loginAccount);
                                long purchaseTime = purchase.getPurchaseTime();
                                int i = DateUtils.mode;
                                Date date = new Date(purchaseTime);
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(date);
                                instance.add(2, 1);
                                long expiredTime = instance.getTimeInMillis();
                                AnimalData.put(this.context, "key_vip_expired_time", expiredTime);
                            }
                        }
                    }
                }
            }
        } else {
            //handle error
            if (responseCode == 1) {
                // Code 1 is USER_CANCELED; a cancel and every other error code both end in one
                // notifyPurchaseFailed call.
                if (debugEnabled) {
                    Log.e("b", "onIabPurchase isFailure");
                }
                notifyPurchaseFailed();
            } else {
                if (debugEnabled) {
                    Log.e("b", "onIabPurchase isFailure");
                }
                notifyPurchaseFailed();
            }
        }
    }

    /**
     * Runs only for a non-empty stored account: it reads the stored expiry, defaulting to 0, and
     * hands an ExpiryCheckCallback to TimeChecker; that callback clears the account once the
     * reported time passes the expiry.
     */
    public static void checkVipExpiry(BillingManager billingManager) {
        if (!TextUtils.isEmpty(AdGate.getAccount(billingManager.context))) {
            long longValue = (Long) AnimalData.get(billingManager.context, "key_vip_expired_time", 0L);
            ExpiryCheckCallback callback = new ExpiryCheckCallback(billingManager, longValue);
            TimeChecker checker = TimeChecker.getInstance();
            checker.check(callback);
        }
    }
}
