package listeners;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.dorridex.horoscope.ui.faceart.HairstyleShowActivity;

/**
 * Puts the first hairstyle into the hair view in scan mode. The view stays as it is until the
 * face scan places and shows it.
 */
public final class ScanStyleTarget extends CustomTarget<Drawable> {
    public final HairstyleShowActivity activity;

    public ScanStyleTarget(HairstyleShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        activity.hairStyleView.setImageDrawable(resource);
    }
}
