/*
 * Holds one fixed int identifier for each named drawable entry, grouped by name prefix, with no
 * methods and no instance state. Callers read the static fields directly, so the class only
 * supplies values and never reacts to anything. All values are distinct and rise strictly in
 * declaration order, from 2131230727 to 2131231266, with gaps where no name here is bound. Most
 * fields are compile-time constants and are inlined into any class that reads them when that class
 * is compiled. The two fields assigned in the static block are read at run time instead, which
 * loads and initializes this class first.
 */
package com.hjq.dialog;

/**
 * Declared final, so no subclass can add or hide fields, and callers always reach each value
 * through this one type. Every field is public, static and final: once the class is initialized
 * nothing can reassign them. If a value here changes, every class that reads one of the
 * constant-initialized fields must be recompiled, because its compiled code holds its own copy of
 * the old number.
 */
public final class DrawableIds {
    /**
     * Starts a run of 84 consecutive values, 2131230727 through 2131230810, one per line down to
     * abc_vector_test. Keep a new entry out of this run unless the later values move too. Two
     * names sharing a number would make them impossible to tell apart.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    /**
     * Last value of the first consecutive run. The next field jumps by 11 to 2131230821. So the
     * ten numbers from 2131230811 to 2131230820 have no name in this class.
     */
    public static final int abc_vector_test = 2131230810;
    /**
     * A lookup that needs one of the skipped numbers will find no field here. Code that walks
     * these constants must not assume that every integer in the covered range has a name.
     */
    public static final int avd_hide_password = 2131230821;
    public static final int avd_show_password = 2131230822;
    public static final int bar_selector_selectable_black = 2131230823;
    public static final int bar_selector_selectable_transparent = 2131230824;
    public static final int bar_selector_selectable_white = 2131230825;
    /**
     * The bg_ entries are sparse. For example, 2131230829 is followed by 2131230832 and then by
     * 2131230835, so each step between neighbours can be larger than one. Treat the numbers only
     * as distinct keys, not as positions in a list.
     */
    public static final int bg_00a8f1_angle_45 = 2131230828;
    public static final int bg_4587ff_angle_3 = 2131230829;
    public static final int bg_68c213_angle_50 = 2131230832;
    public static final int bg_e5e5e5_999999 = 2131230835;
    public static final int bg_ff5012_000000_fff = 2131230848;
    public static final int bg_ff5e45_ff5012 = 2131230853;
    public static final int bg_ff6701_angle_2 = 2131230855;
    public static final int bg_tran_line_0096f3_angle_2 = 2131230867;
    public static final int bg_tran_line_909090_angle_2 = 2131230869;
    public static final int bg_tran_line_999_angle_50 = 2131230871;
    public static final int bg_tran_line_f6e5e3_angle_6 = 2131230877;
    public static final int bg_tran_line_fa3f3d = 2131230878;
    public static final int bg_tran_line_ff5e45_3_angle_50 = 2131230881;
    public static final int bg_tran_line_ff5e45_angle_50 = 2131230884;
    public static final int bg_tran_line_ff6700_angle_3 = 2131230885;
    public static final int bg_tran_line_ff6800_angle_50 = 2131230887;
    /**
     * These two values, 2131230895 and 2131230896, are adjacent. They follow a gap of eight after
     * bg_tran_line_ff6800_angle_50 at 2131230887.
     */
    public static final int brvah_sample_footer_loading = 2131230895;
    public static final int brvah_sample_footer_loading_progress = 2131230896;
    /**
     * Six consecutive values, 2131230917 through 2131230922. Right after them the dialog_ entries
     * start at 2131230923.
     */
    public static final int design_bottom_navigation_item_background = 2131230917;
    public static final int design_fab_background = 2131230918;
    public static final int design_ic_visibility = 2131230919;
    public static final int design_ic_visibility_off = 2131230920;
    public static final int design_password_eye = 2131230921;
    public static final int design_snackbar_background = 2131230922;
    /**
     * The dialog_ entries run from 2131230923 to 2131230946. 2131230924 and 2131230945 are
     * skipped, so the block is not one unbroken run.
     */
    public static final int dialog_address_rounded_corner_bg = 2131230923;
    public static final int dialog_input_text_bg = 2131230925;
    public static final int dialog_menu_item = 2131230926;
    public static final int dialog_menu_item_bottom = 2131230927;
    public static final int dialog_menu_item_middle = 2131230928;
    public static final int dialog_menu_item_top = 2131230929;
    public static final int dialog_message_bg = 2131230930;
    public static final int dialog_message_bg_bottom_right_radius5 = 2131230931;
    public static final int dialog_message_bg_bottom_right_radius5_1 = 2131230932;
    public static final int dialog_message_bg_radius5 = 2131230933;
    public static final int dialog_message_bg_top_left_radius5 = 2131230934;
    public static final int dialog_message_bg_top_left_radius5_1 = 2131230935;
    public static final int dialog_message_left_button = 2131230936;
    /**
     * Blank final with no initializer here. Its value, 2131230937, is given in the static block
     * below. That number sits between its neighbours, 2131230936 and 2131230938, so ascending
     * order still holds. Because the value is not a constant expression, it cannot serve as a
     * switch case label or an annotation element value.
     */
    public static final int dialog_message_one_button;
    public static final int dialog_message_radius5_bg = 2131230938;
    /**
     * Also a blank final set in the static block, to 2131230939. That keeps the dialog_message_
     * sequence 2131230938, 2131230939, 2131230940 unbroken. The switch and annotation limits
     * described for dialog_message_one_button apply here as well.
     */
    public static final int dialog_message_right_button;
    public static final int dialog_message_three = 2131230940;
    public static final int dialog_message_three_1 = 2131230941;
    public static final int dialog_pay_password_item_del_selector = 2131230942;
    public static final int dialog_pay_password_item_selector = 2131230943;
    public static final int dialog_rounded_corner_bg = 2131230944;
    public static final int dialog_toast_bg = 2131230946;
    /**
     * The short names empty and filled still get their own distinct values, 2131230949 and
     * 2131230952. No field here uses the three numbers between them or the two numbers after
     * filled.
     */
    public static final int empty = 2131230949;
    public static final int filled = 2131230952;
    /**
     * The ic_ entries are widely spaced. Take ic_marshalling at 2131230987 and
     * ic_mtrl_chip_checked_black at 2131230992: the four numbers between them are unbound. Only
     * adjacent names with adjacent numbers, such as ic_xuanzhong and ic_xuanzhongyuandian, form
     * runs.
     */
    public static final int ic_a_minus_sign = 2131230962;
    public static final int ic_and_the_arrow = 2131230963;
    public static final int ic_dialog_phone = 2131230971;
    public static final int ic_end = 2131230972;
    public static final int ic_female = 2131230974;
    public static final int ic_gt = 2131230975;
    public static final int ic_male = 2131230986;
    public static final int ic_marshalling = 2131230987;
    public static final int ic_mtrl_chip_checked_black = 2131230992;
    public static final int ic_mtrl_chip_checked_circle = 2131230993;
    public static final int ic_mtrl_chip_close_circle = 2131230994;
    public static final int ic_preferential = 2131230998;
    public static final int ic_setting = 2131231001;
    public static final int ic_star = 2131231003;
    public static final int ic_the_shape_of = 2131231005;
    public static final int ic_xuanzhong = 2131231018;
    public static final int ic_xuanzhongyuandian = 2131231019;
    /**
     * The largest jump in the class. It comes from ic_xuanzhongyuandian at 2131231019 to this
     * value, 2131231095, a step of 76. Code that assumes small gaps between neighbouring fields
     * would misjudge this spot.
     */
    public static final int line_stroke = 2131231095;
    public static final int mtrl_snackbar_background = 2131231102;
    public static final int mtrl_tabs_default_indicator = 2131231103;
    public static final int navigation_empty_icon = 2131231105;
    /**
     * Twelve consecutive values, 2131231107 through 2131231118, end at
     * notify_panel_notification_icon_bg. The run begins two numbers after navigation_empty_icon at
     * 2131231105.
     */
    public static final int notification_action_background = 2131231107;
    public static final int notification_bg = 2131231108;
    public static final int notification_bg_low = 2131231109;
    public static final int notification_bg_low_normal = 2131231110;
    public static final int notification_bg_low_pressed = 2131231111;
    public static final int notification_bg_normal = 2131231112;
    public static final int notification_bg_normal_pressed = 2131231113;
    public static final int notification_icon_background = 2131231114;
    public static final int notification_template_icon_bg = 2131231115;
    public static final int notification_template_icon_low_bg = 2131231116;
    public static final int notification_tile_bg = 2131231117;
    public static final int notify_panel_notification_icon_bg = 2131231118;
    /**
     * Starts the longest run after the first one. It holds 53 consecutive values, 2131231135
     * through 2131231187, every qmui_ name here, ending at qmui_tips_point. Adding or removing a
     * name inside this run means shifting every later value, or else leaving a gap.
     */
    public static final int qmui_dialog_bg = 2131231135;
    public static final int qmui_divider = 2131231136;
    public static final int qmui_divider_bottom_bitmap = 2131231137;
    public static final int qmui_divider_top_bitmap = 2131231138;
    public static final int qmui_edittext_bg_border_bottom = 2131231139;
    public static final int qmui_icon_checkbox_checked = 2131231140;
    public static final int qmui_icon_checkbox_normal = 2131231141;
    public static final int qmui_icon_checkmark = 2131231142;
    public static final int qmui_icon_chevron = 2131231143;
    public static final int qmui_icon_notify_done = 2131231144;
    public static final int qmui_icon_notify_error = 2131231145;
    public static final int qmui_icon_notify_info = 2131231146;
    public static final int qmui_icon_switch_checked = 2131231147;
    public static final int qmui_icon_switch_normal = 2131231148;
    public static final int qmui_icon_tip_new = 2131231149;
    public static final int qmui_icon_topbar_back = 2131231150;
    public static final int qmui_list_item_bg_with_border_bottom = 2131231151;
    public static final int qmui_list_item_bg_with_border_bottom_inset = 2131231152;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131231153;
    public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131231154;
    public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131231155;
    public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131231156;
    public static final int qmui_list_item_bg_with_border_top = 2131231157;
    public static final int qmui_list_item_bg_with_border_top_inset = 2131231158;
    public static final int qmui_list_item_bg_with_border_top_inset_left = 2131231159;
    public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131231160;
    public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131231161;
    public static final int qmui_list_item_bg_with_border_top_pressed = 2131231162;
    public static final int qmui_list_item_bg_with_double_border = 2131231163;
    public static final int qmui_list_item_bg_with_double_border_pressed = 2131231164;
    public static final int qmui_popup_arrow_down = 2131231165;
    public static final int qmui_popup_arrow_up = 2131231166;
    public static final int qmui_popup_bg = 2131231167;
    /**
     * The qmui_s_ names continue the same run without a break. qmui_popup_bg at 2131231167 is
     * followed directly by 2131231168, so the prefix change does not start a new numbering.
     */
    public static final int qmui_s_checkbox = 2131231168;
    public static final int qmui_s_dialog_check_mark = 2131231169;
    public static final int qmui_s_icon_switch = 2131231170;
    public static final int qmui_s_list_item_bg_with_border_bottom = 2131231171;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131231172;
    public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131231173;
    public static final int qmui_s_list_item_bg_with_border_double = 2131231174;
    public static final int qmui_s_list_item_bg_with_border_none = 2131231175;
    public static final int qmui_s_list_item_bg_with_border_top = 2131231176;
    public static final int qmui_s_list_item_bg_with_border_top_inset = 2131231177;
    public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131231178;
    public static final int qmui_s_switch_thumb = 2131231179;
    public static final int qmui_s_switch_track = 2131231180;
    public static final int qmui_sign_count_view_bg = 2131231181;
    public static final int qmui_switch_thumb = 2131231182;
    public static final int qmui_switch_thumb_checked = 2131231183;
    public static final int qmui_switch_track = 2131231184;
    public static final int qmui_switch_track_checked = 2131231185;
    public static final int qmui_tip_dialog_bg = 2131231186;
    public static final int qmui_tips_point = 2131231187;
    /**
     * Five consecutive values, 2131231201 through 2131231205. selector_text_bg1 then skips
     * 2131231206 and takes 2131231207.
     */
    public static final int selector_radio_bg = 2131231201;
    public static final int selector_radio_one_bg = 2131231202;
    public static final int selector_radio_textcolor = 2131231203;
    public static final int selector_radio_three_bg = 2131231204;
    public static final int selector_radio_two_bg = 2131231205;
    public static final int selector_text_bg1 = 2131231207;
    /**
     * stat_sys_third_app_notify at 2131231215 follows selector_text_bg1 at 2131231207 with a gap
     * of eight. The two tooltip_frame values after it are adjacent.
     */
    public static final int stat_sys_third_app_notify = 2131231215;
    public static final int tooltip_frame_dark = 2131231218;
    public static final int tooltip_frame_light = 2131231219;
    /**
     * Largest value in the class, 2131231266. It is 47 above tooltip_frame_light at 2131231219. An
     * upper bound taken from these fields should use this number.
     */
    public static final int widget_bg_settting_bar_selector = 2131231266;

    // Assigned at class initialization, so these two are not compile-time constants.
    static {
        // Each blank final must be definitely assigned exactly once in a static initializer, or
        // the class fails to compile. So these two assignments can be neither removed nor
        // repeated. Until the block runs, the fields hold their default of zero. Only code that
        // runs during this class's own initialization could see that zero.
        dialog_message_one_button = 2131230937;
        // Has the same rules as the assignment above. The order of the two statements does not
        // matter, since neither reads the other.
        dialog_message_right_button = 2131230939;
    }
}
