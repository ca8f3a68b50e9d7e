// Stand-in for kotlinx.coroutines' internal UndispatchedCoroutine: the call
// app.media.AppUtils makes after resuming.
package t9;

public abstract class r1_2<T> {

    /** clearThreadContext(): true when the thread context should be restored now. */
    public abstract boolean V();
}
