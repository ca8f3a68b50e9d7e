/*
 * Shows a help screen under a status-bar spacer. The user can leave it only through the dismiss
 * view, because back presses are ignored.
 */
package com.dorridex.horoscope.ui.face;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorridex.faceart.R;

import ui.ViewUtil;

import base.BaseActivity;

public class FaceHelpActivity extends BaseActivity {
    public static final int DEFAULT_TYPE

        = 0;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_help;
    }

    /**
     * The empty body swallows the back key, so dismiss is the only way to close this screen.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void initViews() {
        // Fix status bar
        View statusBarSpace = findViewById(R.id.space);
        ViewUtil.setHeight(statusBarSpace, ViewUtil.getStatusBarHeight());
        // The activity itself is the click listener, and dismiss finishes it in onViewClick.
        findViewById(R.id.dismiss).setOnClickListener(this);
    }

    @Override
    public final void onViewClick(int viewId) {
        if (viewId == R.id.dismiss) {
            finish();
        }
    }
}
