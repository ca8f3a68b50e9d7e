package app.rx;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class DeferredFlowable<T> extends w7.f_2<T> {
    public final Callable<? extends ma.a_2<? extends T>> supplier;

    public DeferredFlowable(Callable<? extends ma.a_2<? extends T>> callable) {
        supplier = callable;
    }

    /**
     * Calls the supplier once per subscriber. If it throws or returns null, the subscriber gets
     * n8.b_2.INSTANCE through a, followed by onError.
     */
    @Override
    public final void c(ma.b_2<? super T> subscriber) {
        ma.a_2 publisher;
        try {
            publisher = (ma.a_2) supplier.call();
            Objects.requireNonNull(publisher, "The publisher supplied is null");
        } catch (Throwable error) {
            qa.a_2.q(error);
            subscriber.a(n8.b_2.INSTANCE);
            subscriber.onError(error);
            return;
        }
        publisher.a(subscriber);
    }
}
