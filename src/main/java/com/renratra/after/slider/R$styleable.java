package com.renratra.after.slider;

/** Attribute IDs
 */
public final class R$styleable {
    /** Attributes that can be used with a BeforeAfter.
   */
    public static final int[] BeforeAfter = {
            2130968866, 2130969239, 2130969240, 2130969241,
            2130969455, 2130969610, 2130969617, 2130969625
    };
    /** Attributes that can be used with a BeforeAfterSlider.
   */
    public static final int[] BeforeAfterSlider = {
            2130968714
    };
}
