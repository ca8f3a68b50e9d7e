// Stand-in for Glide's Resource: what data.buffer.ByteArrayResource implements.
package y;

public interface w_2<Z> {

    /** The class of the wrapped resource (getResourceClass). */
    Class<Z> b();

    Z get();

    int getSize();

    void recycle();
}
