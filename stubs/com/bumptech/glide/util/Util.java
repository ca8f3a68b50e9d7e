// Stand-in for Glide's Util: the hash combiner app.cache.key.IndexedKey calls.
package com.bumptech.glide.util;

public final class Util {

    /** Combines the hash of object into the running hash accumulator. */
    public static int hashCode(Object object, int accumulator) {
        return accumulator * 31 + (object == null ? 0 : object.hashCode());
    }
}
