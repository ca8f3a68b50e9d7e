// Stand-in for kotlinx.coroutines' internal DispatchedTask (renamed app.media.ResultState): the state
// accessors app.media.AppUtils.resumeWithResult reads.
package app.media;

public abstract class ResultState {

    /** takeState() */
    public abstract Object state();

    /** getExceptionalResult(state): the exception in the state, or null. */
    public abstract Throwable exceptionOf(Object state);

    /** getSuccessfulResult(state) */
    public abstract Object valueOf(Object state);
}
