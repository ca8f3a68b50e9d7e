package app.rx;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ErrorFlowable<T> extends w7.f_2<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorFlowable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    /**
     * Every subscriber gets a fresh error from errorSupplier. If the supplier throws or returns
     * null, that exception is delivered instead. a is always called before onError.
     */
    @Override
    public final void c(ma.b_2<? super T> subscriber) {
        Throwable error;
        try {
            Object call = this.errorSupplier.call();
            Objects.requireNonNull(call, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            error = (Throwable) call;
        } catch (Throwable caught) {
            error = caught;
            qa.a_2.q(caught);
        }
        subscriber.a(n8.b_2.INSTANCE);
        subscriber.onError(error);
    }
}
