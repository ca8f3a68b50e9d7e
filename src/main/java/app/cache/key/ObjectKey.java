/*
 * Wraps any non-null object as a Glide key: equality and hash follow the wrapped object, and the
 * disk cache digest uses its string form.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull final Object object) {
        // A null argument throws NullPointerException here, so the other methods use object
        // without checks.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ObjectKey) {
            final ObjectKey objectKey = (ObjectKey) o;
            return this.object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        // The toString text is encoded with Key's CHARSET, so objects with equal strings share a
        // disk entry even when equals differs.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }
}
