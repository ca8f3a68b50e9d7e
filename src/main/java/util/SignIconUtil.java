package util;

import android.content.Context;

import app.ads2.UserSession;

/**
 * Icon of the user's sign: the drawable named after the sign in lower case, e.g. aries, the same
 * icons as the sign choosers.
 */
public final class SignIconUtil {

    public static int getSignIcon(Context context) {
        String name = UserSession.getZodiacSign().toLowerCase();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
