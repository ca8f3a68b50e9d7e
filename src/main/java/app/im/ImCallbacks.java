package app.im;

import android.os.Bundle;

import listeners.PurchaseListener;

/**
 * Callbacks of a chat screen. The screen is registered with BillingManager as well, so these
 * extend its purchase callbacks.
 */
public interface ImCallbacks extends PurchaseListener {
    void onImReady();

    void onImNotReady();

    void onImRestore(Bundle savedInstanceState);
}
