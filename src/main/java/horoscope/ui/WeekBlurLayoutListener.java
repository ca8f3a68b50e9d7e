/*
 * Runs the snippet capture and blur once, after the blur layer's first global layout, when the
 * snippet text view has a measured size to copy.
 */
package horoscope.ui;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

public final class WeekBlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeekFragment fragment;
    public final ImageView blurLayer;
    public final TextView snippetView;

    public WeekBlurLayoutListener(WeekFragment fragment, ImageView blurLayer, TextView textView) {
        this.fragment = fragment;
        this.blurLayer = blurLayer;
        this.snippetView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so later layout passes never capture or start another
        // background task.
        blurLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        WeekFragment.captureAndBlur(fragment, snippetView, blurLayer);
    }
}
