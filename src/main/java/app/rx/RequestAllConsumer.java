package app.rx;

/**
 * Requests an unbounded number of items from the given subscription.
 */
public enum RequestAllConsumer implements a8.f_2 {
    INSTANCE;

    /**
     * Long.MAX_VALUE requests without bound. o must be an ma.c_2, or the cast throws.
     */
    @Override
    public final void accept(Object o) throws Exception {
        ((ma.c_2) o).request(Long.MAX_VALUE);
    }
}
