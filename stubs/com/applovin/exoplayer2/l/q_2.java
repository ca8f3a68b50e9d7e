// Stand-in for the log helper of the ExoPlayer copy inside the AppLovin SDK,
// called by android.support.v4.media.b_2. Writes to the Android log.
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q_2 {

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
