/*
 * Runs on the background executor with the bitmap that captureAndBlur drew. It passes that bitmap
 * to Blur.a, then returns to the UI thread to show it on the blur layer, unhide the snippet and
 * refresh the lock.
 */
package horoscope.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import net.qiujuer.genius.graphics.Blur;

public final class YearBlurTask implements Runnable {
    public final YearFragment fragment;
    public final Bitmap bitmap;
    public final TextView snippetView;
    public final ImageView blurLayer;

    public YearBlurTask(YearFragment yearFragment, Bitmap bitmap, TextView textView, ImageView imageView) {
        this.fragment = yearFragment;
        this.bitmap = bitmap;
        this.snippetView = textView;
        this.blurLayer = imageView;
    }

    @Override
    public void run() {
        // The call's return value is ignored, so the blur layer receives this same bitmap object.
        Blur.a(bitmap, AppUtils.dpToPx(15.0f));
        // Without an activity the UI step is dropped, and the snippet stays INVISIBLE as
        // captureAndBlur left it.
        // Looked up once: the fragment may detach between two lookups.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    snippetView.setVisibility(View.VISIBLE);
                    blurLayer.setImageBitmap(bitmap);
                    fragment.refreshLock();
                }
            });
        }
    }
}
