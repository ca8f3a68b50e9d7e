// Stand-in for a Firebase Analytics internal (gms.measurement.internal.zzfr): the logger chain
// zzay().zzd()/zzj()/zzk().zza(message) that the outlines in android.support.v4.media call. The nested type
// names are ours; the code does not name them.
package com.google.android.gms.measurement.internal;

public abstract class zzfr {

    /** The SDK's logger. */
    public abstract Logger zzay();

    public interface Logger {

        LevelLog zzd();

        LevelLog zzj();

        LevelLog zzk();
    }

    /** Log output at one level. */
    public interface LevelLog {

        void zza(String message);
    }
}
