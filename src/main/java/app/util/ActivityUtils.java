package app.util;

import android.app.Activity;

public final class ActivityUtils {

    /**
     * True for an activity that is neither finishing nor destroyed.
     */
    public static boolean isAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
