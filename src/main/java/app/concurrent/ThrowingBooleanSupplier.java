package app.concurrent;

/**
 * A boolean supplier that can throw any exception.
 */
public interface ThrowingBooleanSupplier {

    /**
     * Return a boolean value.
     *
     * @return a boolean value.
     * @throws Exception if something goes wrong.
     */
    boolean getAsBoolean() throws Exception;
}
