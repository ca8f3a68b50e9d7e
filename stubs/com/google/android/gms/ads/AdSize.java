// Stand-in for Google Mobile Ads' AdSize: a type only.
package com.google.android.gms.ads;

public final class AdSize {
}
