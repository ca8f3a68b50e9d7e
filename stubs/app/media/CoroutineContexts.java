// Stand-in for kotlinx.coroutines' internal CoroutineContextKt (renamed app.media.CoroutineContexts), used by
// app.media.AppUtils.resumeWithResult. The lookup is kotlinx's work and is not part of this build.
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineContexts {

    /** updateUndispatchedCompletion: the undispatched coroutine to restore the context later, or null. */
    public static t9.r1_2<?> updateCompletion(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        throw new UnsupportedOperationException();
    }
}
