package com.dorridex.horoscope.ui;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * Slides the astrolabe image to the left by half of its width.
 */
public final class AstrolabeSlideTask implements Runnable {

    public final ImageView view;

    public AstrolabeSlideTask(ImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Runs after layout, so getWidth() is measured. A view 400 px wide ends at translationX
        // -200.
        final ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(
                view, "translationX", 0, -view.getWidth() / 2.0F
        );
        slideAnimation.setDuration(300);
        slideAnimation.start();
    }
}
