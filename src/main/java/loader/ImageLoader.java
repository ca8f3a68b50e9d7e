/*
 * Two static helpers: a Glide load of a path into an ImageView, tied to the context's lifecycle,
 * and a check that an activity is neither finishing nor destroyed.
 */
package loader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows picture files in ImageViews through Glide.
 */
public final class ImageLoader {

    public static void loadImage(Context context, ImageView view, String path) {
        Glide.with(context).load(path).into(view);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
