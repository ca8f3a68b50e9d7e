/*
 * Receives the current time from TimeChecker and clears the stored account and expiry once that
 * time is strictly past the expiry captured at construction.
 */
package app.billing;

import android.util.Log;

public final class ExpiryCheckCallback implements TimeChecker.Callback {

    public final BillingManager manager;
    public final long expiryTime;

    public ExpiryCheckCallback(BillingManager manager, long expiryTime) {
        this.manager = manager;
        this.expiryTime = expiryTime;
    }

    @Override
    public final void onTime(long currentTime) {
        if (manager.debugEnabled) {
            Log.w("b", androidx.concurrent.futures.b_2.c("检测会员是否过期:当前时间-", currentTime, ",过期时间:").append(expiryTime).toString());
        }
        // Example: expiry 1000 with a current time of 1500 clears both keys, while a current time
        // of exactly 1000 keeps them; without a context nothing is written.
        if (currentTime > expiryTime && manager.context != null) {
            AnimalData.put(manager.context, "key_account_google", "");
            AnimalData.put(manager.context, "key_vip_expired_time", 0L);
        }
    }
}
