// Stand-in for a shared helper the app calls: debug log of a message followed by a number.
package androidx.core.graphics.drawable;

import android.util.Log;

public final class a_2 {

    public static void a(String msg, int value, String tag) {
        Log.d(tag, msg + value);
    }
}
