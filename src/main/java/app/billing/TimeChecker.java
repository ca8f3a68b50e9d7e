package app.billing;

/**
 * Supplies the current time for the VIP expiry check.
 */
public final class TimeChecker {
    public static TimeChecker instance;

    /**
     * Receives the current time in epoch milliseconds.
     */
    public interface Callback {
        void onTime(long currentTime);
    }

    public static TimeChecker getInstance() {
        if (instance == null) {
            instance = new TimeChecker();
        }
        return instance;
    }

    /**
     * Uses the device clock.
     */
    public final void check(Callback callback) {
        callback.onTime(System.currentTimeMillis());
    }
}
