/*
 * Adapts an Observable into a Flowable: each subscription wraps the Subscriber in a
 * SubscriberAdapter and subscribes that to the Observable, which forwards onNext, onError and
 * onComplete unchanged. The adapter is also the Subscription given downstream, so cancelling
 * disposes the Observable's Disposable.
 */
package app.rx;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FlowableFromSource<T> extends Flowable<T> {
    public final Observable<T> source;

    public FlowableFromSource(Observable<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new FlowableFromSource.SubscriberAdapter(subscriber));
    }

    /**
     * Serves as both the Observer given to source and the Subscription given to downstream; cancel
     * relies on upstream, which is only set once source calls onSubscribe.
     */
    public static final class SubscriberAdapter<T> implements Observer<T>, Subscription {
        public Disposable upstream;
        public final Subscriber<? super T> downstream;

        public SubscriberAdapter(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void cancel() {
            upstream.dispose();
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onNext(T t) {
            downstream.onNext(t);
        }

        /**
         * upstream is stored before this is handed to downstream, so a cancel made inside
         * downstream.onSubscribe finds it already set.
         */
        @Override
        public final void onSubscribe(Disposable disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public final void request(long n) {
            // Requests are ignored; values are passed on as the source emits them.
        }
    }
}
