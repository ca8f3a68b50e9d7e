/*
 * Shows the system permission dialog for the names in the "permissions" string-array extra, passes
 * the outcome to PermissionUtils, then finishes, so each launch asks once.
 */
package app.permission;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.PermissionUtils;

/**
 * Asks for the permissions in the "permissions" extra and hands the result to PermissionUtils.
 */
public class PermissionActivity extends Activity {
    public static final String ACTION = "com.dorridex.faceart.action.REQUEST_PERMISSIONS";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 1 is not checked in the result handler, which forwards every answer it
        // gets.
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults);
        // Finishing right after forwarding ends the screen once the answer has been handled.
        finish();
    }
}
