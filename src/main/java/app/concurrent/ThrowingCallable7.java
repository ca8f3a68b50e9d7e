package app.concurrent;

/**
 * A functional interface that can throw any exception.
 */
public interface ThrowingCallable7<T1, T2, T3, T4, T5, T6, T7, R> {
    /**
     * Computes a result.
     *
     * @return The result.
     */
    Object apply() throws Exception;

}
