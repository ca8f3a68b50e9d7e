// Stand-in for the IAB OMID SDK's device info (renamed app.sdk.core.DeviceInfo): the constructor and the
// UiModeManager that app.media.AppUtils.init sets.
package app.sdk.core;

import android.app.UiModeManager;

public class DeviceInfo {

    public static UiModeManager uiModeManager;
}
