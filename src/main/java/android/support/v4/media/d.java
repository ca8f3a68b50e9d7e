/*
 * Static helpers that join strings with numbers, append to a builder, and hand a joined message to
 * a logger.
 */
package android.support.v4.media;

import com.mbridge.msdk.foundation.tools.y_2;

// String and logging helpers

public final class d {

    public static String a(String prefix, int unit, String suffix, int capacity, String delimiter) {
        return prefix + unit + suffix + capacity + delimiter;
    }

    public static String b(StringBuilder sb, int capacity, String delimiter) {
        sb.append(capacity);
        sb.append(delimiter);
        return sb.toString();
    }

    public static void c(String message, String status, String label) {
        // The label goes first to y_2.a, and message and status are joined with no separator.
        y_2.a(label, message + status);
    }
}
