package adgate;

import android.os.SystemClock;

/**
 * Guards retry actions against double taps.
 */
public final class DoubleTapGuard {

    private static long lastTime;

    /**
     * True when called again within one second of the previous call.
     */
    public static boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        boolean blocked = lastTime != 0 && now - lastTime < 1000;
        lastTime = now;
        return blocked;
    }
}
