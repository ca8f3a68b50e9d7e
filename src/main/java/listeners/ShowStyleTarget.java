package listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.dorridex.horoscope.ui.faceart.HairstyleShowActivity;

/**
 * Puts the first hairstyle into the hair view in show mode, where no face scan runs, and shows
 * it.
 */
public final class ShowStyleTarget extends CustomTarget<Drawable> {
    public final HairstyleShowActivity activity;

    public ShowStyleTarget(HairstyleShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        activity.hairStyleView.setImageDrawable(resource);
        activity.hairStyleView.setVisibility(View.VISIBLE);
    }
}
