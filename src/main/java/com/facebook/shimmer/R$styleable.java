/*
 * Holds the attribute id array that ShimmerFrameLayout reads from XML; positions in the array are
 * the indexes used on the resulting TypedArray.
 */
package com.facebook.shimmer;

public final class R$styleable {
    // Styleable attribute ids read by ShimmerFrameLayout
    public static final int[] a = {2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416,
            2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
            2130969426, 2130969427, 2130969428, 2130969429};
}
