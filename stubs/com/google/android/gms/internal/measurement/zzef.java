// Stand-in for a Firebase Analytics internal (gms.internal.measurement.zzef): the calls that
// app.measurement.bridge.MeasurementBridge forwards to it. The real work is the SDK's.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;

import java.util.List;
import java.util.Map;

public abstract class zzef {

    public abstract int zza(String name);

    public abstract long zzb();

    public abstract Object zzi(int type);

    public abstract String zzm();

    public abstract String zzn();

    public abstract String zzo();

    public abstract String zzp();

    public abstract List zzq(String origin, String name);

    public abstract Map zzr(String origin, String name, boolean includeInternal);

    public abstract void zzv(String name);

    public abstract void zzw(String name, String origin, Bundle params);

    public abstract void zzx(String name);

    public abstract void zzz(String origin, String name, Bundle params);

    public abstract void zzA(String origin, String name, Bundle params, long timestamp);

    public abstract void zzC(zzgs listener);

    public abstract void zzE(Bundle params);

    public abstract void zzK(zzgr interceptor);

    public abstract void zzP(zzgs listener);
}
