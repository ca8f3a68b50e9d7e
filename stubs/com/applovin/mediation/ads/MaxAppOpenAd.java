// Stand-in for AppLovin MAX's MaxAppOpenAd: a full-screen ad (see FullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenAd<MaxAdListener> {

    public MaxAppOpenAd(String adUnitId, Context context) {
        super(context);
    }
}
