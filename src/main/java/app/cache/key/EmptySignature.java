package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import v.f_2;

/**
 * A single shared instance that contributes no bytes to any digest.
 */
public final class EmptySignature implements f_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final String toString() {
        return "EmptySignature";
    }

    @Override
    public final void a(@NonNull final MessageDigest messageDigest) {
    }
}
