package ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar helpers: screens put a spacer of the status bar height at the top.
 */
public final class ViewUtil {

    /**
     * Height of the system status bar in pixels, or 0 when the system has no such dimension.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Sets the top margin; the view must sit in a parent with margin layout params.
     */
    public static void setTopMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }
}
