/*
 * Holds 18 int identifiers in the string group, with values 2131886437 to 2131886454 and no gaps,
 * all above the layout range and below the style range.
 */
package com.dorridex.horoscope;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131886437;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886438;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886439;
    /**
     * The dialog_content entries take four adjacent values, 2131886440 to 2131886443, and
     * dialog_title follows directly at 2131886444.
     */
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131886440;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131886441;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886442;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131886443;
    public static final int mbridge_cm_feedback_dialog_title = 2131886444;
    public static final int mbridge_reward_appdesc = 2131886445;
    public static final int mbridge_reward_apptitle = 2131886446;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886447;
    public static final int mbridge_reward_endcard_ad = 2131886448;
    public static final int mbridge_reward_endcard_vast_notice = 2131886449;
    public static final int mbridge_reward_heat_count_unit = 2131886450;
    public static final int mbridge_reward_install = 2131886451;
    /**
     * reward_time_complete (2131886452) comes before reward_time_left (2131886453) by name order,
     * c before l.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886452;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886453;
    public static final int mbridge_reward_viewed_text_str = 2131886454;
}
