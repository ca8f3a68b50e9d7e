/*
 * Holds four style identifiers, 2131952413 to 2131952416, the highest values among these R$
 * classes.
 */
package com.dorridex.horoscope;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952413;
    public static final int mbridge_reward_theme = 2131952414;
    public static final int mbridge_transparent_common_activity_style = 2131952415;
    public static final int mbridge_transparent_theme = 2131952416;
}
