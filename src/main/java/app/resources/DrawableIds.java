/*
 * Holds integer identifiers for drawables as public static final int constants, one per name, with
 * no methods, no other state and nothing that must be called first. Callers read the fields
 * directly. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it, and a changed value reaches only classes compiled again afterwards. The values rise
 * strictly as the names go on in character order, so no two fields in the class share a value, and
 * code that maps a value back to a name can rely on that.
 */
package app.resources;

/**
 * Resource constants for drawables.
 */
public final class DrawableIds {

    /**
     * Lowest value in the class. From here each field is one above the field before it, so this
     * first run covers 0x7f07009a through 0x7f0700a5, twelve fields in all.
     */
    public static final int notification_action_background = 0x7f07009a;

    /**
     * Because each field here is static final with a constant initializer, any of them can serve
     * as a case label in a switch or as an annotation argument, which a value computed at run time
     * could not.
     */
    public static final int notification_bg = 0x7f07009b;

    public static final int notification_bg_low = 0x7f07009c;

    public static final int notification_bg_low_normal = 0x7f07009d;

    public static final int notification_bg_low_pressed = 0x7f07009e;

    public static final int notification_bg_normal = 0x7f07009f;

    public static final int notification_bg_normal_pressed = 0x7f0700a0;

    public static final int notification_icon_background = 0x7f0700a1;

    public static final int notification_template_icon_bg = 0x7f0700a2;

    public static final int notification_template_icon_low_bg = 0x7f0700a3;

    public static final int notification_tile_bg = 0x7f0700a4;

    /**
     * Last field of the first run. Its value, 0x7f0700a5, is the highest before the jump at the
     * next field.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0700a5;

    /**
     * The value jumps from 0x7f0700a5 to 0x7f0700aa, so 0x7f0700a6 through 0x7f0700a9 belong to no
     * field in this class. A new entry cannot take "previous value plus one" as free without
     * checking this gap. From this field on, the values run again without a break.
     */
    public static final int tt_ad_arrow_backward = 0x7f0700aa;

    public static final int tt_ad_arrow_forward = 0x7f0700ab;

    /**
     * Digits in names compare as characters, not as numbers. Here the sixth-from-last characters
     * are '0' and '2', so the _300_250 name sorts first and takes the smaller value: 0x7f0700ac
     * here against 0x7f0700ad below.
     */
    public static final int tt_ad_closed_background_300_250 = 0x7f0700ac;

    public static final int tt_ad_closed_background_320_50 = 0x7f0700ad;

    public static final int tt_ad_closed_logo_red = 0x7f0700ae;

    public static final int tt_ad_cover_btn_begin_bg = 0x7f0700af;

    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0700b0;

    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0700b1;

    public static final int tt_ad_feedback = 0x7f0700b2;

    public static final int tt_ad_landing_loading_three_left = 0x7f0700b3;

    public static final int tt_ad_landing_loading_three_mid = 0x7f0700b4;

    public static final int tt_ad_landing_loading_three_right = 0x7f0700b5;

    public static final int tt_ad_link = 0x7f0700b6;

    public static final int tt_ad_loading_rect = 0x7f0700b7;

    public static final int tt_ad_loading_three_left = 0x7f0700b8;

    public static final int tt_ad_loading_three_mid = 0x7f0700b9;

    public static final int tt_ad_loading_three_right = 0x7f0700ba;

    /**
     * A name that is a prefix of another sorts before it. So tt_ad_logo, tt_ad_logo_new and
     * tt_ad_logo_reward_full take 0x7f0700bb, 0x7f0700bc and 0x7f0700bd in that order.
     */
    public static final int tt_ad_logo = 0x7f0700bb;

    public static final int tt_ad_logo_new = 0x7f0700bc;

    public static final int tt_ad_logo_reward_full = 0x7f0700bd;

    public static final int tt_ad_refresh = 0x7f0700be;

    public static final int tt_ad_report_info_bg = 0x7f0700bf;

    public static final int tt_ad_report_info_button_bg = 0x7f0700c0;

    public static final int tt_ad_skip_btn_bg = 0x7f0700c1;

    /**
     * Same rule as above: appending "2" to the previous name puts this field right after it, at
     * 0x7f0700c2 against 0x7f0700c1.
     */
    public static final int tt_ad_skip_btn_bg2 = 0x7f0700c2;

    public static final int tt_ad_threedots = 0x7f0700c3;

    public static final int tt_ad_xmark = 0x7f0700c4;

    /**
     * tt_ad_xmark at 0x7f0700c4 precedes this field at 0x7f0700c5 because their fifth characters
     * compare as 'd' before 'p'.
     */
    public static final int tt_app_open_top_bg = 0x7f0700c5;

    public static final int tt_back_video = 0x7f0700c6;

    public static final int tt_backup_btn_1 = 0x7f0700c7;

    public static final int tt_backup_btn_2 = 0x7f0700c8;

    public static final int tt_browser_download_selector = 0x7f0700c9;

    public static final int tt_browser_progress_style = 0x7f0700ca;

    public static final int tt_button_back = 0x7f0700cb;

    public static final int tt_circle_solid_mian = 0x7f0700cc;

    public static final int tt_close_move_detail = 0x7f0700cd;

    public static final int tt_close_move_details_normal = 0x7f0700ce;

    public static final int tt_close_move_details_pressed = 0x7f0700cf;

    public static final int tt_custom_dialog_bg = 0x7f0700d0;

    public static final int tt_detail_video_btn_bg = 0x7f0700d1;

    public static final int tt_dislike_bottom_seletor = 0x7f0700d2;

    public static final int tt_dislike_cancle_bg_selector = 0x7f0700d3;

    public static final int tt_dislike_dialog_bg = 0x7f0700d4;

    public static final int tt_dislike_icon = 0x7f0700d5;

    public static final int tt_dislike_icon2 = 0x7f0700d6;

    public static final int tt_dislike_middle_seletor = 0x7f0700d7;

    public static final int tt_dislike_top_bg = 0x7f0700d8;

    public static final int tt_dislike_top_seletor = 0x7f0700d9;

    public static final int tt_download_corner_bg = 0x7f0700da;

    public static final int tt_enlarge_video = 0x7f0700db;

    public static final int tt_forward_video = 0x7f0700dc;

    public static final int tt_full_reward_loading_progress_style = 0x7f0700dd;

    public static final int tt_interact_circle = 0x7f0700de;

    public static final int tt_interact_oval = 0x7f0700df;

    public static final int tt_item_background_material = 0x7f0700e0;

    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0700e1;

    public static final int tt_leftbackicon_selector = 0x7f0700e2;

    public static final int tt_leftbackicon_selector_for_dark = 0x7f0700e3;

    public static final int tt_lefterbackicon_titlebar = 0x7f0700e4;

    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0700e5;

    public static final int tt_lefterbackicon_titlebar_press = 0x7f0700e6;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0700e7;

    /**
     * tt_mute (0x7f0700e8) comes before tt_mute_btn_bg (0x7f0700e9), again because the shorter
     * name is a prefix of the longer one.
     */
    public static final int tt_mute = 0x7f0700e8;

    public static final int tt_mute_btn_bg = 0x7f0700e9;

    public static final int tt_new_pause_video = 0x7f0700ea;

    public static final int tt_new_pause_video_press = 0x7f0700eb;

    public static final int tt_new_play_video = 0x7f0700ec;

    public static final int tt_normalscreen_loading = 0x7f0700ed;

    public static final int tt_pangle_ad_close_btn_bg = 0x7f0700ee;

    public static final int tt_pangle_ad_close_drawable = 0x7f0700ef;

    public static final int tt_pangle_ad_mute_btn_bg = 0x7f0700f0;

    public static final int tt_pangle_banner_btn_bg = 0x7f0700f1;

    public static final int tt_pangle_btn_bg = 0x7f0700f2;

    public static final int tt_pangle_close_icon = 0x7f0700f3;

    public static final int tt_pangle_logo_white = 0x7f0700f4;

    public static final int tt_pangle_star_empty_bg = 0x7f0700f5;

    public static final int tt_pangle_star_full_bg = 0x7f0700f6;

    public static final int tt_play_movebar_textpage = 0x7f0700f7;

    /**
     * The underscore (0x5F) comes before lowercase letters (from 0x61) in character order. So
     * tt_play_movebar_textpage takes 0x7f0700f7 and this field follows at 0x7f0700f8.
     */
    public static final int tt_playable_btn_bk = 0x7f0700f8;

    public static final int tt_playable_progress_style = 0x7f0700f9;

    public static final int tt_privacy_back_icon = 0x7f0700fa;

    public static final int tt_privacy_bg = 0x7f0700fb;

    public static final int tt_privacy_btn_bg = 0x7f0700fc;

    public static final int tt_privacy_progress_style = 0x7f0700fd;

    public static final int tt_privacy_webview_bg = 0x7f0700fe;

    public static final int tt_refreshing_video_textpage = 0x7f0700ff;

    /**
     * Adding one to 0x7f0700ff gives 0x7f070100: the carry moves into the next hex digit pair, and
     * the ascending order still holds.
     */
    public static final int tt_refreshing_video_textpage_normal = 0x7f070100;

    public static final int tt_refreshing_video_textpage_pressed = 0x7f070101;

    public static final int tt_reward_countdown_bg = 0x7f070102;

    public static final int tt_reward_dislike_icon = 0x7f070103;

    public static final int tt_reward_full_new_bar_bg = 0x7f070104;

    public static final int tt_reward_full_new_bar_btn_bg = 0x7f070105;

    public static final int tt_reward_full_video_backup_btn_bg = 0x7f070106;

    public static final int tt_reward_video_download_btn_bg = 0x7f070107;

    /**
     * tt_seek_progress through tt_seek_thumb_press form seven consecutive values, 0x7f070108 to
     * 0x7f07010e, with the plain names before their _fullscreen, _normal, _press and _selector
     * variants.
     */
    public static final int tt_seek_progress = 0x7f070108;

    public static final int tt_seek_thumb = 0x7f070109;

    public static final int tt_seek_thumb_fullscreen = 0x7f07010a;

    public static final int tt_seek_thumb_fullscreen_press = 0x7f07010b;

    public static final int tt_seek_thumb_fullscreen_selector = 0x7f07010c;

    public static final int tt_seek_thumb_normal = 0x7f07010d;

    public static final int tt_seek_thumb_press = 0x7f07010e;

    public static final int tt_shadow_btn_back = 0x7f07010f;

    public static final int tt_shadow_btn_back_withoutnight = 0x7f070110;

    public static final int tt_shadow_fullscreen_top = 0x7f070111;

    public static final int tt_shadow_lefterback_titlebar = 0x7f070112;

    public static final int tt_shadow_lefterback_titlebar_press = 0x7f070113;

    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f070114;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f070115;

    public static final int tt_shrink_fullscreen = 0x7f070116;

    public static final int tt_shrink_video = 0x7f070117;

    public static final int tt_splash_hand = 0x7f070118;

    public static final int tt_splash_hand2 = 0x7f070119;

    public static final int tt_splash_mute = 0x7f07011a;

    public static final int tt_splash_rock = 0x7f07011b;

    public static final int tt_splash_slide_right_bg = 0x7f07011c;

    public static final int tt_splash_slide_right_circle = 0x7f07011d;

    public static final int tt_splash_slide_up_arrow = 0x7f07011e;

    public static final int tt_splash_slide_up_bg = 0x7f07011f;

    public static final int tt_splash_slide_up_circle = 0x7f070120;

    public static final int tt_splash_slide_up_finger = 0x7f070121;

    public static final int tt_splash_twist = 0x7f070122;

    public static final int tt_splash_unmute = 0x7f070123;

    public static final int tt_star = 0x7f070124;

    public static final int tt_star_thick = 0x7f070125;

    public static final int tt_stop_movebar_textpage = 0x7f070126;

    public static final int tt_suggestion_logo = 0x7f070127;

    /**
     * The seven tt_titlebar_close fields take 0x7f070128 to 0x7f07012e. The suffixes _drawable,
     * _for_dark, _press and _seletor fall in that order because 'd' < 'f' < 'p' < 's'.
     */
    public static final int tt_titlebar_close = 0x7f070128;

    public static final int tt_titlebar_close_drawable = 0x7f070129;

    public static final int tt_titlebar_close_for_dark = 0x7f07012a;

    public static final int tt_titlebar_close_press = 0x7f07012b;

    public static final int tt_titlebar_close_press_for_dark = 0x7f07012c;

    public static final int tt_titlebar_close_seletor = 0x7f07012d;

    public static final int tt_titlebar_close_seletor_for_dark = 0x7f07012e;

    public static final int tt_unmute = 0x7f07012f;

    public static final int tt_up_slide = 0x7f070130;

    /**
     * tt_user at 0x7f070131 precedes tt_user_info at 0x7f070132, following the prefix rule.
     */
    public static final int tt_user = 0x7f070131;

    public static final int tt_user_info = 0x7f070132;

    public static final int tt_video_black_desc_gradient = 0x7f070133;

    public static final int tt_video_close = 0x7f070134;

    public static final int tt_video_close_drawable = 0x7f070135;

    public static final int tt_video_loading_progress_bar = 0x7f070136;

    public static final int tt_video_progress = 0x7f070137;

    public static final int tt_video_progress_drawable = 0x7f070138;

    public static final int tt_white_lefterbackicon_titlebar = 0x7f070139;

    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f07013a;

    /**
     * Highest value in the class. The second run goes from 0x7f0700aa to 0x7f07013b, which is 146
     * fields, so the class holds 158 fields in all. Every value is positive and below
     * Integer.MAX_VALUE, 0x7fffffff, so none turns negative when it is stored in an int or
     * compared as signed.
     */
    public static final int tt_white_righterbackicon_titlebar = 0x7f07013b;
}
