// Stand-in for a Firebase Analytics internal listener type (gms.measurement.internal.zzgs):
// used only as a parameter type.
package com.google.android.gms.measurement.internal;

public interface zzgs {
}
