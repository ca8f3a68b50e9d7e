package app.glidemodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/** Base class whose option and component hooks both do nothing. */
public abstract class GlideModuleAdapter extends RegistrarAdapter implements OptionsApplier {

    /** Applies no options. */
    @Override
    public final void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // No-op.
    }
}
