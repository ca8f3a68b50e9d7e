// Stand-in for android.support.multidex.MultiDex: the runtime of API 21 and later loads all dex
// files itself, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
