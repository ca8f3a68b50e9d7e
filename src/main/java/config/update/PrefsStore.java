package config.update;

import android.content.Context;

/**
 * Versions and MD5s of downloaded config files, in the "config_update" preferences.
 */
public final class PrefsStore {

    public static String get(Context context, String key) {
        return context.getSharedPreferences("config_update", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences("config_update", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
