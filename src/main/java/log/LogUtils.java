package log;

import android.util.Log;

/**
 * Static logging helpers over android.util.Log, all under one tag.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Logs the body of a network response.
     */
    public static void logResponse(String response) {
        Log.d(TAG, "response: " + response);
    }

    /**
     * Logs a network response body as received, before any parsing.
     */
    public static void logRawResponse(String response) {
        Log.d(TAG, "raw response: " + response);
    }
}
