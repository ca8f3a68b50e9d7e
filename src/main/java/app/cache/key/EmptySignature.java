/*
 * Provides one shared Glide key whose digest update adds no bytes, so it leaves any disk cache key
 * it is part of unchanged.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final String toString() {
        return "EmptySignature";
    }

    @Override
    public final void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
    }
}
