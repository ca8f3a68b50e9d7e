package app.concurrent;

/**
 * Marker interface with two type parameters.
 */
public interface Marker<T1, T2> {
}
