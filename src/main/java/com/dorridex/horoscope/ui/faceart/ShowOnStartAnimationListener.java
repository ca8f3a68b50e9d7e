package com.dorridex.horoscope.ui.faceart;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the hairstyle as soon as its appear animation starts.
 */
public final class ShowOnStartAnimationListener implements Animation.AnimationListener {
    public final HairstyleShowActivity activity;

    public ShowOnStartAnimationListener(HairstyleShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.hairStyleView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
