package app.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

import app.ads2.HoroscopeApp;

public final class NetworkUtils {

	/**
	 * Needs HoroscopeApp.instance to be set, and returns false when the service is missing or no
	 * network is active.
	 */
	@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
	public static boolean isNetworkConnected() {
		ConnectivityManager connectivityManager =
				(ConnectivityManager)HoroscopeApp.instance.application
						.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		if(connectivityManager != null)
			info = connectivityManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
