/*
 * Each animation frame, applies the ValueAnimator's current value as a rotation in degrees to
 * every view in the array, so all of them turn together; a null value is skipped, and the value
 * must be an Integer.
 */
package lookalike;

import android.animation.ValueAnimator;
import android.view.View;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View[] views;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue != null) {
            int intValue = (Integer) animatedValue;
            for (View view : this.views) {
                view.setRotation(intValue);
            }
        }
    }

    public RotationUpdateListener(View[] views) {
        this.views = views;
    }
}
