/*
 * Declares a generic source that returns a value of type T on each call to get.
 */
package app.provider;

public interface Provider<T> {
    T get();
}
