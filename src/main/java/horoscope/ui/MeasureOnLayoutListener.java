/*
 * One-shot layout listener: after the first global layout it removes itself from the image layer's
 * tree observer and calls HoroscopeMonthFragment.applyBlurLayer to draw the now-measured snippet.
 */
package horoscope.ui;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

public final class MeasureOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageView blurLayer;
    public final HoroscopeMonthFragment owner;
    public final TextView contentView;

    public MeasureOnLayoutListener(HoroscopeMonthFragment owner, ImageView imageView, TextView textView) {
        this.owner = owner;
        blurLayer = imageView;
        contentView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first because global layout fires on every layout pass, and the bitmap work is
        // meant to start once.
        blurLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        HoroscopeMonthFragment.applyBlurLayer(this.owner, contentView, blurLayer);
    }
}
