// Stand-in for AppLovin MAX's MaxAdViewAdListener: the banner listener, with nothing beyond MaxAdListener.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
}
