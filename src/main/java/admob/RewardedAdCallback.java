package admob;

/**
 * Called when a rewarded ad is closed.
 */
public interface RewardedAdCallback {
    void onAdClosed();
}
