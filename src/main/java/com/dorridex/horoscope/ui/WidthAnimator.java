/*
 * Runnable that expands the splash app name from 1 pixel to its measured width over 5000 ms. It
 * stores the animator in SplashActivity and drives it through AnimationUpdateListener.
 */
package com.dorridex.horoscope.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

// 应用名宽度展开动画
public final class WidthAnimator implements Runnable {
    public final SplashActivity splashActivity;
    public final ViewGroup.LayoutParams params;

    public WidthAnimator(SplashActivity splashActivity, ViewGroup.LayoutParams params) {
        this.splashActivity = splashActivity;
        this.params = params;
    }

    @Override
    public void run() {
        // Only the first run starts an animation; later runs return once the animator field is
        // set.
        if (splashActivity.widthAnimator != null) return;

        final int measuredWidth = splashActivity.mTvAppName.getMeasuredWidth();
        // The measured width is read before shrinking the view to 1 pixel, so it stays the
        // animation's end value.
        splashActivity.mTvAppName.setWidth(1);

        splashActivity.widthAnimator = ValueAnimator.ofInt(1, measuredWidth).setDuration(5000);
        splashActivity.widthAnimator.addUpdateListener(new AnimationUpdateListener(this, measuredWidth));
        splashActivity.widthAnimator.addListener(new AnimationEndListener());
        splashActivity.widthAnimator.start();
    }
}
