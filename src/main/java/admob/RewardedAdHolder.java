package admob;

import android.content.Context;

/**
 * One rewarded slot and the callback run when its ad closes.
 */
public final class RewardedAdHolder {
    public final Context context;
    public RewardedAdCallback closeCallback;

    public RewardedAdHolder(Context context) {
        this.context = context;
    }
}
