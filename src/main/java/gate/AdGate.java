package gate;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * VIP state kept in the app's default prefs: the VIP flag, the bought SKU and the account.
 */
public final class AdGate {

    public static boolean isVip(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("key_is_vip", false);
    }

    public static void setVip(Context context, boolean vip) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("key_is_vip", vip).apply();
    }

    public static void saveSku(Context context, String sku) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("key_vip_sku", sku).apply();
    }

    /**
     * The account stored with a subscription, or "" when none.
     */
    public static String getAccount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("key_account_google", "");
    }
}
