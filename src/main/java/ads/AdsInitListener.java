package ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;

/**
 * Logs the result of the Unity Ads start-up.
 */
public final class AdsInitListener implements IUnityAdsInitializationListener {
    public static final AdsInitListener instance = new AdsInitListener();

    @Override
    public final void onInitializationComplete() {
        Log.d("AdsInitListener", "Unity Ads initialized.");
    }
}
