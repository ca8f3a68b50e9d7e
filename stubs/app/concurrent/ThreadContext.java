// Stand-in for kotlinx.coroutines' internal ThreadContextKt (renamed app.concurrent.ThreadContext), used by
// app.media.AppUtils.resumeWithResult. kotlinx keeps these internal, so Kotlin code cannot call the real ones;
// the switching itself is kotlinx's work and is not part of this build.
package app.concurrent;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContext {

    /** Marker returned by update when the context has no thread elements to switch. */
    public static final Object UNDEFINED = new Object();

    /** Installs the context's thread elements and returns the old state (updateThreadContext). */
    public static Object update(CoroutineContext context, Object countOrElement) {
        throw new UnsupportedOperationException();
    }

    /** Puts back the state update returned (restoreThreadContext). */
    public static void restore(CoroutineContext context, Object oldState) {
        throw new UnsupportedOperationException();
    }
}
