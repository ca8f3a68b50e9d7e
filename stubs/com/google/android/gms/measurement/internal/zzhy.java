// Stand-in for a Firebase Analytics internal interface (gms.measurement.internal.zzhy): the
// methods app.measurement.bridge.MeasurementBridge implements.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzhy {

    int zza(String name);

    long zzb();

    Object zzg(int type);

    String zzh();

    String zzi();

    String zzj();

    String zzk();

    List zzm(String origin, String name);

    Map zzo(String origin, String name, boolean includeInternal);

    void zzp(String name);

    void zzq(String name, String origin, Bundle params);

    void zzr(String name);

    void zzs(String origin, String name, Bundle params);

    void zzt(String origin, String name, Bundle params, long timestamp);

    void zzu(zzgs listener);

    void zzv(Bundle params);

    void zzw(zzgr interceptor);

    void zzx(zzgs listener);
}
