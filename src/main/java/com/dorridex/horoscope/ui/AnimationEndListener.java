/*
 * Listener attached to the splash width animation; its end callback does nothing.
 */
package com.dorridex.horoscope.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// 动画结束监听器
public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
