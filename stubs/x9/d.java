// Stand-in for kotlinx.coroutines' internal DispatchedContinuation: the wrapped continuation
// (f) and thread-context state (h) that app.media.AppUtils reads.
package x9;

import kotlin.coroutines.Continuation;

public abstract class d<T> implements Continuation<T> {

    public Continuation<T> f;

    public Object h;
}
