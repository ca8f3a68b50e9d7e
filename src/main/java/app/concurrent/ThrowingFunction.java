package app.concurrent;

/**
 * A functional interface that can throw any exception.
 */
public interface ThrowingFunction<T, R> {
    /**
     * Applies this function to the given value.
     *
     * @return The result.
     */
    R apply(T t) throws Exception;

}
