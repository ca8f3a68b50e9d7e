/*
 * Final class exposing one static int array, a, holding three constant values.
 */
package com.github.mmin18.realtimeblurview;

public final class R$styleable {
    public static final int[] a = new int[]{2130969379, 2130969380, 2130969381};
}
