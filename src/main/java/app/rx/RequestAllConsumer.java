package app.rx;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

/**
 * Requests an unbounded number of items from the given subscription.
 */
public enum RequestAllConsumer implements Consumer {
    INSTANCE;

    /**
     * Long.MAX_VALUE requests without bound. o must be a Subscription, or the cast throws.
     */
    @Override
    public final void accept(Object o) throws Exception {
        ((Subscription) o).request(Long.MAX_VALUE);
    }
}
