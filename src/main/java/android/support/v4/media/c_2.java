/*
 * Static helpers that build a billing result from a code and a message, append text to builders,
 * hand messages to a logger, and map small int codes to HTTP method names. No method keeps state.
 */
package android.support.v4.media;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.measurement.internal.zzfr;

// Billing result, string, logging and HTTP method name helpers

public final class c_2 {

    public static BillingResult b(int responseCode, String message) {
        // A new builder is made on each call, so every result is a separate object with exactly
        // the given code and message.
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(message);
        return builder.build();
    }

    public static String c(RecyclerView view, StringBuilder sb) {
        sb.append(view.exceptionLabel());
        return sb.toString();
    }

    public static String d(String prefix, int cap) {
        return prefix + cap;
    }

    /**
     * Appends contents and label to log, copies log's full text into output, and returns a fresh
     * builder holding only suffix; log keeps its text for later calls.
     */
    public static StringBuilder e(StringBuilder log, String contents, String label, StringBuffer output, String suffix) {
        log.append(contents);
        log.append(label);
        output.append(log.toString());
        return new StringBuilder().append(suffix);
    }

    public static void f(zzfr logger, String message) {
        logger.zzay().zzj().zza(message);
    }

    public static void g(StringBuilder log, int arg1, String arg2, int arg3, String arg4) {
        log.append(arg1);
        log.append(arg2);
        log.append(arg3);
        log.append(arg4);
    }

    // Unknown codes throw a NullPointerException
    public static int a(int code) {
        // Values 1 to 4 come back unchanged, so the method acts as a range check: 3 gives 3, while
        // 0 or 5 falls out of the switch.
        switch (code) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
        }
        throw null;
    }

    /**
     * Codes 1 to 6 map to method names, for example 4 gives POST; any other code reaches throw
     * null and raises a NullPointerException.
     */
    public static String h(int method) {
        switch (method) {
            case 1:
                return "DELETE";
            case 2:
                return "GET";
            case 3:
                return "HEAD";
            case 4:
                return "POST";
            case 5:
                return "PUT";
            case 6:
                return "OPTIONS";
        }
        throw null;
    }

    /**
     * Uses the same table as h, but an unknown code returns the text "null" instead of throwing;
     * keep both tables in step.
     */
    public static String i(int httpMethod) {
        switch (httpMethod) {
            case 1:
                return "DELETE";
            case 2:
                return "GET";
            case 3:
                return "HEAD";
            case 4:
                return "POST";
            case 5:
                return "PUT";
            case 6:
                return "OPTIONS";
            default:
                return "null";
        }
    }
}
