package app.cache.key;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import s0.k_2;

import v.f_2;

/**
 * Pairs a key with an integer index; two instances are equal only when both the index and the
 * wrapped key match.
 */
public final class IndexedKey implements f_2 {

    public final int index;

    public final f_2 key;

    public IndexedKey(final int index, final f_2 key) {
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
        return k_2.f(key, index);
    }

    @Override
    public final void a(@NonNull final MessageDigest messageDigest) {
        this.key.a(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.index).array());
    }
}
