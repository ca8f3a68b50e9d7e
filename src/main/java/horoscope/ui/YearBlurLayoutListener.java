/*
 * Runs the yearly snippet capture and blur once, after the blur layer's first global layout, when
 * the snippet text view has been measured.
 */
package horoscope.ui;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

public final class YearBlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final YearFragment fragment;
    public final ImageView blurLayer;
    public final TextView snippetView;

    public YearBlurLayoutListener(YearFragment yearFragment, ImageView imageView, TextView textView) {
        this.fragment = yearFragment;
        this.blurLayer = imageView;
        this.snippetView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener unregisters itself first, so later layout passes never repeat the capture
        // or queue another blur task.
        blurLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        YearFragment.captureAndBlur(fragment, snippetView, blurLayer);
    }
}
