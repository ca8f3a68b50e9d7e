/*
 * Declares a one-method supplier, the type Callback.accept receives.
 */
package app.async;

/** A source of a value. */
public interface ValueProvider<T> {
    T get();
}
