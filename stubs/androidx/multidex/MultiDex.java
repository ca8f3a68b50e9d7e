// Stand-in for androidx.multidex.MultiDex: the runtime of API 21 and later loads all dex files
// itself, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
