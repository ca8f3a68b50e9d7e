package style;

import android.graphics.Typeface;

/**
 * App-wide text style of toast-like messages, set up in AppContext.
 */
public final class TextStyleConfig {
    public static int textColor;
    public static int errorColor;
    public static int infoColor;
    public static int successColor;
    public static int warningColor;
    public static Typeface typeface;
    public static int textSize;
    public static boolean tintIcon;
}
