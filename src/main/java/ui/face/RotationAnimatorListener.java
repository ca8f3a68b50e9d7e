/*
 * Applies each animated value as the rotation of every view in the array, so one animator turns
 * them all together.
 */
package ui.face;

import android.animation.ValueAnimator;
import android.view.View;

public final class RotationAnimatorListener
    implements ValueAnimator.AnimatorUpdateListener
{
    public final View[] views;

    public RotationAnimatorListener(View[] views) { this.views = views; }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) { Object value = animation.getAnimatedValue();
        if (value == null) return;
        // Unboxing needs an Integer, so the animator must produce int values; rotation is set in
        // degrees.
        int rot = (int) value;
        for (int i = 0, end = views.length; i < end; i++) {
            views[i].setRotation(rot);
        }
    }
}
