/*
 * Puts off choosing the real source until subscription: subscribeActual calls supplier and
 * subscribes the subscriber straight to the returned Publisher, so each subscriber may get a
 * different source.
 */
package app.rx;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;

public final class DeferredFlowable<T> extends Flowable<T> {
    public final Callable<? extends Publisher<? extends T>> supplier;

    public DeferredFlowable(Callable<? extends Publisher<? extends T>> callable) {
        supplier = callable;
    }

    /**
     * Calls the supplier once per subscriber. If it throws or returns null, the subscriber gets
     * EmptySubscription.INSTANCE through onSubscribe, followed by onError.
     */
    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        Publisher publisher;
        try {
            publisher = (Publisher) supplier.call();
            Objects.requireNonNull(publisher, "The publisher supplied is null");
        } catch (Throwable error) {
            // Fatal errors such as VirtualMachineError are rethrown here and never reach the
            // subscriber.
            Exceptions.throwIfFatal(error);
            subscriber.onSubscribe(EmptySubscription.INSTANCE);
            subscriber.onError(error);
            return;
        }
        publisher.subscribe(subscriber);
    }
}
