package app.rx;

/**
 * Emits its single stored value, and call returns that value directly without subscribing.
 */
public final class ScalarFlowable<T> extends w7.f_2<T> implements d8.f_2<T> {
    public final T value;

    public ScalarFlowable(T value) {
        this.value = value;
    }

    @Override
    public final void c(ma.b_2<? super T> subscriber) {
        subscriber.a(new n8.c_2<>(subscriber, value));
    }

    @Override
    public final T call() {
        return value;
    }
}
