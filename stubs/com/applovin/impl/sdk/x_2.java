// Stand-in for the AppLovin SDK's internal logger: the call
// android.support.v4.media.a_2 makes.
package com.applovin.impl.sdk;

public abstract class x_2 {

    public abstract void b(String tag, String message);
}
