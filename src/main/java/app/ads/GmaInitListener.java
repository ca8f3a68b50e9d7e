/*
 * Logs the initialization status the Google Mobile Ads SDK reports once start-up finishes; it
 * changes no state.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import log.LogUtils;

public final class GmaInitListener implements OnInitializationCompleteListener {
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        LogUtils.info("onInitializationComplete:" + initializationStatus.toString());
    }
}
