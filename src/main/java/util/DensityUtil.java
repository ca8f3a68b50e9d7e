package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * dp to pixel conversion, and running tasks on the main thread.
 */
public final class DensityUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Runs the task on the main thread: at once when already on it, else posted.
     */
    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
