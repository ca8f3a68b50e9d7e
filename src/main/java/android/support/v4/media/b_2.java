/*
 * Static helpers that build strings, hand messages to logger objects, and return an iterator over
 * service provider objects. The methods are independent and share no state.
 */
package android.support.v4.media;

import com.applovin.exoplayer2.l.q_2;
import com.google.android.gms.measurement.internal.zzfr;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import spi.ServiceProvider;
import spiimpl.DefaultServiceProvider;

// String, logging and service provider helpers

public final class b_2 {

    public static String a(Class clazz, StringBuilder sb, String message) {
        sb.append(clazz.getName());
        sb.append(message);
        return sb.toString();
    }

    public static String b(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String c(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static StringBuilder d(String prefix, int count, String middle, int total, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(count)
                .append(middle)
                .append(total)
                .append(suffix);
    }

    /**
     * Appends count and label to sb, copies sb's full text into log, and returns a new builder
     * that holds only suffix; sb keeps its text, so reusing the same sb copies the earlier text
     * into log again.
     */
    public static StringBuilder e(StringBuilder sb, int count, String label, StringBuffer log, String suffix) {
        sb.append(count);
        sb.append(label);
        log.append(sb.toString());
        return new StringBuilder().append(suffix);
    }

    public static void g(zzfr logger, String message) {
        logger.zzay().zzk().zza(message);
    }

    public static void h(String message, String status, String label) {
        // The label goes first to q_2.c and the joined message second.
        q_2.c(label, message + status);
    }

    // Iterates over the statically known provider implementations
    public static Iterator f() {
        // The list holds exactly one DefaultServiceProvider, so the iterator yields one element;
        // any Throwable raised while building it, including one from its constructor, is rethrown
        // as ServiceConfigurationError carrying the cause and its message.
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }
}
