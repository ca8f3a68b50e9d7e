/*
 * Static string, int and boolean access to one shared SharedPreferences object; each write makes
 * its own edit and calls apply, so it lands in memory at once and reaches disk in the background.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences, set by HoroscopeApp at start-up.
 */
public final class PrefsHelper {
    /**
     * Null until it is assigned, so any call made before that throws a NullPointerException.
     */
    public static SharedPreferences sharedPreferences;

    public static void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored.
     */
    public static String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }
}
