package app.concurrent;

/**
 * A functional interface that can throw any exception.
 */
public interface ThrowingCallable8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    /**
     * Computes a result.
     *
     * @return The result.
     */
    Object apply() throws Exception;

}
