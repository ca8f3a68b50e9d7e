/*
 * Holds 58 int identifiers for color resources as static final constants. Because they are
 * compile-time constants, javac copies each value into any class that reads it, so a changed value
 * only reaches readers once they are recompiled. The values run without gaps from 2131099826 to
 * 2131099883, so a constant's value minus 2131099826 is its zero-based position in the list. The
 * whole range sits above the attr values and below the dimen values.
 */
package com.dorridex.horoscope;

public final class R$color {
    /**
     * First and lowest value of the run; every later constant is this value plus its offset, for
     * example mbridge_white at 2131099883 is 57 above it.
     */
    public static final int mbridge_black = 2131099826;
    /**
     * Names sort by character code, so digits come before letters: mbridge_black_66 (2131099827)
     * precedes mbridge_black_alpha_50 (2131099828).
     */
    public static final int mbridge_black_66 = 2131099827;
    public static final int mbridge_black_alpha_50 = 2131099828;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099829;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099830;
    public static final int mbridge_color_999999 = 2131099831;
    public static final int mbridge_color_cc000000 = 2131099832;
    public static final int mbridge_common_white = 2131099833;
    /**
     * The cpb group covers 2131099834 to 2131099841, with each base name followed directly by its
     * _dark name where one exists, e.g. red at 2131099839 then red_dark at 2131099840.
     */
    public static final int mbridge_cpb_blue = 2131099834;
    public static final int mbridge_cpb_blue_dark = 2131099835;
    public static final int mbridge_cpb_green = 2131099836;
    public static final int mbridge_cpb_green_dark = 2131099837;
    public static final int mbridge_cpb_grey = 2131099838;
    public static final int mbridge_cpb_red = 2131099839;
    public static final int mbridge_cpb_red_dark = 2131099840;
    public static final int mbridge_cpb_white = 2131099841;
    public static final int mbridge_dd_grey = 2131099842;
    public static final int mbridge_ee_grey = 2131099843;
    public static final int mbridge_interstitial_black = 2131099844;
    public static final int mbridge_interstitial_white = 2131099845;
    public static final int mbridge_more_offer_list_bg = 2131099846;
    /**
     * The _nor and _pre names sit on adjacent values, as with cta_txt_nor 2131099847 and
     * cta_txt_pre 2131099848; por_cta_bg follows the same pattern at 2131099850 and 2131099851.
     */
    public static final int mbridge_nativex_cta_txt_nor = 2131099847;
    public static final int mbridge_nativex_cta_txt_pre = 2131099848;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131099849;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131099850;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131099851;
    /**
     * The name mbridge_nativex_sound_bg also exists in R$drawable, with value 2131231984. Both are
     * plain ints, so passing this color identifier where the drawable one was meant still
     * compiles.
     */
    public static final int mbridge_nativex_sound_bg = 2131099852;
    public static final int mbridge_purple_200 = 2131099853;
    public static final int mbridge_purple_500 = 2131099854;
    public static final int mbridge_purple_700 = 2131099855;
    /**
     * The reward group runs from 2131099856 to 2131099870; transparent, transparent1 and
     * transparent2 take the three adjacent values 2131099866 to 2131099868.
     */
    public static final int mbridge_reward_black = 2131099856;
    public static final int mbridge_reward_cta_bg = 2131099857;
    public static final int mbridge_reward_desc_textcolor = 2131099858;
    public static final int mbridge_reward_endcard_hor_bg = 2131099859;
    public static final int mbridge_reward_endcard_land_bg = 2131099860;
    public static final int mbridge_reward_endcard_line_bg = 2131099861;
    public static final int mbridge_reward_endcard_vast_bg = 2131099862;
    public static final int mbridge_reward_kiloo_background = 2131099863;
    public static final int mbridge_reward_layer_text_bg = 2131099864;
    public static final int mbridge_reward_minicard_bg = 2131099865;
    public static final int mbridge_reward_six_black_transparent = 2131099866;
    public static final int mbridge_reward_six_black_transparent1 = 2131099867;
    public static final int mbridge_reward_six_black_transparent2 = 2131099868;
    public static final int mbridge_reward_title_textcolor = 2131099869;
    public static final int mbridge_reward_white = 2131099870;
    public static final int mbridge_teal_200 = 2131099871;
    public static final int mbridge_teal_700 = 2131099872;
    /**
     * The alertview group takes ten adjacent values, 2131099873 to 2131099882, and for each button
     * background the default name precedes the pressed name, matching name order.
     */
    public static final int mbridge_video_common_alertview_bg = 2131099873;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099874;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099875;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099876;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099877;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099878;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099879;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131099880;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099881;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131099882;
    /**
     * Last and highest value here; R$dimen starts at 2131165398, so the two ranges do not overlap.
     */
    public static final int mbridge_white = 2131099883;
}
