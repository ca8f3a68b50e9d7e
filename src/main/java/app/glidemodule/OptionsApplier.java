package app.glidemodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/** Applies custom options to a {@link GlideBuilder}. */
@Deprecated
public interface OptionsApplier {
    /** Applies options to the given builder. */
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
