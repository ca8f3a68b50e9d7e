// Stand-in for a Mintegral SDK report event and its builder,
// built by android.support.v4.media.f_2. Building it is the SDK's work and is not part of this build.
package com.mbridge.msdk.foundation.same.report;

public abstract class n_2 {

    public static final class a_2 {

        public a_2(String key) {
        }

        public n_2 a() {
            throw new UnsupportedOperationException();
        }
    }
}
