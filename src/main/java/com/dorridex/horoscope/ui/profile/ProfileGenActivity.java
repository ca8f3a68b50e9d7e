/*
 * Shows a loading screen: it hides the four hint views, fills the outer ring to 100, calls
 * UserSession.loadDailyFortune, and posts a LoadingRunnable that receives this activity. The
 * fields are public and startBlinkAnimation is static, so code outside this class can drive the
 * progress, the hints and the blink. Only one blink runs through the stored animator, because each
 * new blink cancels the previous one, and onDestroy cancels the last.
 */
package com.dorridex.horoscope.ui.profile;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.dorridex.faceart.R;

import base.BaseActivity;

import app.ads2.UserSession;

import task.LoadingRunnable;

public class ProfileGenActivity extends BaseActivity {

    public CircleProgressBar progressBar;
    public View hint1, hint2, hint3, hint4;
    public int step;
    public ObjectAnimator alphaAnimator;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_profile_pre;
    }

    @Override
    public final void initView() {
        hint1 = findViewById(R.id.hint1);
        hint2 = findViewById(R.id.hint2);
        hint3 = findViewById(R.id.hint3);
        hint4 = findViewById(R.id.hint4);
        hint1.setVisibility(View.INVISIBLE);
        hint2.setVisibility(View.INVISIBLE);
        hint3.setVisibility(View.INVISIBLE);
        hint4.setVisibility(View.INVISIBLE);
        CircleProgressBar progressFrame = findViewById(R.id.progress_frame);
        progressFrame.setProgress(100);
        progressBar = findViewById(R.id.progress);
        // The runnable is posted through the progress bar, so it runs on the UI thread about 150
        // ms later.
        progressBar.postDelayed(new LoadingRunnable(this), 150L);
        UserSession.loadDailyFortune();
    }

    /**
     * The view's alpha goes 0 → 1 → 0.1 over 1500 ms and restarts at 0, so each cycle ends with a
     * small jump from 0.1 to 0.
     */
    public static void startBlinkAnimation(ProfileGenActivity activity, View view) {
        // Cancelling leaves the previously blinking view at whatever alpha it had reached.
        if (activity.alphaAnimator != null) {
            activity.alphaAnimator.cancel();
        }
        activity.alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1, 0.1f);
        activity.alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        activity.alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        activity.alphaAnimator.setInterpolator(new LinearInterpolator());
        activity.alphaAnimator.setDuration(1500);
        activity.alphaAnimator.start();
    }

    /**
     * The blink repeats until cancelled, so it ends with the screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
    }
}
