package app.concurrent;

/**
 * A functional interface that can throw any exception.
 */
public interface ThrowingBiFunction<T1, T2, R> {
    /**
     * Applies the given arguments.
     *
     * @param argument1 The argument.
     * @param argument2 The argument.
     * @return The result.
     */
    R apply(T1 argument1, T2 argument2) throws Exception;

}
