package com.sysarix.android.app.site;

public final class R {
    private R() {}

    public static final class array {
        public static final int car_type_v4 = 2130903042;

        private array() {}
    }

    public static final class attr {
        public static final int Calendar = 2130968576;
        public static final int arrowLeftResId = 2130968680;
        public static final int arrowRightResId = 2130968681;
        public static final int bgColor = 2130968757;
        public static final int bntSize = 2130968759;
        public static final int buttonCancelColor = 2130968791;
        public static final int buttonConfirmColor = 2130968793;
        public static final int buttonMargin = 2130968796;
        public static final int centerlineColor = 2130968837;
        public static final int contentText = 2130968962;
        public static final int curLineColor = 2130968992;
        public static final int currTextColor = 2130968993;
        public static final int cusDrawable = 2130969000;
        public static final int dayColor = 2130969011;
        public static final int daySize = 2130969014;
        public static final int daylineSpace = 2130969018;
        public static final int default_calendar = 2130969036;
        public static final int disAlpha = 2130969074;
        public static final int divideColor = 2130969078;
        public static final int divideGap = 2130969079;
        public static final int divideLineHeight = 2130969080;
        public static final int divideMargin = 2130969081;
        public static final int divideTextSize = 2130969082;
        public static final int drawPop = 2130969104;
        public static final int editHeight = 2130969124;
        public static final int hintText = 2130969300;
        public static final int isBottom = 2130969367;
        public static final int lineColor = 2130969507;
        public static final int maxLength = 2130969596;
        public static final int padBottom = 2130969721;
        public static final int padTop = 2130969722;
        public static final int pbBg = 2130969748;
        public static final int pbGapColor = 2130969749;
        public static final int pbNoneBg = 2130969750;
        public static final int selectBgColor = 2130970359;
        public static final int selectRadius = 2130970360;
        public static final int selectTextColor = 2130970361;
        public static final int tabIndicator = 2130970567;
        public static final int tabIndicatorHeight = 2130970573;
        public static final int tabIndicatorWidth = 2130970574;
        public static final int tabSelectTextColor = 2130970585;
        public static final int tabTextColor = 2130970589;
        public static final int tabTextSize = 2130970590;
        public static final int tab_Mode = 2130970592;
        public static final int titleColor = 2130970691;
        public static final int titleMargin = 2130970693;
        public static final int titleSize = 2130970699;
        public static final int titleText = 2130970700;
        public static final int title_color = 2130970704;
        public static final int title_margin = 2130970705;
        public static final int title_size = 2130970706;
        public static final int txtColor = 2130970788;
        public static final int txtSize = 2130970789;
        public static final int unSelectDayColor = 2130970806;
        public static final int videoColor = 2130970816;
        public static final int weekColor = 2130970837;
        public static final int weekSize = 2130970838;

        private attr() {}
    }

    public static final class color {
        public static final int selector_play_text_pre_next = 2131100440;
        public static final int selector_playstatus_textcolor = 2131100441;
        public static final int selector_textcolor_7972fe_1b2240 = 2131100449;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_blue_gradient = 2131230871;
        public static final int bg_bottom_dialog_top_rad12 = 2131230875;
        public static final int bg_dialog_ovel = 2131230905;
        public static final int edit_cursor_color = 2131231176;
        public static final int edittext_input_bg = 2131231178;
        public static final int feedback_status_resolved = 2131231187;
        public static final int feedback_status_unnecessary = 2131231188;
        public static final int feedback_status_unresolved = 2131231189;
        public static final int feed_back_tag_text_color = 2131231186;
        public static final int hik_full_player_seekbar = 2131231203;
        public static final int hik_player_seekbar = 2131231204;
        public static final int icon_capture = 2131231242;
        public static final int icon_capture_disable = 2131231243;
        public static final int icon_date_down = 2131231249;
        public static final int icon_date_line = 2131231250;
        public static final int icon_dd_logo = 2131231251;
        public static final int icon_fast = 2131231255;
        public static final int icon_full = 2131231256;
        public static final int icon_full_diable = 2131231257;
        public static final int icon_g7_logo = 2131231258;
        public static final int icon_half = 2131231259;
        public static final int icon_hik_back = 2131231260;
        public static final int icon_live = 2131231264;
        public static final int icon_pause = 2131231282;
        public static final int icon_pause_disable = 2131231283;
        public static final int icon_picker_left = 2131231284;
        public static final int icon_picker_right = 2131231285;
        public static final int icon_right_disable = 2131231289;
        public static final int icon_seek = 2131231291;
        public static final int icon_site_back_date_raw = 2131231292;
        public static final int icon_site_back_speed_setting = 2131231293;
        public static final int icon_site_pop_video_back_time = 2131231294;
        public static final int icon_site_search_empty = 2131231295;
        public static final int icon_site_video_progress_cursor = 2131231296;
        public static final int icon_slow = 2131231297;
        public static final int icon_start = 2131231298;
        public static final int ic_triangle = 2131231238;
        public static final int layout_im_radius_all_gray_alpha = 2131231355;
        public static final int playing_icon = 2131231511;
        public static final int progressbar_bg = 2131231519;
        public static final int selector_big_corners_btn_bg = 2131231678;
        public static final int selector_big_corners_btn_bg_gary = 2131231679;
        public static final int selector_btn_bg_7972fe = 2131231682;
        public static final int selector_common_cancel_btn = 2131231717;
        public static final int selector_common_comfirm_btn = 2131231718;
        public static final int selector_feedback_status_btn = 2131231732;
        public static final int selector_hik_seekbar_next = 2131231737;
        public static final int selector_hik_seekbar_pre = 2131231738;
        public static final int selector_play_status_btn = 2131231753;
        public static final int selector_rad6_7972fe_ededed = 2131231756;
        public static final int selector_search_pressed_item = 2131231759;
        public static final int selector_search_pressed_item_v1 = 2131231760;
        public static final int selector_shape_rad16_f2f1ff_8f7972fe_f7f8fa = 2131231765;
        public static final int selector_video_list_bg = 2131231794;
        public static final int selector_video_paly_btn = 2131231795;
        public static final int selector_video_paly_pre_next = 2131231796;
        public static final int shape_333333_rad9 = 2131231813;
        public static final int shape_61000000_rad16 = 2131231814;
        public static final int shape_7972fe_rad30 = 2131231815;
        public static final int shape_bg_f5f5f8_rad17 = 2131231824;
        public static final int shape_e9e8ff_rad2 = 2131231861;
        public static final int shape_ffead5_rad2 = 2131231863;
        public static final int shape_fff0f1ff_rad2 = 2131231864;
        public static final int shape_ffffff_bottom_rad12 = 2131231865;
        public static final int shape_ffffff_rad30 = 2131231866;
        public static final int shape_gradient_bottom_000000_c3000000 = 2131231867;
        public static final int shape_hik_date_btn = 2131231876;
        public static final int shape_line_7972fe_rad2 = 2131231886;
        public static final int shape_rad15_9a00000 = 2131231926;
        public static final int shape_rad6_7972fe_000000 = 2131231929;
        public static final int shape_rad8_b300000 = 2131231931;
        public static final int shape_thumb_seekbar_hik_player = 2131231963;
        public static final int shape_thumb_seekbar_hik_playerback = 2131231964;
        public static final int site_feedback_sel = 2131231980;
        public static final int video_list_load_fail = 2131232080;
        public static final int wheel_bg = 2131232098;
        public static final int wheel_val = 2131232099;

        private drawable() {}
    }

    public static final class id {
        public static final int VideoView = 2131296293;
        public static final int abnormal_feedback = 2131296294;
        public static final int actFrame = 2131296339;
        public static final int action_bar = 2131296358;
        public static final int auto_hide_view = 2131296544;
        public static final int auto_hide_view_right = 2131296545;
        public static final int bg1 = 2131296575;
        public static final int black_view = 2131296589;
        public static final int bottom_line = 2131296644;
        public static final int calendar = 2131296890;
        public static final int calendarLayout = 2131296893;
        public static final int calendarView = 2131296894;
        public static final int cancel = 2131296904;
        public static final int car_view = 2131296930;
        public static final int check = 2131297030;
        public static final int confirm = 2131297228;
        public static final int confirm_button = 2131297231;
        public static final int confirm_cancel = 2131297232;
        public static final int contacts_item_desc = 2131297245;
        public static final int contacts_item_head = 2131297246;
        public static final int contacts_item_name = 2131297248;
        public static final int contacts_item_name_layout = 2131297249;
        public static final int content_layout = 2131297292;
        public static final int date = 2131297363;
        public static final int day = 2131297368;
        public static final int dialog_bottom_sheet_base_container = 2131297438;
        public static final int dialog_calendar_sel_time = 2131297441;
        public static final int divider_one = 2131297475;
        public static final int divider_two = 2131297479;
        public static final int edit_search = 2131297557;
        public static final int edittext = 2131297562;
        public static final int edt_site_search = 2131297565;
        public static final int endTime = 2131297620;
        public static final int enhance_tab_view = 2131297627;
        public static final int fast10 = 2131297724;
        public static final int fast30 = 2131297725;
        public static final int fl_head = 2131297818;
        public static final int fl_search_et = 2131297826;
        public static final int fl_site_dialog = 2131297827;
        public static final int flowlayout = 2131297849;
        public static final int frameContent = 2131297876;
        public static final int frame_layout = 2131297878;
        public static final int frame_layout_car = 2131297879;
        public static final int hikLongSeekBar = 2131298001;
        public static final int hikSeekBarRoot = 2131298002;
        public static final int hik_full_seek_bar_root = 2131298003;
        public static final int hik_player_control = 2131298004;
        public static final int hik_seek_bar = 2131298005;
        public static final int hik_seek_bar_root = 2131298006;
        public static final int hik_sel_time = 2131298007;
        public static final int horizontal_scale = 2131298046;
        public static final int hour = 2131298051;
        public static final int image = 2131298119;
        public static final int item_feedbackDate = 2131298336;
        public static final int item_feedbackType = 2131298337;
        public static final int item_reason = 2131298354;
        public static final int item_remark = 2131298355;
        public static final int item_videoChannel = 2131298367;
        public static final int iv_back = 2131298651;
        public static final int iv_capture = 2131298659;
        public static final int iv_capture_full = 2131298660;
        public static final int iv_close = 2131298663;
        public static final int iv_empty = 2131298688;
        public static final int iv_full = 2131298702;
        public static final int iv_full_full = 2131298703;
        public static final int iv_hik_next = 2131298712;
        public static final int iv_hik_pre = 2131298713;
        public static final int iv_logo = 2131298728;
        public static final int iv_pause = 2131298747;
        public static final int iv_pause_full = 2131298748;
        public static final int iv_play = 2131298755;
        public static final int iv_site_filter = 2131298792;
        public static final int iv_site_search_del = 2131298793;
        public static final int iv_sound = 2131298796;
        public static final int iv_sound_full = 2131298797;
        public static final int kyeSeekBar = 2131298863;
        public static final int layout = 2131298927;
        public static final int layout_back = 2131299016;
        public static final int layout_bnt = 2131299019;
        public static final int layout_bottom = 2131299020;
        public static final int layout_bottom_full = 2131299021;
        public static final int layout_date = 2131299036;
        public static final int layout_time = 2131299113;
        public static final int layout_time_control = 2131299114;
        public static final int left = 2131299146;
        public static final int limitedittext = 2131299170;
        public static final int line = 2131299171;
        public static final int listView = 2131299208;
        public static final int ll_container = 2131299420;
        public static final int ll_filter_tab = 2131299431;
        public static final int ll_item = 2131299439;
        public static final int ll_page_container = 2131299455;
        public static final int ll_search = 2131299466;
        public static final int ll_site_search_container = 2131299473;
        public static final int ll_site_search_histories = 2131299474;
        public static final int ll_site_search_title = 2131299475;
        public static final int ll_week = 2131299498;
        public static final int loadingView = 2131299521;
        public static final int mTopBar = 2131299575;
        public static final int main_container = 2131299584;
        public static final int margin_divider = 2131299587;
        public static final int metalFrame = 2131299778;
        public static final int min = 2131299800;
        public static final int mode_fixed = 2131299810;
        public static final int mode_scrollable = 2131299812;
        public static final int name_medal_icon = 2131299896;
        public static final int nestedScrollView = 2131299910;
        public static final int picker = 2131300075;
        public static final int progress = 2131300167;
        public static final int recycler = 2131300331;
        public static final int recyclerView = 2131300332;
        public static final int recyclerview = 2131300337;
        public static final int retry_btn = 2131300383;
        public static final int rl_progress_mask = 2131300536;
        public static final int rv_filter_type = 2131300672;
        public static final int rv_site_search = 2131300688;
        public static final int rv_site_search_histories = 2131300689;
        public static final int rv_title_recycler = 2131300692;
        public static final int sb_full_seebar = 2131300715;
        public static final int sb_progressbar_stutas = 2131300716;
        public static final int sb_seekbar = 2131300717;
        public static final int sb_simple_seekbar = 2131300718;
        public static final int search_line = 2131300815;
        public static final int selectLayout = 2131300849;
        public static final int sidebar = 2131300911;
        public static final int site_full_calendar = 2131300924;
        public static final int site_full_setting = 2131300925;
        public static final int slow10 = 2131300936;
        public static final int slow30 = 2131300937;
        public static final int startTime = 2131300984;
        public static final int status_icon = 2131301069;
        public static final int surfaceView = 2131301124;
        public static final int swipeRefreshLayout = 2131301136;
        public static final int tab_Container = 2131301161;
        public static final int tab_item_indicator = 2131301165;
        public static final int tab_item_text = 2131301166;
        public static final int tab_top_margin = 2131301170;
        public static final int tablayout = 2131301172;
        public static final int textureView = 2131301276;
        public static final int time = 2131301291;
        public static final int time_line = 2131301295;
        public static final int timepicker = 2131301299;
        public static final int top_line = 2131301391;
        public static final int tvEndTime = 2131301609;
        public static final int tvLastLocation = 2131301727;
        public static final int tvStartTime = 2131302047;
        public static final int tv_calendar_clash = 2131302184;
        public static final int tv_cancel = 2131302198;
        public static final int tv_comfirm = 2131302213;
        public static final int tv_content = 2131302224;
        public static final int tv_date = 2131302237;
        public static final int tv_date_txt = 2131302240;
        public static final int tv_driverName = 2131302261;
        public static final int tv_fault_feedback = 2131302291;
        public static final int tv_feedback = 2131302293;
        public static final int tv_feedback_item = 2131302294;
        public static final int tv_full_title = 2131302309;
        public static final int tv_group = 2131302311;
        public static final int tv_hik_progress_txt = 2131302320;
        public static final int tv_label = 2131302347;
        public static final int tv_limit = 2131302363;
        public static final int tv_loading_txt = 2131302368;
        public static final int tv_name = 2131302396;
        public static final int tv_network = 2131302401;
        public static final int tv_networkLeader = 2131302402;
        public static final int tv_plateNumber = 2131302431;
        public static final int tv_playStatus = 2131302432;
        public static final int tv_progress_txt = 2131302437;
        public static final int tv_prompt = 2131302439;
        public static final int tv_search = 2131302479;
        public static final int tv_simple_hik_progress_txt = 2131302495;
        public static final int tv_site_label_item = 2131302496;
        public static final int tv_site_search_cancel = 2131302497;
        public static final int tv_speed_control = 2131302500;
        public static final int tv_speed_toast = 2131302501;
        public static final int tv_text = 2131302527;
        public static final int tv_tips = 2131302539;
        public static final int tv_title = 2131302544;
        public static final int tv_top_title = 2131302556;
        public static final int tv_vehicleDes = 2131302584;
        public static final int tv_work_statu = 2131302616;
        public static final int v_feedback_status = 2131302801;
        public static final int v_line = 2131302803;
        public static final int v_site_filter_mask = 2131302804;
        public static final int video_container = 2131302828;
        public static final int video_cover = 2131302829;
        public static final int viewPager = 2131302859;
        public static final int view_work_status = 2131302908;
        public static final int vp_month = 2131302923;
        public static final int vp_week = 2131302924;
        public static final int waterMarkLayout = 2131302972;

        private id() {}
    }

    public static final class layout {
        public static final int activity_feedback_list = 2131492982;
        public static final int activity_pl_video_texture = 2131493043;
        public static final int activity_play_back_long_video = 2131493044;
        public static final int activity_play_car_vedio = 2131493045;
        public static final int activity_play_dd_car_video = 2131493046;
        public static final int activity_play_video = 2131493047;
        public static final int activity_playback = 2131493048;
        public static final int activity_playbackv2 = 2131493049;
        public static final int activity_site_video_employee_list = 2131493073;
        public static final int activity_site_video_employee_search = 2131493074;
        public static final int activity_surveillance_video_play = 2131493078;
        public static final int adapter_feedback_list = 2131493128;
        public static final int bottom_sheet_dialog_date_picker = 2131493140;
        public static final int cv_site_layout_calendar_view = 2131493175;
        public static final int cv_site_week_bar = 2131493176;
        public static final int dialog_bottom_sheet_base = 2131493201;
        public static final int dialog_bottom_sheet_base1 = 2131493202;
        public static final int dialog_feedback = 2131493220;
        public static final int dialog_hik_calendar_sel_time = 2131493221;
        public static final int dialog_site_search = 2131493247;
        public static final int dialog_site_sel_calendar = 2131493248;
        public static final int dialog_site_sel_speed = 2131493249;
        public static final int enhance_tab_layout = 2131493293;
        public static final int feed_back_item_tv = 2131493298;
        public static final int feedback_list_emptyview_layout = 2131493299;
        public static final int fragment_play_video = 2131493389;
        public static final int fragment_surveillance_video_play = 2131493428;
        public static final int hik_full_seekbar = 2131493452;
        public static final int hik_seekbar = 2131493453;
        public static final int hik_simple_seekbar = 2131493454;
        public static final int item_empty_data = 2131493589;
        public static final int item_site_filter_label = 2131493680;
        public static final int item_site_search = 2131493681;
        public static final int item_site_search_history = 2131493682;
        public static final int item_site_sel_speed = 2131493683;
        public static final int item_site_vedio_title_lable = 2131493684;
        public static final int item_site_video_memeber = 2131493685;
        public static final int item_video_hik = 2131493706;
        public static final int item_video_playback = 2131493707;
        public static final int limitedittext_layout = 2131493783;
        public static final int listview_headview_line_layout = 2131493784;
        public static final int site_employee_list_empty = 2131493995;
        public static final int tab_item_layout = 2131494001;
        public static final int vehicle_abnormal_feedback = 2131494049;
        public static final int video_play_emptyview_layout = 2131494057;
        public static final int view_auto_hide = 2131494064;
        public static final int view_hik_calendar_sel_time = 2131494076;
        public static final int view_hik_player_control = 2131494077;
        public static final int view_left_justify_item = 2131494080;
        public static final int view_playback_head = 2131494107;

        private layout() {}
    }

    public static final class mipmap {
        public static final int icon_hik_seekbar_next_disable = 2131624660;
        public static final int icon_hik_seekbar_next_enable = 2131624661;
        public static final int icon_hik_seekbar_pre_disable = 2131624662;
        public static final int icon_hik_seekbar_pre_enable = 2131624663;
        public static final int icon_list_play = 2131624696;
        public static final int icon_playback = 2131624821;
        public static final int icon_search = 2131624853;
        public static final int icon_search_history_delete = 2131624857;
        public static final int icon_site_filter_raw = 2131624910;
        public static final int icon_site_full_calendar = 2131624911;
        public static final int icon_site_full_setting = 2131624912;
        public static final int icon_site_player_capture_full = 2131624913;
        public static final int icon_site_player_full_close = 2131624914;
        public static final int icon_site_player_full_open = 2131624915;
        public static final int icon_site_player_pause = 2131624916;
        public static final int icon_site_player_play = 2131624917;
        public static final int icon_site_player_sound_close = 2131624918;
        public static final int icon_site_player_sound_full = 2131624919;
        public static final int icon_site_player_sound_open = 2131624920;
        public static final int icon_site_player_sound_open_full = 2131624921;
        public static final int icon_site_search_del = 2131624922;
        public static final int icon_site_search_history_close = 2131624923;
        public static final int icon_translate_success = 2131624947;
        public static final int key_ico_close_black = 2131625157;
        public static final int kye_icon_back_white = 2131625187;

        private mipmap() {}
    }

    public static final class string {
        public static final int fault_feeback = 2131820877;

        private string() {}
    }

    public static final class style {
        public static final int BottomSheetEdit1 = 2131886331;
        public static final int MessageMetalLabelStyle1 = 2131886398;
        public static final int TabLayoutTextStyle1 = 2131886567;
        public static final int calendar = 2131887198;
        public static final int horizontal_line_style_type0 = 2131887215;

        private style() {}
    }

    public static final class styleable {
        public static final int AutoHideView_isBottom = 0;
        public static final int CalendarView_Calendar = 0;
        public static final int CalendarView_arrowLeftResId = 1;
        public static final int CalendarView_arrowRightResId = 2;
        public static final int CalendarView_bntSize = 3;
        public static final int CalendarView_buttonCancelColor = 4;
        public static final int CalendarView_buttonConfirmColor = 5;
        public static final int CalendarView_buttonMargin = 6;
        public static final int CalendarView_calendar_height = 7;
        public static final int CalendarView_calendar_match_parent = 8;
        public static final int CalendarView_calendar_padding = 9;
        public static final int CalendarView_calendar_padding_left = 10;
        public static final int CalendarView_calendar_padding_right = 11;
        public static final int CalendarView_currTextColor = 12;
        public static final int CalendarView_current_day_lunar_text_color = 13;
        public static final int CalendarView_current_day_text_color = 14;
        public static final int CalendarView_current_month_lunar_text_color = 15;
        public static final int CalendarView_current_month_text_color = 16;
        public static final int CalendarView_dayColor = 17;
        public static final int CalendarView_daySize = 18;
        public static final int CalendarView_day_text_size = 19;
        public static final int CalendarView_daylineSpace = 20;
        public static final int CalendarView_default_calendar = 21;
        public static final int CalendarView_disAlpha = 22;
        public static final int CalendarView_lunar_text_size = 23;
        public static final int CalendarView_max_multi_select_size = 24;
        public static final int CalendarView_max_select_range = 25;
        public static final int CalendarView_max_year = 26;
        public static final int CalendarView_max_year_day = 27;
        public static final int CalendarView_max_year_month = 28;
        public static final int CalendarView_min_select_range = 29;
        public static final int CalendarView_min_year = 30;
        public static final int CalendarView_min_year_day = 31;
        public static final int CalendarView_min_year_month = 32;
        public static final int CalendarView_month_view = 33;
        public static final int CalendarView_month_view_auto_select_day = 34;
        public static final int CalendarView_month_view_scrollable = 35;
        public static final int CalendarView_month_view_show_mode = 36;
        public static final int CalendarView_other_month_lunar_text_color = 37;
        public static final int CalendarView_other_month_text_color = 38;
        public static final int CalendarView_padBottom = 39;
        public static final int CalendarView_padTop = 40;
        public static final int CalendarView_scheme_lunar_text_color = 41;
        public static final int CalendarView_scheme_month_text_color = 42;
        public static final int CalendarView_scheme_text = 43;
        public static final int CalendarView_scheme_text_color = 44;
        public static final int CalendarView_scheme_theme_color = 45;
        public static final int CalendarView_selectBgColor = 46;
        public static final int CalendarView_selectRadius = 47;
        public static final int CalendarView_selectTextColor = 48;
        public static final int CalendarView_select_mode = 49;
        public static final int CalendarView_selected_lunar_text_color = 50;
        public static final int CalendarView_selected_text_color = 51;
        public static final int CalendarView_selected_theme_color = 52;
        public static final int CalendarView_titleColor = 53;
        public static final int CalendarView_titleMargin = 54;
        public static final int CalendarView_titleSize = 55;
        public static final int CalendarView_unSelectDayColor = 56;
        public static final int CalendarView_weekColor = 57;
        public static final int CalendarView_weekSize = 58;
        public static final int CalendarView_week_background = 59;
        public static final int CalendarView_week_bar_height = 60;
        public static final int CalendarView_week_bar_view = 61;
        public static final int CalendarView_week_line_background = 62;
        public static final int CalendarView_week_line_margin = 63;
        public static final int CalendarView_week_start_with = 64;
        public static final int CalendarView_week_text_color = 65;
        public static final int CalendarView_week_text_size = 66;
        public static final int CalendarView_week_view = 67;
        public static final int CalendarView_week_view_scrollable = 68;
        public static final int CalendarView_year_view = 69;
        public static final int CalendarView_year_view_background = 70;
        public static final int CalendarView_year_view_current_day_text_color = 71;
        public static final int CalendarView_year_view_day_text_color = 72;
        public static final int CalendarView_year_view_day_text_size = 73;
        public static final int CalendarView_year_view_month_height = 74;
        public static final int CalendarView_year_view_month_padding_bottom = 75;
        public static final int CalendarView_year_view_month_padding_left = 76;
        public static final int CalendarView_year_view_month_padding_right = 77;
        public static final int CalendarView_year_view_month_padding_top = 78;
        public static final int CalendarView_year_view_month_text_color = 79;
        public static final int CalendarView_year_view_month_text_size = 80;
        public static final int CalendarView_year_view_padding = 81;
        public static final int CalendarView_year_view_padding_left = 82;
        public static final int CalendarView_year_view_padding_right = 83;
        public static final int CalendarView_year_view_scheme_color = 84;
        public static final int CalendarView_year_view_scrollable = 85;
        public static final int CalendarView_year_view_select_text_color = 86;
        public static final int CalendarView_year_view_week_height = 87;
        public static final int CalendarView_year_view_week_text_color = 88;
        public static final int CalendarView_year_view_week_text_size = 89;
        public static final int CustomLimitEditText_editHeight = 0;
        public static final int CustomLimitEditText_hintText = 1;
        public static final int CustomLimitEditText_maxLength = 2;
        public static final int EnhanceTabLayout_tabIndicator = 0;
        public static final int EnhanceTabLayout_tabIndicatorHeight = 1;
        public static final int EnhanceTabLayout_tabIndicatorWidth = 2;
        public static final int EnhanceTabLayout_tabSelectTextColor = 3;
        public static final int EnhanceTabLayout_tabTextColor = 4;
        public static final int EnhanceTabLayout_tabTextSize = 5;
        public static final int EnhanceTabLayout_tab_Mode = 6;
        public static final int KyeSeekBar1_curLineColor = 0;
        public static final int KyeSeekBar1_cusDrawable = 1;
        public static final int KyeSeekBar1_divideColor = 2;
        public static final int KyeSeekBar1_divideGap = 3;
        public static final int KyeSeekBar1_divideLineHeight = 4;
        public static final int KyeSeekBar1_divideMargin = 5;
        public static final int KyeSeekBar1_divideTextSize = 6;
        public static final int KyeSeekBar1_drawPop = 7;
        public static final int KyeSeekBar1_pbBg = 8;
        public static final int KyeSeekBar1_pbGapColor = 9;
        public static final int KyeSeekBar1_pbNoneBg = 10;
        public static final int KyeSeekBar1_title_color = 11;
        public static final int KyeSeekBar1_title_margin = 12;
        public static final int KyeSeekBar1_title_size = 13;
        public static final int LeftJustifyTextView_contentText = 0;
        public static final int LeftJustifyTextView_titleText = 1;
        public static final int VideoLineView1_bgColor = 0;
        public static final int VideoLineView1_centerlineColor = 1;
        public static final int VideoLineView1_lineColor = 2;
        public static final int VideoLineView1_txtColor = 3;
        public static final int VideoLineView1_txtSize = 4;
        public static final int VideoLineView1_videoColor = 5;
        public static final int[] AutoHideView = new int[]{R.attr.isBottom};
        public static final int[] CalendarView = new int[]{
                2130968576, 2130968680, 2130968681, 2130968759, 2130968791, 2130968793, 2130968796,
                2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968993, 2130968995, 2130968996,
                2130968997, 2130968998, 2130969011, 2130969014, 2130969017, 2130969018, 2130969036, 2130969074,
                2130969554, 2130969603, 2130969605, 2130969606, 2130969607, 2130969608, 2130969627, 2130969628,
                2130969629, 2130969630, 2130969637, 2130969638, 2130969639, 2130969640, 2130969714, 2130969715,
                2130969721, 2130969722, 2130970334, 2130970335, 2130970336, 2130970337, 2130970338, 2130970359,
                2130970360, 2130970361, 2130970362, 2130970370, 2130970371, 2130970372, 2130970691, 2130970693,
                2130970699, 2130970806, 2130970837, 2130970838, 2130970839, 2130970840, 2130970841, 2130970842,
                2130970843, 2130970844, 2130970845, 2130970846, 2130970847, 2130970848, 2130970944, 2130970945,
                2130970946, 2130970947, 2130970948, 2130970949, 2130970950, 2130970951, 2130970952, 2130970953,
                2130970954, 2130970955, 2130970956, 2130970957, 2130970958, 2130970959, 2130970960, 2130970961,
                2130970962, 2130970963, 2130970964};
        public static final int[] CustomLimitEditText = new int[]{
                R.attr.editHeight, R.attr.hintText, R.attr.maxLength};
        public static final int[] EnhanceTabLayout = new int[]{
                R.attr.tabIndicator, R.attr.tabIndicatorHeight, R.attr.tabIndicatorWidth, R.attr.tabSelectTextColor,
                R.attr.tabTextColor, R.attr.tabTextSize, R.attr.tab_Mode};
        public static final int[] KyeSeekBar1 = new int[]{
                R.attr.curLineColor, R.attr.cusDrawable, R.attr.divideColor, R.attr.divideGap, R.attr.divideLineHeight,
                R.attr.divideMargin, R.attr.divideTextSize, R.attr.drawPop, R.attr.pbBg, R.attr.pbGapColor,
                R.attr.pbNoneBg, R.attr.title_color, R.attr.title_margin, R.attr.title_size};
        public static final int[] LeftJustifyTextView = new int[]{
                R.attr.contentText, R.attr.titleText};
        public static final int[] VideoLineView1 = new int[]{
                R.attr.bgColor, R.attr.centerlineColor, R.attr.lineColor, R.attr.txtColor, R.attr.txtSize,
                R.attr.videoColor};

        private styleable() {}
    }
}
