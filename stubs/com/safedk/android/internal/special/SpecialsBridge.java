// Stand-in for SafeDK's SpecialsBridge: a no-op.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public final class SpecialsBridge {
    private SpecialsBridge() {
    }

    public static void maxAdViewDestroy(MaxAdView adView) {
    }
}
