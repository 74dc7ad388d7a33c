/*
 * Maps names to the integer view ids that code such as AddAmountDialog passes to findViewById.
 * Most fields are compile-time constants set where they are declared. The rest are blank finals,
 * declared without a value and assigned in the single static block at the end of the class. Both
 * kinds share one numbering. Each value has to equal the id carried by the layout being searched,
 * or the lookup finds no view or the wrong one.
 */
package com.hjq.dialog;

/**
 * 布局Id工具类
 */
public final class ViewIds {

    /**
     * A constant with an initializer like this is copied into each caller at compile time, so a
     * new value only takes effect in code that is recompiled against this class.
     */
    public static final int fenView = 2131296578;

    public static final int fenhaoView = 2131296579;

    /**
     * Reading a constant such as fw from another class does not initialize ViewIds, so the value
     * is available without the static block having run.
     */
    public static final int fw = 2131296609;

    public static final int gmsl = 2131296613;

    /**
     * grop has no initializer, so it is not a constant: every read happens at runtime after the
     * static block has run, and it cannot be used as a switch case label or an annotation value.
     */
    public static final int grop;

    public static final int grop1;

    /**
     * grop, grop1 and grop2 get 2131296621 to 2131296623 in the static block, and group and group1
     * follow at 2131296624 and 2131296625, so the two kinds of field fill one continuous range.
     */
    public static final int grop2;

    /**
     * Because they are constants, group and group1 may appear as switch case labels, which grop,
     * grop1 and grop2 may not.
     */
    public static final int group = 2131296624;

    public static final int group1 = 2131296625;

    /**
     * Java requires each blank final to be assigned exactly once in the static block, so dropping
     * or repeating an assignment is a compile error rather than a silent zero.
     */
    public static final int addLayout;

    /**
     * addressTextView gets 2131296304, one below alertTitle at 2131296305, so a digit that is off
     * by one points at another defined id with no compile or runtime error.
     */
    public static final int addressTextView;

    /**
     * AddAmountDialog looks this id up only when its type is 2 and attaches
     * AmountFillClickListener to the view, so only the layout chosen for that type needs it.
     */
    public static final int allTextView;

    public static final int btn_withdraw;

    /**
     * Declarations of constants and blank finals are interleaved here, and their order has no
     * effect on any value, because each blank final takes its number only from its own assignment
     * in the static block.
     */
    public static final int dddz;

    public static final int ddjg;

    public static final int doorToDoorPriceTextView;

    public static final int krmc = 2131296799;

    public static final int qxdd = 2131297029;

    /**
     * Values in this first block are not in ascending order: qxdd at 2131297029 comes before
     * miaoView at 2131296883, so position says nothing about value.
     */
    public static final int miaoView = 2131296883;

    public static final int linearLayout;

    /**
     * AddAmountDialog casts the view with this id to EditText in whichever layout it loads, and
     * AmountFillClickListener writes into it. Its value 2131296889 lies between
     * mini_content_protection at 2131296888 and moneyTextView at 2131296890.
     */
    public static final int moneyEditext;

    public static final int pointsView = 2131296987;

    public static final int reductionOfLayout;

    public static final int reasonTextView = 2131297045;

    public static final int tkly = 2131297243;

    public static final int saomaxiadan = 2131297085;

    public static final int serviceNameTextView = 2131297122;

    public static final int shutDownTextView;

    public static final int smjg;

    public static final int textView;

    public static final int theDoorTextView;

    public static final int theNumberOfTextView;

    public static final int title;

    public static final int toThePriceTextView;

    /**
     * The tv_dialog_input fields take 2131297310 to 2131297313. The numbering continues with
     * tv_dialog_menu_cancel and tv_dialog_menu_name at 2131297314 and 2131297315, then the
     * tv_dialog_message fields at 2131297316 to 2131297319.
     */
    public static final int tv_dialog_input_cancel;

    public static final int tv_dialog_input_confirm;

    public static final int tv_dialog_input_message;

    public static final int tv_dialog_input_title;

    /**
     * v_dialog_input_line gets 2131297471, directly before v_dialog_menu_line at 2131297472 and
     * v_dialog_message_line at 2131297473.
     */
    public static final int v_dialog_input_line;

    public static final int tv_dialog_toast_message;

    /**
     * AddAmountDialog casts the views for this id and tv_dialog_message_confirm to TextView and
     * sets itself as their click listener, so both layouts it may load must contain a TextView
     * with each id.
     */
    public static final int tv_dialog_message_cancel;

    /**
     * A click on the view with this id runs AddAmountDialog's amount checks before the callback is
     * called.
     */
    public static final int tv_dialog_message_confirm;

    public static final int tv_dialog_message_message;

    /**
     * AddAmountDialog keeps the view found with this id as its title TextView.
     */
    public static final int tv_dialog_message_title;

    public static final int v_dialog_message_line;

    /**
     * view, view1, view2 and view3 get 2131297484, 2131297485, 2131297488 and 2131297489, so the
     * numbers jump between view1 and view2 and cannot be derived from the suffix.
     */
    public static final int view;

    public static final int view1;

    public static final int view2;

    public static final int view3;

    /**
     * Declared last among these blank finals, yet assigned in the static block between grop2 and
     * linearLayout; the order of assignments there is independent of the order of declarations.
     */
    public static final int iv_dialog_toast_icon;

    /**
     * From here down to yuan, every field has an initializer and the values strictly increase in
     * declaration order, which makes a duplicated or misplaced value easy to spot.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;

    public static final int BaseQuickAdapter_dragging_support = 2131296258;

    public static final int BaseQuickAdapter_swiping_support = 2131296259;

    public static final int BaseQuickAdapter_viewholder_support = 2131296260;

    /**
     * NO_DEBUG is 2131296264 and the previous field is 2131296260; no field in this class uses
     * 2131296261 to 2131296263.
     */
    public static final int NO_DEBUG = 2131296264;

    public static final int SHOW_ALL = 2131296266;

    public static final int SHOW_PATH = 2131296267;

    public static final int SHOW_PROGRESS = 2131296268;

    public static final int accelerate = 2131296272;

    public static final int action_bar = 2131296278;

    public static final int action_bar_activity_content = 2131296279;

    public static final int action_bar_container = 2131296280;

    public static final int action_bar_root = 2131296281;

    public static final int action_bar_spinner = 2131296282;

    public static final int action_bar_subtitle = 2131296283;

    public static final int action_bar_title = 2131296284;

    public static final int action_container = 2131296285;

    public static final int action_context_bar = 2131296286;

    public static final int action_divider = 2131296287;

    public static final int action_image = 2131296288;

    public static final int action_menu_divider = 2131296289;

    public static final int action_menu_presenter = 2131296290;

    public static final int action_mode_bar = 2131296291;

    public static final int action_mode_bar_stub = 2131296292;

    public static final int action_mode_close_button = 2131296293;

    public static final int action_text = 2131296294;

    public static final int actions = 2131296295;

    public static final int activity_chooser_view_content = 2131296297;

    /**
     * add at 2131296298 is directly followed by addLayout's 2131296299 from the static block, so a
     * value picked for a new field must be checked against both kinds.
     */
    public static final int add = 2131296298;

    public static final int alertTitle = 2131296305;

    /**
     * aligned is 2131296306 and anchor_bottom is 2131296312; the blank final allTextView sits
     * between them at 2131296309.
     */
    public static final int aligned = 2131296306;

    public static final int anchor_bottom = 2131296312;

    public static final int anchor_top = 2131296313;

    public static final int animateToEnd = 2131296314;

    public static final int animateToStart = 2131296315;

    public static final int anticipate = 2131296316;

    public static final int arrow_down = 2131296320;

    public static final int arrow_up = 2131296321;

    public static final int asConfigured = 2131296322;

    public static final int async = 2131296323;

    public static final int auto = 2131296328;

    public static final int autoComplete = 2131296329;

    public static final int autoCompleteToEnd = 2131296330;

    public static final int autoCompleteToStart = 2131296331;

    public static final int bar_id_left_view = 2131296338;

    public static final int bar_id_line_view = 2131296339;

    public static final int bar_id_main_layout = 2131296340;

    public static final int bar_id_right_view = 2131296341;

    public static final int bar_id_title_view = 2131296342;

    public static final int baseline = 2131296345;

    public static final int bg_view = 2131296347;

    public static final int blocking = 2131296350;

    public static final int bottom = 2131296351;

    public static final int bottom_dialog_list_item_img = 2131296353;

    public static final int bottom_dialog_list_item_mark = 2131296354;

    public static final int bottom_dialog_list_item_mark_view_stub = 2131296355;

    public static final int bottom_dialog_list_item_point = 2131296356;

    public static final int bottom_dialog_list_item_title = 2131296357;

    public static final int bottom_sheet_button_container = 2131296358;

    public static final int bottom_sheet_close_button = 2131296359;

    public static final int bottom_sheet_first_linear_layout = 2131296360;

    public static final int bottom_sheet_second_linear_layout = 2131296361;

    public static final int bounce = 2131296362;

    public static final int box = 2131296363;

    /**
     * buffer at 2131296387 comes right after btn_withdraw's 2131296386 from the static block,
     * while box before it is 2131296363.
     */
    public static final int buffer = 2131296387;

    public static final int buttonPanel = 2131296388;

    public static final int center = 2131296400;

    public static final int chain = 2131296405;

    public static final int checkbox = 2131296420;

    public static final int chevron = 2131296421;

    public static final int chronometer = 2131296423;

    public static final int container = 2131296452;

    public static final int content = 2131296453;

    public static final int contentPanel = 2131296455;

    public static final int contentWrap = 2131296458;

    public static final int coordinator = 2131296470;

    public static final int cos = 2131296471;

    public static final int custom = 2131296473;

    public static final int customPanel = 2131296474;

    public static final int decelerate = 2131296480;

    public static final int decelerateAndComplete = 2131296481;

    public static final int decor_content_parent = 2131296482;

    public static final int default_activity_button = 2131296483;

    public static final int deltaRelative = 2131296484;

    public static final int design_bottom_sheet = 2131296485;

    public static final int design_menu_item_action_area = 2131296486;

    public static final int design_menu_item_action_area_stub = 2131296487;

    public static final int design_menu_item_text = 2131296488;

    public static final int design_navigation_view = 2131296489;

    public static final int determinate = 2131296490;

    public static final int dialog = 2131296491;

    public static final int dialog_address_root = 2131296492;

    public static final int dialog_guideline = 2131296496;

    public static final int dialog_guideline2 = 2131296497;

    public static final int dialog_guideline3 = 2131296498;

    /**
     * dialog_id_click_listener and dialog_id_this are consecutive, at 2131296499 and 2131296500.
     */
    public static final int dialog_id_click_listener = 2131296499;

    public static final int dialog_id_this = 2131296500;

    public static final int dialog_videoview = 2131296503;

    public static final int dialog_wrapper = 2131296504;

    public static final int disposable = 2131296508;

    public static final int dragDown = 2131296518;

    public static final int dragLeft = 2131296519;

    public static final int dragRight = 2131296520;

    public static final int dragUp = 2131296521;

    public static final int easeIn = 2131296522;

    public static final int easeInOut = 2131296523;

    public static final int easeOut = 2131296524;

    public static final int edit_query = 2131296526;

    public static final int empty_view_button = 2131296528;

    public static final int empty_view_detail = 2131296529;

    public static final int empty_view_loading = 2131296530;

    public static final int empty_view_title = 2131296531;

    public static final int end = 2131296532;

    public static final int expand_activities_button = 2131296564;

    public static final int expanded_menu = 2131296567;

    /**
     * fenView and fenhaoView from the first block, at 2131296578 and 2131296579, fall between
     * expanded_menu at 2131296567 and fill at 2131296584.
     */
    public static final int fill = 2131296584;

    public static final int filled = 2131296587;

    public static final int fixed = 2131296595;

    public static final int flip = 2131296601;

    public static final int forever = 2131296603;

    public static final int ghost_view = 2131296612;

    /**
     * gone at 2131296614 follows gmsl from the first block at 2131296613, which in turn follows
     * ghost_view at 2131296612.
     */
    public static final int gone = 2131296614;

    public static final int grid_item_image = 2131296617;

    public static final int grid_item_subscript = 2131296618;

    public static final int grid_item_title = 2131296619;

    public static final int grid_item_title1 = 2131296620;

    /**
     * group_divider at 2131296638 comes after the continuous run from grid_item_title1 at
     * 2131296620 through grop at 2131296621 to group1 at 2131296625.
     */
    public static final int group_divider = 2131296638;

    public static final int group_list_item_accessoryView = 2131296643;

    public static final int group_list_item_detailTextView = 2131296644;

    public static final int group_list_item_imageView = 2131296645;

    public static final int group_list_item_space = 2131296646;

    public static final int group_list_item_textContainer = 2131296647;

    public static final int group_list_item_textView = 2131296648;

    public static final int group_list_item_tips_dot = 2131296649;

    public static final int group_list_item_tips_new = 2131296650;

    public static final int group_list_section_header_textView = 2131296651;

    public static final int home = 2131296679;

    public static final int horizontal = 2131296681;

    public static final int icon = 2131296686;

    public static final int icon_group = 2131296689;

    public static final int ignore = 2131296697;

    public static final int image = 2131296698;

    public static final int imageView = 2131296699;

    public static final int imageView1 = 2131296700;

    public static final int incompressible = 2131296716;

    public static final int indeterminate = 2131296717;

    public static final int info = 2131296721;

    public static final int information = 2131296722;

    public static final int invisible = 2131296725;

    public static final int italic = 2131296728;

    public static final int item_touch_helper_previous_elevation = 2131296731;

    public static final int iv_dialog_address_closer = 2131296754;

    public static final int iv_dialog_address_hint = 2131296755;

    public static final int iv_dialog_pay_close = 2131296756;

    public static final int iv_dialog_pay_delete = 2131296757;

    /**
     * iv_dialog_pay_delete at 2131296757 is followed by iv_dialog_toast_icon's 2131296758 from the
     * static block; iv_hint_icon then jumps to 2131296763.
     */
    public static final int iv_hint_icon = 2131296763;

    public static final int iv_hint_text = 2131296764;

    public static final int jumpToEnd = 2131296795;

    public static final int jumpToStart = 2131296796;

    public static final int labeled = 2131296800;

    public static final int largeLabel = 2131296801;

    public static final int left = 2131296805;

    public static final int leftTextView = 2131296808;

    public static final int left_center = 2131296811;

    public static final int light = 2131296813;

    public static final int line1 = 2131296815;

    public static final int line3 = 2131296816;

    public static final int lineStroke = 2131296817;

    /**
     * linear is 2131296818, the blank final linearLayout takes 2131296819, and listMode resumes at
     * 2131296822.
     */
    public static final int linear = 2131296818;

    public static final int listMode = 2131296822;

    public static final int list_item = 2131296823;

    public static final int listview = 2131296824;

    public static final int ll_dialog_wheel_list = 2131296838;

    public static final int load_more_load_end_view = 2131296855;

    public static final int load_more_load_fail_view = 2131296856;

    public static final int load_more_loading_view = 2131296857;

    public static final int loading_progress = 2131296860;

    public static final int loading_text = 2131296861;

    public static final int masked = 2131296874;

    public static final int message = 2131296879;

    public static final int mini = 2131296887;

    public static final int mini_content_protection = 2131296888;

    public static final int moneyTextView = 2131296890;

    public static final int moneyTextView1 = 2131296891;

    public static final int moneyTypeTextView = 2131296892;

    public static final int mtrl_child_content_container = 2131296901;

    public static final int mtrl_internal_children_alpha_tag = 2131296902;

    public static final int multiply = 2131296903;

    public static final int navigation_header_container = 2131296915;

    public static final int night = 2131296919;

    public static final int none = 2131296922;

    public static final int normal = 2131296923;

    public static final int notification_background = 2131296928;

    public static final int notification_main_column = 2131296929;

    public static final int notification_main_column_container = 2131296930;

    public static final int outline = 2131296945;

    public static final int packed = 2131296947;

    public static final int parallax = 2131296957;

    public static final int parent = 2131296958;

    public static final int parentPanel = 2131296959;

    public static final int parentRelative = 2131296960;

    public static final int parent_matrix = 2131296961;

    public static final int path = 2131296962;

    public static final int pathRelative = 2131296963;

    public static final int percent = 2131296968;

    public static final int phone = 2131296970;

    /**
     * pin at 2131296986 is followed by pointsView from the first block at 2131296987, then by
     * position at 2131296992.
     */
    public static final int pin = 2131296986;

    public static final int position = 2131296992;

    public static final int positionX = 2131296993;

    public static final int positionY = 2131296994;

    public static final int progress_circular = 2131297002;

    public static final int progress_horizontal = 2131297003;

    public static final int push_big_bigtext_defaultView = 2131297006;

    public static final int push_big_bigview_defaultView = 2131297007;

    public static final int push_big_defaultView = 2131297008;

    public static final int push_big_notification = 2131297009;

    public static final int push_big_notification_content = 2131297010;

    public static final int push_big_notification_date = 2131297011;

    public static final int push_big_notification_icon = 2131297012;

    public static final int push_big_notification_icon2 = 2131297013;

    public static final int push_big_notification_title = 2131297014;

    public static final int push_big_pic_default_Content = 2131297015;

    public static final int push_big_text_notification_area = 2131297016;

    public static final int push_pure_bigview_banner = 2131297017;

    public static final int push_pure_bigview_expanded = 2131297018;

    public static final int pw_dialog_pay_view = 2131297019;

    public static final int qmui_dialog_edit_input = 2131297021;

    public static final int qmui_dialog_edit_right_icon = 2131297022;

    public static final int qmui_tab_segment_item_id = 2131297023;

    public static final int qmui_topbar_item_left_back = 2131297024;

    public static final int qmui_view_can_not_cache_tag = 2131297025;

    public static final int qmui_view_offset_helper = 2131297026;

    public static final int qrCodeImageView = 2131297027;

    /**
     * query at 2131297028 and radio at 2131297030 surround qxdd's 2131297029 from the first block.
     */
    public static final int query = 2131297028;

    public static final int radio = 2131297030;

    /**
     * rectangles at 2131297048 and recyclerView at 2131297049 sit between reasonTextView's
     * 2131297045 and reductionOfLayout's 2131297050 from the static block.
     */
    public static final int rectangles = 2131297048;

    public static final int recyclerView = 2131297049;

    public static final int reverseSawtooth = 2131297054;

    public static final int right = 2131297057;

    public static final int right_icon = 2131297061;

    public static final int right_side = 2131297062;

    public static final int rv_dialog_address_list1 = 2131297072;

    public static final int rv_dialog_address_list2 = 2131297073;

    public static final int rv_dialog_address_list3 = 2131297074;

    public static final int rv_dialog_menu_list = 2131297075;

    public static final int rv_dialog_pay_list = 2131297076;

    /**
     * save_image_matrix at 2131297086 comes right after saomaxiadan from the first block at
     * 2131297085.
     */
    public static final int save_image_matrix = 2131297086;

    public static final int save_non_transition_alpha = 2131297087;

    public static final int save_scale_type = 2131297088;

    public static final int sawtooth = 2131297089;

    public static final int screen = 2131297091;

    public static final int scrollIndicatorDown = 2131297093;

    public static final int scrollIndicatorUp = 2131297094;

    public static final int scrollView = 2131297095;

    public static final int scrollable = 2131297098;

    public static final int search_badge = 2131297100;

    public static final int search_bar = 2131297101;

    public static final int search_button = 2131297102;

    public static final int search_close_btn = 2131297103;

    public static final int search_edit_frame = 2131297104;

    public static final int search_go_btn = 2131297105;

    public static final int search_mag_icon = 2131297106;

    public static final int search_plate = 2131297107;

    public static final int search_src_text = 2131297108;

    public static final int search_voice_btn = 2131297109;

    public static final int secondsTextView = 2131297111;

    public static final int select_dialog_listview = 2131297115;

    public static final int selected = 2131297117;

    /**
     * shortcut at 2131297141 and sin at 2131297147 surround shutDownTextView's 2131297145 from the
     * static block; smjg at 2131297156 likewise falls between smallLabel and snackbar_action.
     */
    public static final int shortcut = 2131297141;

    public static final int sin = 2131297147;

    public static final int sizeX = 2131297149;

    public static final int sizeY = 2131297150;

    public static final int smallLabel = 2131297152;

    public static final int snackbar_action = 2131297158;

    public static final int snackbar_text = 2131297159;

    public static final int spacer = 2131297165;

    public static final int spline = 2131297171;

    public static final int split_action_bar = 2131297172;

    public static final int spread = 2131297173;

    public static final int spread_inside = 2131297174;

    public static final int square = 2131297176;

    public static final int src_atop = 2131297177;

    public static final int src_in = 2131297178;

    public static final int src_over = 2131297179;

    public static final int standard = 2131297180;

    public static final int start = 2131297181;

    public static final int startHorizontal = 2131297182;

    public static final int startVertical = 2131297183;

    public static final int stop = 2131297188;

    public static final int stretch = 2131297190;

    public static final int submenuarrow = 2131297191;

    public static final int submit_area = 2131297192;

    public static final int switcher = 2131297195;

    public static final int tabMode = 2131297196;

    public static final int tag_transition_group = 2131297197;

    public static final int tag_unhandled_key_event_manager = 2131297198;

    public static final int tag_unhandled_key_listeners = 2131297199;

    public static final int tb_dialog_address_tab = 2131297200;

    public static final int text = 2131297202;

    /**
     * text and text2 are 2131297202 and 2131297203; after textSpacerNoTitle at 2131297205, the
     * blank final textView takes 2131297207.
     */
    public static final int text2 = 2131297203;

    public static final int textSpacerNoButtons = 2131297204;

    public static final int textSpacerNoTitle = 2131297205;

    public static final int text_input_password_toggle = 2131297208;

    public static final int textinput_counter = 2131297211;

    public static final int textinput_error = 2131297212;

    public static final int textinput_helper_text = 2131297213;

    public static final int time = 2131297230;

    public static final int titleDividerNoCustom = 2131297233;

    /**
     * title_template at 2131297238 is followed in value by tkly at 2131297243 and
     * toThePriceTextView at 2131297246, and then by top at 2131297251.
     */
    public static final int title_template = 2131297238;

    public static final int top = 2131297251;

    public static final int topPanel = 2131297252;

    public static final int touch_outside = 2131297255;

    public static final int transition_current_scene = 2131297258;

    public static final int transition_layout_save = 2131297259;

    public static final int transition_position = 2131297260;

    public static final int transition_scene_layoutid_cache = 2131297261;

    public static final int transition_transform = 2131297262;

    public static final int transparent = 2131297263;

    public static final int triangle = 2131297264;

    /**
     * tv_dialog_address_title at 2131297309 is immediately followed by the first of the
     * tv_dialog_input values at 2131297310.
     */
    public static final int tv_dialog_address_title = 2131297309;

    public static final int tv_dialog_menu_cancel = 2131297314;

    public static final int tv_dialog_menu_name = 2131297315;

    public static final int tv_dialog_pay_key = 2131297320;

    public static final int tv_dialog_pay_money = 2131297321;

    public static final int tv_dialog_pay_sub_title = 2131297322;

    /**
     * tv_dialog_pay_title at 2131297323 is followed by tv_dialog_toast_message's 2131297325 and
     * then by the tv_dialog_wheel fields from 2131297326.
     */
    public static final int tv_dialog_pay_title = 2131297323;

    public static final int tv_dialog_wheel_cancel = 2131297326;

    public static final int tv_dialog_wheel_confirm = 2131297327;

    public static final int tv_dialog_wheel_title = 2131297328;

    public static final int tv_prompt = 2131297381;

    public static final int tv_setting_bar_left = 2131297412;

    public static final int tv_setting_bar_right = 2131297413;

    public static final int type_circle = 2131297435;

    public static final int type_rect = 2131297436;

    public static final int uniform = 2131297455;

    public static final int unit = 2131297456;

    public static final int unit1 = 2131297457;

    public static final int unlabeled = 2131297459;

    public static final int up = 2131297460;

    public static final int userNameTextVeiw = 2131297466;

    /**
     * v_dialog_menu_line at 2131297472 is bracketed by two values from the static block,
     * v_dialog_input_line at 2131297471 and v_dialog_message_line at 2131297473.
     */
    public static final int v_dialog_menu_line = 2131297472;

    public static final int v_setting_bar_line = 2131297474;

    public static final int vertical = 2131297477;

    public static final int view_offset_helper = 2131297500;

    public static final int visible = 2131297505;

    public static final int wg_address_tab_view_layout = 2131297513;

    public static final int wg_address_tab_view_line = 2131297514;

    public static final int wg_address_tab_view_root = 2131297515;

    public static final int whenView = 2131297518;

    public static final int wrap = 2131297521;

    public static final int wrap_content = 2131297522;

    /**
     * yuan at 2131297531 is the highest constant; only yydd and yysm, set in the static block, go
     * above it.
     */
    public static final int yuan = 2131297531;

    /**
     * yydd and yysm take 2131297533 and 2131297534, the two largest values in the class.
     */
    public static final int yydd;

    public static final int yysm;

    static {
        addLayout = 2131296299;
        addressTextView = 2131296304;
        allTextView = 2131296309;
        btn_withdraw = 2131296386;
        dddz = 2131296477;
        ddjg = 2131296479;
        doorToDoorPriceTextView = 2131296513;
        grop = 2131296621;
        grop1 = 2131296622;
        grop2 = 2131296623;
        iv_dialog_toast_icon = 2131296758;
        linearLayout = 2131296819;
        moneyEditext = 2131296889;
        reductionOfLayout = 2131297050;
        shutDownTextView = 2131297145;
        smjg = 2131297156;
        textView = 2131297207;
        theDoorTextView = 2131297217;
        theNumberOfTextView = 2131297224;
        title = 2131297232;
        toThePriceTextView = 2131297246;
        tv_dialog_input_cancel = 2131297310;
        tv_dialog_input_confirm = 2131297311;
        tv_dialog_input_message = 2131297312;
        tv_dialog_input_title = 2131297313;
        // These four consecutive values back AddAmountDialog's lookups; they are read at runtime
        // and not inlined, so a change here reaches the dialog without recompiling it.
        tv_dialog_message_cancel = 2131297316;
        tv_dialog_message_confirm = 2131297317;
        tv_dialog_message_message = 2131297318;
        tv_dialog_message_title = 2131297319;
        tv_dialog_toast_message = 2131297325;
        v_dialog_input_line = 2131297471;
        v_dialog_message_line = 2131297473;
        view = 2131297484;
        view1 = 2131297485;
        view2 = 2131297488;
        view3 = 2131297489;
        yydd = 2131297533;
        yysm = 2131297534;
    }

}
