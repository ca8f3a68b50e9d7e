package app.rx;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;

public final class ErrorFlowable<T> extends Flowable<T> {
    public final Callable<? extends Throwable> errorSupplier;

    public ErrorFlowable(Callable<? extends Throwable> callable) {
        this.errorSupplier = callable;
    }

    /**
     * Every subscriber gets a fresh error from errorSupplier. If the supplier throws or returns
     * null, that exception is delivered instead. onSubscribe is always called before onError.
     */
    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        Throwable error;
        try {
            Object call = this.errorSupplier.call();
            Objects.requireNonNull(call, "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
            error = (Throwable) call;
        } catch (Throwable caught) {
            error = caught;
            Exceptions.throwIfFatal(caught);
        }
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onError(error);
    }
}
