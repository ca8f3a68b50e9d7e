// Stand-in for the Mintegral SDK controller: the
// instance accessor and app id that android.support.v4.media.e_2 reads. The SDK is not part of this build.
package com.mbridge.msdk.foundation.controller;

public abstract class a_2 {

    public static a_2 d() {
        throw new UnsupportedOperationException();
    }

    public abstract String g();
}
