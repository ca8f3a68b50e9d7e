package app.concurrent;

/**
 * A functional interface that can throw any exception.
 */
public interface ThrowingConsumer<T> {

    /**
     * Consumes the given value.
     *
     * @param value The value.
     */
    void accept(T value) throws Exception;

}
