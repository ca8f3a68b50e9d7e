// Stand-in for the AppLovin SDK's internal core object: the logger
// accessor AppLovinMediaView calls.
package com.applovin.impl.sdk;

public abstract class o_2 {

    public abstract x_2 M();
}
