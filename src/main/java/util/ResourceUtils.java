package util;

import android.content.Context;

import app.ads2.HoroscopeApp;

/**
 * Looks up resource ids by name, e.g. ("com.dorridex.faceart", "drawable", "icon_aries").
 */
public final class ResourceUtils {

    /**
     * Returns 0 when no such resource exists.
     */
    public static int getIdentifier(String packageName, String type, String name) {
        Context context = HoroscopeApp.instance.context;
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
