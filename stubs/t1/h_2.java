// Stand-in for Jackson's JavaType: only the raw class field b that deser.* read.
package t1;

public abstract class h_2 {

    /** The raw class of this type. */
    public Class<?> b;
}
