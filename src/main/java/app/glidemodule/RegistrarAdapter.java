package app.glidemodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/** Base class for {@link ComponentRegistrar} implementations that register nothing. */
public abstract class RegistrarAdapter implements ComponentRegistrar {
    /** Registers no components. */
    @Override
    public final void registerComponents(
            @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // No-op.
    }
}
