/*
 * Adapts a delegate to the zzhy interface by forwarding every call with its arguments unchanged
 * and returning the delegate's result where there is one. It keeps no state beyond the delegate,
 * so behaviour, threading and null handling all come from the delegate.
 */
package app.measurement.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzhy {
    /**
     * Set once in the constructor and not checked for null, so a null delegate fails only on the
     * first forwarded call.
     */
    public final zzef delegate;

    public MeasurementBridge(zzef delegate) {
        this.delegate = delegate;
    }

    @Override public final int zza(String valueName) { return delegate.zza(valueName); }
    @Override public final long zzb() { return delegate.zzb(); }
    /**
     * Interface and delegate names do not pair one to one: zzg goes to zzi, and zzh through zzk go
     * to zzm through zzp, so check each pairing before renaming or reordering.
     */
    @Override public final @Nullable Object zzg(int valueExpiredConfigurationType) { return delegate.zzi(valueExpiredConfigurationType); }
    @Override public final @Nullable String zzh() { return delegate.zzm(); }
    @Override public final @Nullable String zzi() { return delegate.zzn(); }
    @Override public final @Nullable String zzj() { return delegate.zzo(); }
    @Override public final @Nullable String zzk() { return delegate.zzp(); }
    @Override public final List zzm(@Nullable String conditionalUserProperty, @Nullable String valueName) { return delegate.zzq(conditionalUserProperty, valueName); }
    @Override public final Map zzo(@Nullable String scope, @Nullable String valueName, boolean includeAll) { return delegate.zzr(scope, valueName, includeAll); }
    /**
     * zzp, zzr, zzu and zzx forward to zzv, zzx, zzC and zzP; zzu and zzx take the same listener
     * type but reach different delegate methods.
     */
    @Override public final void zzp(String valueName) { delegate.zzv(valueName); }
    @Override public final void zzq(String parameterName, @Nullable String expressionValue, @Nullable Bundle valueBundle) { delegate.zzw(parameterName, expressionValue, valueBundle); }
    @Override public final void zzr(String valueName) { delegate.zzx(valueName); }
    @Override public final void zzs(String parameterName, String expressionValue, Bundle valueBundle) { delegate.zzz(parameterName, expressionValue, valueBundle); }
    /**
     * Same forwarding as zzs, plus a long passed through to zzA.
     */
    @Override public final void zzt(String parameterName, String expressionValue, Bundle valueBundle, long valueId) { delegate.zzA(parameterName, expressionValue, valueBundle, valueId); }
    @Override public final void zzu(zzgs eventListener) { delegate.zzC(eventListener); }
    @Override public final void zzv(Bundle valueBundle) { delegate.zzE(valueBundle); }
    @Override public final void zzw(zzgr listener) { delegate.zzK(listener); }
    @Override public final void zzx(zzgs eventListener) { delegate.zzP(eventListener); }
}
