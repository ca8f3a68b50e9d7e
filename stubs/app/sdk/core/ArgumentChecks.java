// Stand-in for the IAB OMID SDK's argument checks (renamed app.sdk.core.ArgumentChecks), used by
// app.media.AppUtils.init.
package app.sdk.core;

public final class ArgumentChecks {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
