// Stand-in for SafeDK's Logger: a no-op.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
    }
}
