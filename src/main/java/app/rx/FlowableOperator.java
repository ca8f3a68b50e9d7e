/*
 * Base for Flowables that build their output from a held upstream Flowable.
 */
package app.rx;

import io.reactivex.Flowable;

public abstract class FlowableOperator<T, R> extends Flowable<R> {
    public final Flowable<T> source;

    public FlowableOperator(Flowable<T> source) {
        this.source = source;
    }
}
