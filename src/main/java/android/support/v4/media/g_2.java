/*
 * Static helpers that join strings, copy builder text, add RelativeLayout rules, and name status
 * codes.
 */
package android.support.v4.media;

import android.widget.RelativeLayout;

// String, layout rule and status name helpers

public final class g_2 {

    public static String a(String prefix, String mid, String suffix) {
        return prefix + mid + suffix;
    }

    /**
     * Appends message to log, copies log's full text into output, and returns a new builder
     * holding only suffix.
     */
    public static StringBuilder b(StringBuilder log, String message, StringBuilder output, String suffix) {
        log.append(message);
        output.append(log.toString());
        return new StringBuilder().append(suffix);
    }

    public static void c(String text, int beginIndex, RelativeLayout.LayoutParams params, int verb) {
        // The anchor id is the hash code of the text from beginIndex onward, so equal substrings
        // give equal ids; a beginIndex beyond the length throws StringIndexOutOfBoundsException.
        params.addRule(verb, text.substring(beginIndex).hashCode());
    }

    public static void d(StringBuilder sb, String format, char delimiter, String suffix) {
        sb.append(format);
        sb.append(delimiter);
        sb.append(suffix);
    }

    /**
     * Codes 1 to 3 have names; any other code returns the text "null".
     */
    public static String e(int status) {
        switch (status) {
            case 1:
                return "OK";
            case 2:
                return "BAD_CONFIG";
            case 3:
                return "AUTH_ERROR";
            default:
                return "null";
        }
    }
}
