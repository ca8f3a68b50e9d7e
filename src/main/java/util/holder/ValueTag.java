/*
 * Marker interface with type parameter R and no methods.
 */
package util.holder;

public interface ValueTag<R> {

}
