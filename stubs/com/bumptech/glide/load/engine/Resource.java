// Stand-in for Glide's Resource: what data.buffer.ByteArrayResource implements.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {

    /** The class of the wrapped resource. */
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
