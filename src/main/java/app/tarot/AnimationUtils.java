package app.tarot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * View animations for the tarot screens.
 */
public final class AnimationUtils {

    /**
     * Only onAnimationEnd can be overridden; the other three callbacks are final no-ops.
     */
    public abstract static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override public final void onAnimationCancel(final Animator animator) {}
        @Override public void onAnimationEnd(final Animator animator) {}
        @Override public final void onAnimationRepeat(final Animator animator) {}
        @Override public final void onAnimationStart(final Animator animator) {}
    }

    /**
     *  Moves the first view 280 px left and the second 280 px right and back, over 1.5 s.
     *  @param first view moved left
     *  @param second view moved right
     *  @param listener listener for the whole animation
     */
    public static void playBounceAnimation(final View first, final View second, final Animator.AnimatorListener listener) {

        // Positions are read once, when this is called. With three keyframes the view returns to
        // its start, e.g. x=400 goes 400, 120, 400.
        final ValueAnimator anim1 = ValueAnimator.ofFloat(first.getX(), first.getX() - 280, first.getX());
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(final ValueAnimator animator) {
                // The cast works because ofFloat produces Float values.
                final float value = (float)animator.getAnimatedValue();
                first.setX(value);
            }
        });
        final ValueAnimator anim2 = ValueAnimator.ofFloat(second.getX(), second.getX() + 280, second.getX());
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(final ValueAnimator animator) {
                final float value = (float)animator.getAnimatedValue();
                second.setX(value);
            }
        });
        final AnimatorSet set = new AnimatorSet();
        // with() runs both animators at the same time.
        set.play(anim1).with(anim2);
        // The set's duration overrides that of each child, so both take 1500 ms.
        set.setDuration(1500);
        // The listener observes the set, so onAnimationEnd fires once, after both views finish.
        set.addListener(listener);
        set.start();
    }
}
