/*
 * Holds two shared singletons: an untyped empty holder and an empty ValueTag.
 */
package util.holder;

public final class EmptyHolder<R> {


    public static final EmptyHolder<?> empty = new EmptyHolder<>();
    public static final EmptyValue emptyValue = new EmptyValue<>();


    public static final class EmptyValue<R> implements ValueTag<R> {

    }
}
