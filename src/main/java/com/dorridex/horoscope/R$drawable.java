/*
 * Holds 135 int identifiers for drawable resources, one static final constant per name. The values
 * run without gaps from 2131231914 to 2131232048 in the same order as the names sort by character,
 * so a constant's offset from the first value gives its index in the list. As compile-time
 * constants they are copied into readers at compile time. Their range lies between the dimen range
 * and the id range.
 */
package com.dorridex.horoscope;

public final class R$drawable {
    /**
     * First value of the run; e.g. mbridge_cm_alertview_bg at 2131231916 is 2 above it, making it
     * the third entry.
     */
    public static final int mbridge_banner_close = 2131231914;
    public static final int mbridge_bottom_media_control = 2131231915;
    public static final int mbridge_cm_alertview_bg = 2131231916;
    /**
     * The cancel and confirm groups each take three adjacent values, the base name first and then
     * _nor and _pressed: 2131231917 to 2131231919 and 2131231920 to 2131231922.
     */
    public static final int mbridge_cm_alertview_cancel_bg = 2131231917;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231918;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231919;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231920;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231921;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231922;
    /**
     * Navigation images come in runs sharing one stem: backward holds the base name plus
     * _disabled, _nor and _selected at 2131231923 to 2131231926, and forward does the same at
     * 2131231939 to 2131231942. Exits and refresh have no _disabled entry and take three values
     * each.
     */
    public static final int mbridge_cm_backward = 2131231923;
    public static final int mbridge_cm_backward_disabled = 2131231924;
    public static final int mbridge_cm_backward_nor = 2131231925;
    public static final int mbridge_cm_backward_selected = 2131231926;
    public static final int mbridge_cm_btn_shake = 2131231927;
    public static final int mbridge_cm_circle_50black = 2131231928;
    public static final int mbridge_cm_end_animation = 2131231929;
    public static final int mbridge_cm_exits = 2131231930;
    public static final int mbridge_cm_exits_nor = 2131231931;
    public static final int mbridge_cm_exits_selected = 2131231932;
    public static final int mbridge_cm_feedback_btn_bg = 2131231933;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231934;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231935;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231936;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231937;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231938;
    public static final int mbridge_cm_forward = 2131231939;
    public static final int mbridge_cm_forward_disabled = 2131231940;
    public static final int mbridge_cm_forward_nor = 2131231941;
    public static final int mbridge_cm_forward_selected = 2131231942;
    public static final int mbridge_cm_head = 2131231943;
    public static final int mbridge_cm_highlight = 2131231944;
    public static final int mbridge_cm_progress = 2131231945;
    public static final int mbridge_cm_progress_drawable = 2131231946;
    public static final int mbridge_cm_progress_icon = 2131231947;
    public static final int mbridge_cm_refresh = 2131231948;
    public static final int mbridge_cm_refresh_nor = 2131231949;
    public static final int mbridge_cm_refresh_selected = 2131231950;
    public static final int mbridge_cm_tail = 2131231951;
    public static final int mbridge_demo_star_nor = 2131231952;
    public static final int mbridge_demo_star_sel = 2131231953;
    /**
     * Order follows characters: dialog_star_sel (2131231954) precedes dilaog_star_nor (2131231955)
     * because a sorts before l at the third letter of that word.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131231954;
    public static final int mbridge_download_message_dilaog_star_nor = 2131231955;
    public static final int mbridge_finger_media_control = 2131231956;
    public static final int mbridge_icon_click_circle = 2131231957;
    public static final int mbridge_icon_click_hand = 2131231958;
    public static final int mbridge_icon_play_bg = 2131231959;
    public static final int mbridge_interstitial_close = 2131231960;
    public static final int mbridge_interstitial_over = 2131231961;
    public static final int mbridge_native_bg_loading_camera = 2131231962;
    public static final int mbridge_nativex_close = 2131231963;
    /**
     * The call-to-action images pair land and por, with _nor before _pre, and take 2131231964 to
     * 2131231967.
     */
    public static final int mbridge_nativex_cta_land_nor = 2131231964;
    public static final int mbridge_nativex_cta_land_pre = 2131231965;
    public static final int mbridge_nativex_cta_por_nor = 2131231966;
    public static final int mbridge_nativex_cta_por_pre = 2131231967;
    public static final int mbridge_nativex_full_land_close = 2131231968;
    public static final int mbridge_nativex_full_protial_close = 2131231969;
    public static final int mbridge_nativex_fullview_background = 2131231970;
    public static final int mbridge_nativex_pause = 2131231971;
    public static final int mbridge_nativex_play = 2131231972;
    public static final int mbridge_nativex_play_bg = 2131231973;
    public static final int mbridge_nativex_play_progress = 2131231974;
    /**
     * The numbered sound images form an unbroken run, so mbridge_nativex_soundN equals 2131231974
     * + N for N from 1 to 8; for N = 5 that gives 2131231979.
     */
    public static final int mbridge_nativex_sound1 = 2131231975;
    public static final int mbridge_nativex_sound2 = 2131231976;
    public static final int mbridge_nativex_sound3 = 2131231977;
    public static final int mbridge_nativex_sound4 = 2131231978;
    public static final int mbridge_nativex_sound5 = 2131231979;
    public static final int mbridge_nativex_sound6 = 2131231980;
    public static final int mbridge_nativex_sound7 = 2131231981;
    public static final int mbridge_nativex_sound8 = 2131231982;
    public static final int mbridge_nativex_sound_animation = 2131231983;
    /**
     * This name also exists in R$color as 2131099852, but here it is a different int. Code must
     * use the class that matches the resource type it loads, because the compiler will not catch a
     * mix-up between two ints.
     */
    public static final int mbridge_nativex_sound_bg = 2131231984;
    public static final int mbridge_nativex_sound_close = 2131231985;
    public static final int mbridge_nativex_sound_open = 2131231986;
    public static final int mbridge_order_layout_list_bg = 2131231987;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231988;
    public static final int mbridge_reward_close = 2131231989;
    public static final int mbridge_reward_close_ec = 2131231990;
    public static final int mbridge_reward_end_close_shape_oval = 2131231991;
    public static final int mbridge_reward_end_land_shape = 2131231992;
    public static final int mbridge_reward_end_pager_logo = 2131231993;
    public static final int mbridge_reward_end_shape_oval = 2131231994;
    /**
     * flag_cn and flag_en are adjacent, at 2131231995 and 2131231996, since c sorts before e.
     */
    public static final int mbridge_reward_flag_cn = 2131231995;
    public static final int mbridge_reward_flag_en = 2131231996;
    public static final int mbridge_reward_more_offer_default_bg = 2131231997;
    public static final int mbridge_reward_notice = 2131231998;
    public static final int mbridge_reward_popview_close = 2131231999;
    public static final int mbridge_reward_shape_choice = 2131232000;
    public static final int mbridge_reward_shape_choice_rl = 2131232001;
    public static final int mbridge_reward_shape_end_pager = 2131232002;
    public static final int mbridge_reward_shape_mf_selector = 2131232003;
    /**
     * mof_like_normal and mof_like_pressed take 2131232004 and 2131232005, inside the shape group
     * that spans 2131232000 to 2131232009.
     */
    public static final int mbridge_reward_shape_mof_like_normal = 2131232004;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131232005;
    public static final int mbridge_reward_shape_order = 2131232006;
    public static final int mbridge_reward_shape_order_history = 2131232007;
    public static final int mbridge_reward_shape_progress = 2131232008;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131232009;
    public static final int mbridge_reward_sound_close = 2131232010;
    public static final int mbridge_reward_sound_open = 2131232011;
    /**
     * The two_title group holds 16 values, 2131232012 to 2131232027. For each of seven name stems,
     * a _land value comes directly before its _por value; the last two, zh and zh_trad, have no
     * such split.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131232012;
    public static final int mbridge_reward_two_title_arabia_por = 2131232013;
    public static final int mbridge_reward_two_title_en_land = 2131232014;
    public static final int mbridge_reward_two_title_en_por = 2131232015;
    public static final int mbridge_reward_two_title_france_land = 2131232016;
    public static final int mbridge_reward_two_title_france_por = 2131232017;
    public static final int mbridge_reward_two_title_germany_land = 2131232018;
    public static final int mbridge_reward_two_title_germany_por = 2131232019;
    public static final int mbridge_reward_two_title_japan_land = 2131232020;
    public static final int mbridge_reward_two_title_japan_por = 2131232021;
    public static final int mbridge_reward_two_title_korea_land = 2131232022;
    public static final int mbridge_reward_two_title_korea_por = 2131232023;
    public static final int mbridge_reward_two_title_russian_land = 2131232024;
    public static final int mbridge_reward_two_title_russian_por = 2131232025;
    public static final int mbridge_reward_two_title_zh = 2131232026;
    public static final int mbridge_reward_two_title_zh_trad = 2131232027;
    public static final int mbridge_reward_user = 2131232028;
    public static final int mbridge_reward_vast_end_close = 2131232029;
    public static final int mbridge_reward_vast_end_ok = 2131232030;
    public static final int mbridge_reward_video_icon = 2131232031;
    public static final int mbridge_reward_video_progress_bg = 2131232032;
    public static final int mbridge_reward_video_progressbar_bg = 2131232033;
    public static final int mbridge_reward_video_time_count_num_bg = 2131232034;
    public static final int mbridge_shape_btn = 2131232035;
    public static final int mbridge_shape_line = 2131232036;
    public static final int mbridge_shape_splash_corners_14 = 2131232037;
    public static final int mbridge_slide_hand = 2131232038;
    public static final int mbridge_slide_rightarrow = 2131232039;
    public static final int mbridge_splash_adchoice = 2131232040;
    /**
     * button_bg_gray (2131232041) is followed by button_bg_gray_55 (2131232042), because a name
     * that is a prefix of another sorts first.
     */
    public static final int mbridge_splash_button_bg_gray = 2131232041;
    public static final int mbridge_splash_button_bg_gray_55 = 2131232042;
    public static final int mbridge_splash_button_bg_green = 2131232043;
    public static final int mbridge_splash_close_bg = 2131232044;
    public static final int mbridge_splash_notice = 2131232045;
    /**
     * The last three values, 2131232046 to 2131232048, belong to the full, full_while and half
     * star names; 2131232048 is the top of this class's range.
     */
    public static final int mbridge_video_common_full_star = 2131232046;
    public static final int mbridge_video_common_full_while_star = 2131232047;
    public static final int mbridge_video_common_half_star = 2131232048;
}
