/*
 * Gives every thread it makes the same fixed name, so the log worker is easy to spot.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

public final class LogThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "oss-android-log-thread");
    }
}
