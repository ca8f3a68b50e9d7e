/*
 * Static helpers that join strings, pass messages to logger objects, and turn an int state code
 * into a name. Each method stands alone, and none keeps state.
 */
package android.support.v4.media;

import com.applovin.impl.sdk.x_2;
import com.google.android.gms.measurement.internal.zzfr;

// String concatenation and logging helpers

public final class a_2 {

    public static String a(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Appends the three strings in order and returns the builder's whole text, so any earlier
     * content of sb leads the result; sb stays changed after the call.
     */
    public static String b(StringBuilder sb, String format, String delimiter, String suffix) {
        sb.append(format);
        sb.append(delimiter);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder c(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static void d(zzfr logger, String message) {
        logger.zzay().zzd().zza(message);
    }

    public static void e(String a, String b, String c, x_2 logger, String tag) {
        logger.b(tag, a + b + c);
    }

    /**
     * Codes 1 to 5 have names; any other code returns the four-letter text "null", not a null
     * reference.
     */
    public static String f(int state) {
        switch (state) {
            case 1:
                return "ATTEMPT_MIGRATION";
            case 2:
                return "NOT_GENERATED";
            case 3:
                return "UNREGISTERED";
            case 4:
                return "REGISTERED";
            case 5:
                return "REGISTER_ERROR";
        }
        return "null";
    }
}
