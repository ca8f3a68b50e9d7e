// Stand-in for a Mintegral SDK log helper, called by
// android.support.v4.media.d. Writes to the Android log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class y_2 {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
