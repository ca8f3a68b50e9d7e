package app.rx;

import w7.r;

public final class FlowableFromSource<T> extends w7.f_2<T> {
    public final w7.l_2<T> source;

    public FlowableFromSource(w7.l_2<T> source) {
        this.source = source;
    }

    @Override
    public final void c(ma.b_2<? super T> subscriber) {
        source.subscribe(new FlowableFromSource.SubscriberAdapter(subscriber));
    }

    /**
     * Forwards source's observer calls to downstream, and cancel disposes the upstream handle.
     */
    public static final class SubscriberAdapter<T> implements r<T>, ma.c_2 {
        public y7.b_2 upstream;
        public final ma.b_2<? super T> downstream;

        public SubscriberAdapter(ma.b_2<? super T> downstream) {
            this.downstream = downstream;
        }

        /**
         * Throws NullPointerException if called before onSubscribe, because upstream is still null
         * then.
         */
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
         * downstream.a finds it already set.
         */
        @Override
        public final void onSubscribe(y7.b_2 disposable) {
            upstream = disposable;
            downstream.a(this);
        }

        @Override
        public final void request(long n) {
            // Requests are ignored; values are passed on as the source emits them.
        }
    }
}
