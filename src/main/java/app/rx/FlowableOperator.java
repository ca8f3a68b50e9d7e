package app.rx;

/**
 * Keeps the upstream source that a subclass reads from; the subclass itself emits R values.
 */
public abstract class FlowableOperator<T, R> extends w7.f_2<R> {
    public final w7.f_2<T> source;

    public FlowableOperator(w7.f_2<T> source) {
        this.source = source;
    }
}
