package listeners;

/**
 * Called when the billing service could not be set up.
 */
public interface BillingUnavailableListener {
    void onBillingUnavailable();
}
