package listeners;

import android.os.Bundle;

/**
 * Purchase results from BillingManager. The Bundle is the extras passed to launchPurchase.
 * Each screen overrides the callbacks it needs.
 */
public interface PurchaseListener {

    /**
     * A one-time product was bought.
     */
    default void onPurchased() {
    }

    default void onPurchaseFailed(Bundle extras) {
    }

    /**
     * A subscription was bought.
     */
    default void onSubscribed(Bundle extras) {
    }

    /**
     * The VIP product was bought.
     */
    default void onVipPurchased() {
    }
}
