// Stand-in for Facebook Shimmer's ShimmerDrawable (renamed): draws the shimmer band of a
// ShimmerFrameLayout over its bounds, moved from left to right by the animator. The paint's
// transfer mode (set by the layout) makes it light the children's alpha or colour them.
package shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.facebook.shimmer.Shimmer;

public class ShimmerAnimatorHolder extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ValueAnimator.AnimatorUpdateListener updateListener = animation -> invalidateSelf();
    public Shimmer shimmer;
    public ValueAnimator animator;
    private final Matrix shaderMatrix = new Matrix();

    /**
     * The band is a gradient as wide as the bounds: base colour, highlight in the middle, base.
     */
    public void updateShader() {
        Rect bounds = getBounds();
        if (shimmer == null || bounds.width() == 0) {
            return;
        }
        paint.setShader(new LinearGradient(0, 0, bounds.width(), 0,
                new int[]{shimmer.baseColor, shimmer.highlightColor, shimmer.baseColor},
                new float[]{0.25f, 0.5f, 0.75f}, Shader.TileMode.CLAMP));
    }

    public void maybeStartShimmer() {
        if (shimmer != null && shimmer.autoStart) {
            startShimmer();
        }
    }

    public void startShimmer() {
        if (animator != null && !animator.isStarted() && getCallback() != null) {
            animator.start();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShader();
        maybeStartShimmer();
    }

    /**
     * Animated values above 1 are the pause between sweeps; the band then stays off to the right.
     */
    @Override
    public void draw(Canvas canvas) {
        if (paint.getShader() == null) {
            return;
        }
        float value = animator == null ? 0f : Math.min((Float) animator.getAnimatedValue(), 1f);
        int width = getBounds().width();
        shaderMatrix.setTranslate(-width + 2 * width * value, 0);
        paint.getShader().setLocalMatrix(shaderMatrix);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
