package app.concurrent;

/**
 * A functional interface that can throw any exception.
 */
public interface ThrowingBiConsumer<T1, T2> {

    /**
     * Consumes the given values.
     *
     * @param argument1 The argument.
     * @param argument2 The argument.
     */
    void accept(T1 argument1, T2 argument2) throws Exception;

}
