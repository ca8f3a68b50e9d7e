/*
 * Declares a nested callback type that hands consumers a provider instead of a bare value.
 */
package app.async;

/** Generic result-callback interfaces. */
public interface AsyncCallbacks<T> {

    /** Receives a {@link ValueProvider} that may be queried for the produced value. */
    interface Callback<T> {
        void accept(ValueProvider<T> provider);
    }
}
