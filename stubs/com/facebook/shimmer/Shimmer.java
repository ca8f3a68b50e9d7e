// Stand-in for Facebook Shimmer's Shimmer: the settings of a shimmer (a light band sweeping across
// the children of a ShimmerFrameLayout). Builder a_3 makes an alpha shimmer (the band lights the
// children up through their alpha), builder c_2 a colour shimmer (drawn in colour over them).
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.Color;

public class Shimmer {
    /**
     * Whether the layout draws through a layer, so the shimmer only covers its children.
     */
    public boolean n = true;
    /**
     * Alpha shimmer (true) or colour shimmer (false).
     */
    public boolean p = true;
    public int q = ValueAnimator.INFINITE;
    public int r = ValueAnimator.RESTART;
    /**
     * Duration of one sweep, in ms.
     */
    public long s = 1000L;
    /**
     * Pause between sweeps, in ms.
     */
    public long t;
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

        public Builder b(TypedArray a) {
            shimmer.autoStart = a.getBoolean(0, shimmer.autoStart);
            shimmer.baseColor = alpha(shimmer.baseColor, a.getFloat(1, Color.alpha(shimmer.baseColor) / 255f));
            shimmer.n = a.getBoolean(3, shimmer.n);
            shimmer.s = a.getInt(7, (int) shimmer.s);
            shimmer.highlightColor = alpha(shimmer.highlightColor, a.getFloat(11, Color.alpha(shimmer.highlightColor) / 255f));
            shimmer.q = a.getInt(14, shimmer.q);
            shimmer.t = a.getInt(15, (int) shimmer.t);
            shimmer.r = a.getInt(16, shimmer.r);
            return this;
        }

        public Shimmer a() {
            return shimmer;
        }

        static int alpha(int color, float alpha) {
            return Math.round(Math.max(0f, Math.min(alpha, 1f)) * 255) << 24 | (color & 0xFFFFFF);
        }
    }

    public static class a_3 extends Builder {
    }

    public static class c_2 extends Builder {

        public c_2() {
            shimmer.p = false;
        }

        @Override
        public Builder b(TypedArray a) {
            super.b(a);
            shimmer.baseColor = alpha(a.getColor(2, shimmer.baseColor), Color.alpha(shimmer.baseColor) / 255f);
            shimmer.highlightColor = a.getColor(12, shimmer.highlightColor);
            return this;
        }
    }
}
