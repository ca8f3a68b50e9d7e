// Stand-in for the IAB OMID SDK's display info (renamed app.sdk.display.DisplayInfo): the values
// app.media.AppUtils.init sets.
package app.sdk.display;

import android.view.WindowManager;

public final class DisplayInfo {

    public static float density;

    public static WindowManager windowManager;
}
