package app.concurrent;

/**
 * A functional interface that can throw any exception.
 */
public interface ThrowingCallable3<T1, T2, T3, R> {
    /**
     * Computes a result.
     *
     * @return The result.
     */
    Object apply() throws Exception;

}
