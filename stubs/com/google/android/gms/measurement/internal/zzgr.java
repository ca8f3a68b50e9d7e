// Stand-in for a Firebase Analytics internal listener type (gms.measurement.internal.zzgr):
// used only as a parameter type.
package com.google.android.gms.measurement.internal;

public interface zzgr {
}
