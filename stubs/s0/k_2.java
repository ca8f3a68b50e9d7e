// Stand-in for Glide's Util: the hash combiner app.cache.key.IndexedKey calls.
package s0;

public final class k_2 {

    /** Combines the hash of object into the running hash accumulator. */
    public static int f(Object object, int accumulator) {
        return accumulator * 31 + (object == null ? 0 : object.hashCode());
    }
}
