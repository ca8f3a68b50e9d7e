// Stand-in for the AppLovin SDK's VAST ad: the video URI accessor
// AppLovinMediaView calls.
package com.applovin.impl.c;

import android.net.Uri;

public abstract class a_2 {

    public abstract Uri h();
}
