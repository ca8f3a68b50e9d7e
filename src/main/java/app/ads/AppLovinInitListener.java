/*
 * Receives the AppLovin MAX SDK's initialization callback for a MaxAdManager. It writes an info
 * line prefixed with that manager's logTag, then passes the SDK configuration on to the wrapped
 * listener.
 */
package app.ads;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import log.LogUtils;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final MaxAdManager manager;
    /**
     * Optional; when it is null the callback only logs.
     */
    public final AppLovinSdk.SdkInitializationListener delegate;

    public AppLovinInitListener(MaxAdManager maxAdManager, AppLovinSdk.SdkInitializationListener sdkInitializationListener) {
        this.manager = maxAdManager;
        this.delegate = sdkInitializationListener;
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.manager.logTag);
        sb.append("MAX initialized.");
        LogUtils.info(sb.toString());
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = this.delegate;
        if (sdkInitializationListener != null) {
            sdkInitializationListener.onSdkInitialized(appLovinSdkConfiguration);
        }
    }
}
