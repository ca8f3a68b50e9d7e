/*
 * Background job that passes a snippet bitmap to Blur.a off the main thread. On the UI thread it
 * then puts that same bitmap into the image layer, shows the text view again and lets the month
 * fragment reapply its lock state.
 */
package horoscope.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.qiujuer.genius.graphics.Blur;

import app.util.AppUtils;

public final class BlurTask implements Runnable {
    public final ImageView blurLayer;
    public final Bitmap bitmap;
    public final TextView contentView;
    public final HoroscopeMonthFragment owner;


    public BlurTask(HoroscopeMonthFragment panelFragment, Bitmap bitmap, TextView textView, ImageView imageView) {
        owner = panelFragment;
        this.bitmap = bitmap;
        contentView = textView;
        blurLayer = imageView;
    }

    @Override
    public final void run() {
        // The second argument is 15 dp converted to pixels by AppUtils.dpToPx, so it scales with
        // screen density.
        Blur.a(bitmap, AppUtils.dpToPx(15.0f));
        // Looked up once: the fragment may detach between two lookups.
        Activity activity = owner.getActivity();
        // A detached fragment has no activity; the UI step is then skipped and the bitmap is never
        // shown.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Undoes the INVISIBLE set in applyBlurLayer. The lock
                    // state then decides what actually shows.
                    contentView.setVisibility(View.VISIBLE);
                    blurLayer.setImageBitmap(bitmap);
                    owner.updateLockState();
                }
            });
        }
    }
}
