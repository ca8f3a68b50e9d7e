package listeners;

/**
 * VIP state changes reported by BillingManager.
 */
public interface VipListener {
    void onVipReset();

    void onVipRestored();

    void onVipStatusChanged();
}
