// Stand-in for AppLovin MAX's MaxAd: an empty token for a loaded ad.
package com.applovin.mediation;

public class MaxAd {
}
