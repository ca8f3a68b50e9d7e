// Stand-in for Google Mobile Ads' LoadAdError: the stand-ins never fail to load, so none is made.
package com.google.android.gms.ads;

public class LoadAdError {
}
