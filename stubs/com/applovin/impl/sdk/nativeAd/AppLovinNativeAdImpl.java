// Stand-in for the AppLovin SDK's native ad (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl): what
// AppLovinMediaView reads from it; it also serves as the view's click listener.
package com.applovin.impl.sdk.nativeAd;

import android.net.Uri;
import android.view.View;

public abstract class AppLovinNativeAdImpl implements View.OnClickListener {

    public abstract Uri getMainImageUri();

    public abstract com.applovin.impl.c.a_2 getVastAd();
}
