/*
 * Checks runtime permissions and, for any not yet granted, starts PermissionActivity with the
 * missing names and parks the caller's callback in a static list. onRequestPermissionsResult must
 * then be called with the outcome. It runs the parked callback, shows a denial toast when the
 * first result is a refusal, and empties the list. When every permission is already held, the
 * callback runs at once with all-granted results and no activity is started.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dorridex.faceart.R;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import app.media.AppUtils;
import app.permission.PermissionActivity;

public final class PermissionUtils {

	/**
	 * Holds at most one callback: each new request clears the list before adding, and a delivered
	 * result clears it and sets it to null.
	 */
	public static ArrayList pendingCallbacks;

	public static boolean hasPermission(
			Context context,
			String permission
	) {
		// Below API 23 permissions are granted at install time, so every check passes.
		return Build.VERSION.SDK_INT < 23
				|| context.checkSelfPermission(permission)
				== PackageManager.PERMISSION_GRANTED;
	}

	public static void requestPermissions(
			@Nullable Activity activity,
			String[] permissions,
			PermissionUtils.PermissionCallback callback
	) {
		// An empty array is rejected with IllegalArgumentException before any check is made.
		if(permissions.length == 0)
			throw new IllegalArgumentException("\u6743\u9650\u4e0d\u80fd\u4e3a\u7a7a");

		// When the activity is not available nothing is requested and the callback is never
		// called; only a warning is logged.
		if(ActivityUtils.isAvailable(activity)) {
			ArrayList permitted_ = new ArrayList();
			String[] allPermissions = permissions;
			int count = permissions.length;

			int index;
			for(index = 0; index < count; ++index) {
				String perm = allPermissions[index];
				if(!hasPermission(activity, perm)) {
					permitted_.add(perm);
				}
			}

			if(permitted_.isEmpty()) {
				Log.d("f", "Permissions granted." + "Call callback.");
				count = permissions.length;
				int[] results = new int[count];

				for(index = 0; index < count; ++index) {
					// 0 equals PackageManager.PERMISSION_GRANTED, so the callback sees one granted
					// result per requested permission, in request order.
					results[index] = 0;
				}

				callback.onResult(results);
			} else {
				String[] missing = new String[permitted_.size()];
				permitted_.toArray(missing);
				// Clearing drops any callback still waiting from an earlier request, so that
				// callback will never be called.
				if(pendingCallbacks == null) {
					pendingCallbacks = new ArrayList();
				} else {
					pendingCallbacks.clear();
				}

				pendingCallbacks.add(callback);
				Intent intent = new Intent(PermissionActivity.ACTION);
				// Only the missing permissions are sent, so the results later passed to
				// onRequestPermissionsResult can be fewer than the permissions first requested.
				intent.putExtra("permissions", missing);
				safeStartActivity(activity, intent);
			}
		} else {
			Log.w("f", "activity is not available.");
		}

	}


	public static void onRequestPermissionsResult(
			Activity activity,
			String[] permissions,
			int[] grantResults
	) {
		// A result that arrives with no pending callback, such as a second delivery, is ignored.
		if(pendingCallbacks != null) {
			Iterator iterator = pendingCallbacks.iterator();

			while(iterator.hasNext()) {
				PermissionUtils.PermissionCallback pendingCallback
						= (PermissionUtils.PermissionCallback)iterator.next();
				if(pendingCallback != null) {
					pendingCallback.onResult(grantResults);
				}
			}

			// Only the first result decides whether the denial toast is shown; a cancelled request
			// has no results and shows none.
			if(grantResults.length > 0 && grantResults[0] != 0 && activity != null) {
				Resources resources = activity.getResources();
				CharSequence denyMsg = resources.getText(R.string.permission_deny);
				AppUtils.showToast(activity, denyMsg);
			}

			pendingCallbacks.clear();
			pendingCallbacks = null;
		}
	}

	// Logs the call and skips a null intent
	public static void safeStartActivity(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if(intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

	public interface PermissionCallback {
		void onResult(int[] grantResults);
	}
}
