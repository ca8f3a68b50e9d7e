// Stand-in for Play services' TaskCompletionSource: the two completions scheduling.SchedulingCallback makes.
package com.google.android.gms.tasks;

public abstract class TaskCompletionSource<TResult> {

    /** Completes the task with a result unless it is already complete; true when this call completed it. */
    public abstract boolean trySetResult(TResult result);

    /** Fails the task unless it is already complete; true when this call completed it. */
    public abstract boolean trySetException(Exception e);
}
