/*
 * Emits one fixed value: each subscriber gets a ScalarSubscription carrying value, which delivers
 * it once requested, and call exposes the same value so RxJava operators can read it without
 * subscribing.
 */
package app.rx;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.subscriptions.ScalarSubscription;

public final class ScalarFlowable<T> extends Flowable<T> implements ScalarCallable<T> {
    public final T value;

    public ScalarFlowable(T value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new ScalarSubscription<>(subscriber, value));
    }

    @Override
    public final T call() {
        return value;
    }
}
