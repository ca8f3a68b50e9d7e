// Stand-in for the Mintegral SDK setting lookup: the call
// android.support.v4.media.e_2 makes.
package com.mbridge.msdk.c;

public abstract class b_2 {

    public abstract a_2 b(String appId);
}
