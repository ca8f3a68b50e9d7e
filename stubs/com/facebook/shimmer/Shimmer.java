// Stand-in for Facebook Shimmer's Shimmer: the settings of a shimmer (a light band sweeping across
// the children of a ShimmerFrameLayout). Builder AlphaHighlightBuilder makes an alpha shimmer (the band lights the
// children up through their alpha), builder ColorHighlightBuilder a colour shimmer (drawn in colour over them).
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.Color;

public class Shimmer {
    /**
     * Whether the layout draws through a layer, so the shimmer only covers its children.
     */
    public boolean clipToChildren = true;
    /**
     * Alpha shimmer (true) or colour shimmer (false).
     */
    public boolean alphaShimmer = true;
    public int repeatCount = ValueAnimator.INFINITE;
    public int repeatMode = ValueAnimator.RESTART;
    /**
     * Duration of one sweep, in ms.
     */
    public long animationDuration = 1000L;
    /**
     * Pause between sweeps, in ms.
     */
    public long repeatDelay;
    public int baseColor = 0x4CFFFFFF;
    public int highlightColor = 0xFFFFFFFF;
    public boolean autoStart = true;

    /**
     * Reads the ShimmerFrameLayout attributes by their index in R$styleable.a (the attribute names
     * in alphabetical order: auto_start, base_alpha, base_color, clip_to_children, colored,
     * direction, dropoff, duration, fixed_height, fixed_width, height_ratio, highlight_alpha,
     * highlight_color, intensity, repeat_count, repeat_delay, repeat_mode, shape, tilt, width_ratio).
     */
    public static class Builder {
        final Shimmer shimmer = new Shimmer();

        public Builder consumeAttributes(TypedArray a) {
            shimmer.autoStart = a.getBoolean(0, shimmer.autoStart);
            shimmer.baseColor = alpha(shimmer.baseColor, a.getFloat(1, Color.alpha(shimmer.baseColor) / 255f));
            shimmer.clipToChildren = a.getBoolean(3, shimmer.clipToChildren);
            shimmer.animationDuration = a.getInt(7, (int) shimmer.animationDuration);
            shimmer.highlightColor = alpha(shimmer.highlightColor, a.getFloat(11, Color.alpha(shimmer.highlightColor) / 255f));
            shimmer.repeatCount = a.getInt(14, shimmer.repeatCount);
            shimmer.repeatDelay = a.getInt(15, (int) shimmer.repeatDelay);
            shimmer.repeatMode = a.getInt(16, shimmer.repeatMode);
            return this;
        }

        public Shimmer build() {
            return shimmer;
        }

        static int alpha(int color, float alpha) {
            return Math.round(Math.max(0f, Math.min(alpha, 1f)) * 255) << 24 | (color & 0xFFFFFF);
        }
    }

    public static class AlphaHighlightBuilder extends Builder {
    }

    public static class ColorHighlightBuilder extends Builder {

        public ColorHighlightBuilder() {
            shimmer.alphaShimmer = false;
        }

        @Override
        public Builder consumeAttributes(TypedArray a) {
            super.consumeAttributes(a);
            shimmer.baseColor = alpha(a.getColor(2, shimmer.baseColor), Color.alpha(shimmer.baseColor) / 255f);
            shimmer.highlightColor = a.getColor(12, shimmer.highlightColor);
            return this;
        }
    }
}
