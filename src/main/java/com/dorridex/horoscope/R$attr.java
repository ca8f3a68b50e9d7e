/*
 * Holds six attr identifiers whose values rise by one per constant, from 2130969272 through
 * 2130969277.
 */
package com.dorridex.horoscope;

public final class R$attr {
    public static final int mbridge_click = 2130969272;
    public static final int mbridge_data = 2130969273;
    public static final int mbridge_effect = 2130969274;
    public static final int mbridge_effect_strategy = 2130969275;
    public static final int mbridge_report = 2130969276;
    public static final int mbridge_strategy = 2130969277;
}
