package app.glidemodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/** Registers components with Glide's {@link Registry}. */
@Deprecated
public interface ComponentRegistrar {
    /** Registers or replaces components in the given registry. */
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
