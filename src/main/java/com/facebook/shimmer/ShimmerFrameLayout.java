/*
 * A FrameLayout that draws an animated shimmer overlay on top of its children. A
 * ShimmerAnimatorHolder acts as the overlay drawable: the layout registers itself as its callback,
 * keeps its bounds equal to the view size in onLayout and draws it after the children in
 * dispatchDraw. setShimmer installs a Shimmer configuration and rebuilds the holder's shader,
 * transfer mode and animator. The animation is given a chance to start on attach and is cancelled
 * on detach.
 */
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shimmer.ShimmerAnimatorHolder;

public class ShimmerFrameLayout extends FrameLayout {
    /**
     * Used as the hardware layer paint when the shimmer clips to the children.
     */
    public final Paint contentPaint;
    public final ShimmerAnimatorHolder shimmerDrawable;
    /**
     * Starts true; only dispatchDraw reads it, so clearing it hides the overlay without touching
     * the animator.
     */
    public boolean showShimmer;

    public ShimmerFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.contentPaint = new Paint();
        this.shimmerDrawable = new ShimmerAnimatorHolder();
        this.showShimmer = true;
        setWillNotDraw(false);
        // With this view as the callback, invalidateSelf on the holder reaches the view, and
        // verifyDrawable below accepts it.
        this.shimmerDrawable.setCallback(this);
        // With no XML attributes, the AlphaHighlightBuilder's default settings are used.
        if (attributeSet == null) {
            setShimmer(new Shimmer.AlphaHighlightBuilder().build());
            return;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.a, 0, 0);
        try {
            // Index 4, when present and true, picks the ColorHighlightBuilder; otherwise AlphaHighlightBuilder parses the
            // attributes. The array is recycled even if parsing throws.
            setShimmer((obtainStyledAttributes.hasValue(4) && obtainStyledAttributes.getBoolean(4, false) ? new Shimmer.ColorHighlightBuilder() : new Shimmer.AlphaHighlightBuilder()).consumeAttributes(obtainStyledAttributes).build());
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final ShimmerFrameLayout setShimmer(@Nullable Shimmer shimmer) {
        ShimmerAnimatorHolder shimmerAnimatorHolder = this.shimmerDrawable;
        // A null shimmer is stored as well; the transfer mode and animator are then left unchanged
        // and the layer type is reset.
        shimmerAnimatorHolder.shimmer = shimmer;
        if (shimmer != null) {
            // Flag alphaShimmer selects DST_IN, otherwise SRC_IN, as the transfer mode.
            shimmerAnimatorHolder.paint.setXfermode(new PorterDuffXfermode(shimmerAnimatorHolder.shimmer.alphaShimmer ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        shimmerAnimatorHolder.updateShader();
        if (shimmerAnimatorHolder.shimmer != null) {
            ValueAnimator valueAnimator = shimmerAnimatorHolder.animator;
            // Records whether the old animator was running so the replacement is started only in
            // that case; a stopped shimmer stays stopped after a new configuration.
            boolean started = false;
            if (valueAnimator != null) {
                started = valueAnimator.isStarted();
                shimmerAnimatorHolder.animator.cancel();
                shimmerAnimatorHolder.animator.removeAllUpdateListeners();
            }
            float[] animatorValues = new float[2];
            animatorValues[0] = 0.0f;
            Shimmer shimmer2 = shimmerAnimatorHolder.shimmer;
            // For example, animationDuration = 1000 and repeatDelay = 2000 give a range of 0 to 3 over 3000 ms.
            animatorValues[1] = (shimmer2.repeatDelay / shimmer2.animationDuration) + 1.0f;
            shimmerAnimatorHolder.animator = ValueAnimator.ofFloat(animatorValues);
            shimmerAnimatorHolder.animator.setRepeatMode(shimmerAnimatorHolder.shimmer.repeatMode);
            shimmerAnimatorHolder.animator.setRepeatCount(shimmerAnimatorHolder.shimmer.repeatCount);
            ValueAnimator valueAnimator2 = shimmerAnimatorHolder.animator;
            Shimmer shimmer3 = shimmerAnimatorHolder.shimmer;
            // The range spans repeatDelay/animationDuration + 1 units over animationDuration +
            // repeatDelay ms, so each unit lasts animationDuration ms and the part above 1 covers
            // the delay.
            valueAnimator2.setDuration(shimmer3.repeatDelay + shimmer3.animationDuration);
            shimmerAnimatorHolder.animator.addUpdateListener(shimmerAnimatorHolder.updateListener);
            if (started) {
                shimmerAnimatorHolder.animator.start();
            }
        }
        shimmerAnimatorHolder.invalidateSelf();
        // Clipping to the children draws into an offscreen hardware layer with contentPaint, so
        // the transfer mode combines the overlay with the children's pixels; otherwise no layer is
        // used.
        if (shimmer == null || !shimmer.clipToChildren) {
            setLayerType(LAYER_TYPE_NONE, null);
        } else {
            setLayerType(LAYER_TYPE_HARDWARE, this.contentPaint);
        }
        return this;
    }

    public final void startShimmer() {
        this.shimmerDrawable.startShimmer();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The overlay is drawn after the children, so it covers them while showShimmer is true.
        if (this.showShimmer) {
            this.shimmerDrawable.draw(canvas);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching is where the animation may start, matching the cancel in onDetachedFromWindow.
        this.shimmerDrawable.maybeStartShimmer();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShimmerAnimatorHolder shimmerAnimatorHolder = this.shimmerDrawable;
        ValueAnimator valueAnimator = shimmerAnimatorHolder.animator;
        // Cancelling on detach stops the animator from running for a view that is no longer in a
        // window.
        if (valueAnimator != null && valueAnimator.isStarted()) {
            shimmerAnimatorHolder.animator.cancel();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bounds cover the whole view so the overlay spans every child, and they are refreshed
        // on each layout pass to follow size changes.
        this.shimmerDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean verifyDrawable(@NonNull Drawable drawable) {
        // Accepting the holder here lets its invalidations redraw this view.
        return super.verifyDrawable(drawable) || drawable == this.shimmerDrawable;
    }
}
