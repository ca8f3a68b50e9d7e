/*
 * Holds eleven dimen identifiers, 2131165398 through 2131165408 with no gaps, as compile-time int
 * constants that readers copy in when they are compiled.
 */
package com.dorridex.horoscope;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165398;
    public static final int mbridge_video_common_alertview_button_height = 2131165399;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165400;
    public static final int mbridge_video_common_alertview_button_radius = 2131165401;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165402;
    public static final int mbridge_video_common_alertview_button_width = 2131165403;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165404;
    public static final int mbridge_video_common_alertview_content_size = 2131165405;
    /**
     * contentview_maxwidth (2131165406) comes just before contentview_minwidth (2131165407),
     * following name order, ma before mi.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165406;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165407;
    public static final int mbridge_video_common_alertview_title_size = 2131165408;
}
