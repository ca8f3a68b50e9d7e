/*
 * Applies each animated integer to the splash app-name view's layout width. It reads the target
 * width and layout params from the WidthAnimator that created it. The last value and last update
 * time are shared through fields on SplashActivity. Repeated values are skipped, and values short
 * of the target are applied at most every 50 ms.
 */
package com.dorridex.horoscope.ui;

import android.animation.ValueAnimator;

// 动画更新监听器
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WidthAnimator widthAnimator;
    public final int measuredWidth;

    public AnimationUpdateListener(WidthAnimator widthAnimator, int measuredWidth) {
        this.widthAnimator = widthAnimator;
        this.measuredWidth = measuredWidth;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final Object animatedValue = animation.getAnimatedValue();

        // 避免重复值更新
        if (widthAnimator.splashActivity.lastAnimatedValue == animatedValue) return;

        // 限制更新频率，至少间隔50ms，最终值除外
        if (System.currentTimeMillis() - widthAnimator.splashActivity.lastUpdateTime < 50 && (int) animatedValue < measuredWidth) return;

        widthAnimator.splashActivity.lastUpdateTime = System.currentTimeMillis();
        widthAnimator.splashActivity.lastAnimatedValue = animatedValue;

        widthAnimator.params.width = (int) animatedValue;
        widthAnimator.splashActivity.mTvAppName.setLayoutParams(widthAnimator.params);
    }
}
