/*
 * Pairs a Glide key with an integer index, so entries that share a key but differ by index hash,
 * compare and digest as distinct keys.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class IndexedKey implements Key {

    public final int index;

    public final Key key;

    public IndexedKey(final int index, final Key key) {
        this.index = index;
        this.key = key;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof IndexedKey)) {
            return false;
        }
        final IndexedKey other = (IndexedKey) o;
        return this.index == other.index && this.key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(key, index);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The index goes in as four big-endian bytes after the wrapped key's bytes; for example,
        // index 1 adds the bytes 0, 0, 0, 1.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.index).array());
    }
}
