/*
 * Declares no methods; its type parameter T appears nowhere in the body.
 */
package binding;

public interface Marker<T> {
}
