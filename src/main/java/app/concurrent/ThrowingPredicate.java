package app.concurrent;

/**
 * A predicate that can throw any exception.
 */
public interface ThrowingPredicate<T> {

    /**
     * Return a {@code boolean} value.
     *
     * @return a {@code boolean} value.
     * @throws Exception if something goes wrong.
     */
    boolean test(T value) throws Exception;
}
