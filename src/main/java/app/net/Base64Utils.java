package app.net;

import android.util.Base64;

/**
 * Base64 helper used by app.media.AppUtils.decodeBase64ToFile.
 */
public final class Base64Utils {

    /**
     * Decodes standard Base64 text; malformed input throws IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
