package com.sysarix.kuasheng.workbench;

public final class R {
    private R() {}

    public static final class color {
        public static final int app_download_color = 2131099686;
        public static final int colorAccent = 2131099753;
        public static final int colorPrimary = 2131099754;
        public static final int color_7972FE = 2131099799;
        public static final int color_app_item_title = 2131099863;
        public static final int color_white = 2131099943;
        public static final int gray = 2131100094;
        public static final int gray_55 = 2131100117;
        public static final int pop_btn_text_color_7970FE = 2131100294;
        public static final int pop_btn_text_disable_color = 2131100295;
        public static final int pop_btn_text_enabled_color2 = 2131100296;

        private color() {}
    }

    public static final class drawable {
        public static final int bg_dialog_more = 2131230904;
        public static final int bg_share_radius_blue = 2131230994;
        public static final int bg_white_radius_6_top = 2131231032;
        public static final int bg_work_app_header = 2131231037;
        public static final int bg_workapp_download_gray = 2131231042;
        public static final int kye_work_apps_dialog_shape_bg = 2131231353;
        public static final int kye_work_dialog_bg = 2131231354;
        public static final int pop_light_blue_btn_bg = 2131231512;
        public static final int selector_btn_bg_pop = 2131231685;
        public static final int selector_btn_bg_white_frame_blue_4radius = 2131231687;
        public static final int selector_btn_bg_white_frame_blue_8radius = 2131231688;
        public static final int selector_work_app_item_bg = 2131231798;
        public static final int shape_app_theme_bg = 2131231816;
        public static final int shape_authority_apply_bg = 2131231818;
        public static final int shape_circalar = 2131231841;
        public static final int shape_df_img_gray = 2131231856;
        public static final int shape_drawer_apps_add = 2131231859;
        public static final int shape_gray_bg = 2131231873;
        public static final int shape_home_drawer_search_bg = 2131231881;
        public static final int shape_red_point = 2131231945;
        public static final int shape_search_history = 2131231953;
        public static final int shape_work_login_account_bg = 2131231975;
        public static final int tv_scroll_bar_thumb = 2131232037;

        private drawable() {}
    }

    public static final class id {
        public static final int anim = 2131296472;
        public static final int app_bar_layout = 2131296487;
        public static final int app_img = 2131296489;
        public static final int banner = 2131296561;
        public static final int banner_fl = 2131296563;
        public static final int btn_enter = 2131296808;
        public static final int btn_left = 2131296818;
        public static final int categoryId = 2131296947;
        public static final int coll_tool_bar = 2131297208;
        public static final int container = 2131297254;
        public static final int coordinator = 2131297315;
        public static final int drag_view = 2131297513;
        public static final int drawer_layout = 2131297517;
        public static final int edit = 2131297547;
        public static final int editing = 2131297560;
        public static final int et_search = 2131297701;
        public static final int fl_arrow = 2131297805;
        public static final int fragment_search = 2131297873;
        public static final int hisRecycler = 2131298009;
        public static final int image = 2131298119;
        public static final int img_close_dialog = 2131298172;
        public static final int include_search_no_date = 2131298252;
        public static final int iv = 2131298369;
        public static final int iv_app_edit_status = 2131298641;
        public static final int iv_app_status = 2131298644;
        public static final int iv_close = 2131298663;
        public static final int iv_culture_wall = 2131298672;
        public static final int iv_delete = 2131298676;
        public static final int iv_empty = 2131298688;
        public static final int iv_expand = 2131298694;
        public static final int iv_four_moon = 2131298701;
        public static final int iv_icon = 2131298716;
        public static final int iv_new_version = 2131298739;
        public static final int iv_red_pot = 2131298766;
        public static final int iv_save = 2131298782;
        public static final int iv_search_clear = 2131298787;
        public static final int iv_search_edit = 2131298788;
        public static final int iv_work_account = 2131298837;
        public static final int layout = 2131298927;
        public static final int layoutTopTitle = 2131298999;
        public static final int layout_apps_add = 2131299012;
        public static final int layout_banner = 2131299017;
        public static final int layout_common_empty = 2131299026;
        public static final int layout_container = 2131299030;
        public static final int layout_container_bg = 2131299031;
        public static final int layout_content = 2131299032;
        public static final int layout_del = 2131299037;
        public static final int layout_drawer_search = 2131299042;
        public static final int layout_empty = 2131299049;
        public static final int layout_his_clear = 2131299056;
        public static final int layout_history = 2131299057;
        public static final int layout_image = 2131299068;
        public static final int layout_not_authority = 2131299087;
        public static final int layout_search = 2131299103;
        public static final int layout_search_container = 2131299104;
        public static final int layout_search_list = 2131299105;
        public static final int layout_search_page = 2131299106;
        public static final int layout_to_works = 2131299121;
        public static final int layout_top_title = 2131299131;
        public static final int layout_vp = 2131299136;
        public static final int layout_work_app_expand = 2131299138;
        public static final int layout_work_content = 2131299139;
        public static final int layout_work_login_account = 2131299141;
        public static final int layout_works_empty = 2131299143;
        public static final int ll_enterprise_culture_wall = 2131299429;
        public static final int mIconImg = 2131299558;
        public static final int mModuleName = 2131299568;
        public static final int magicIndicator = 2131299578;
        public static final int more = 2131299824;
        public static final int mTopItemView = 2131299576;
        public static final int recyclerview = 2131300337;
        public static final int roundProgress = 2131300586;
        public static final int root = 2131300564;
        public static final int rv = 2131300602;
        public static final int search_bar = 2131300804;
        public static final int search_no_date_image = 2131300818;
        public static final int search_no_date_text = 2131300819;
        public static final int test_btn = 2131301217;
        public static final int title = 2131301308;
        public static final int title_tool_bar = 2131301344;
        public static final int tv = 2131301416;
        public static final int tv_cancel = 2131302198;
        public static final int tv_complete = 2131302215;
        public static final int tv_content = 2131302224;
        public static final int tv_del_history = 2131302242;
        public static final int tv_detail = 2131302253;
        public static final int tv_edit_cancel = 2131302264;
        public static final int tv_edit_finish = 2131302265;
        public static final int tv_enterprise_slogan = 2131302280;
        public static final int tv_error_tip = 2131302284;
        public static final int tv_name = 2131302396;
        public static final int tv_not_authority = 2131302408;
        public static final int tv_not_authority_apply = 2131302409;
        public static final int tv_open = 2131302418;
        public static final int tv_search = 2131302479;
        public static final int tv_tips = 2131302539;
        public static final int tv_title = 2131302544;
        public static final int tv_top_title = 2131302556;
        public static final int tv_work_account = 2131302601;
        public static final int tv_work_login_back = 2131302615;
        public static final int update_relative_bg = 2131302679;
        public static final int viewContent = 2131302847;
        public static final int view_line = 2131302886;
        public static final int vp = 2131302921;
        public static final int vp_indicator = 2131302922;
        public static final int vp_work_apps_notify = 2131302925;

        private id() {}
    }

    public static final class layout {
        public static final int activity_search_app = 2131493063;
        public static final int activity_work_test = 2131493122;
        public static final int activity_workbench_edit = 2131493123;
        public static final int bottom_sheet_dialog_app_sort = 2131493138;
        public static final int dialog_item_work_app_release = 2131493226;
        public static final int dialog_work_apps_notify_tiyan = 2131493256;
        public static final int dialog_work_collect_guide = 2131493259;
        public static final int fragment_search_app = 2131493396;
        public static final int fragment_search_app_recent_history = 2131493397;
        public static final int fragment_work = 2131493444;
        public static final int fragment_work_bench = 2131493445;
        public static final int fragment_work_bench_edit = 2131493446;
        public static final int fragment_workbench_edit_search = 2131493448;
        public static final int include_search_no_data_work = 2131493489;
        public static final int item_binder_app_class_title_home = 2131493504;
        public static final int item_binder_app_class_title_home_gray = 2131493505;
        public static final int item_binder_app_home = 2131493506;
        public static final int item_binder_app_home_add = 2131493507;
        public static final int item_binder_app_home_empty = 2131493508;
        public static final int item_binder_app_home_more = 2131493509;
        public static final int item_binder_download = 2131493531;
        public static final int item_category_sort = 2131493569;
        public static final int item_search_history = 2131493652;
        public static final int item_work_app = 2131493709;
        public static final int item_workbench_app = 2131493712;
        public static final int item_workbench_app_expand = 2131493713;
        public static final int item_workbench_app_focus_empty = 2131493714;
        public static final int item_workbench_app_title = 2131493715;
        public static final int layout_search_app = 2131493761;
        public static final int layout_search_edit = 2131493762;
        public static final int view_home_drawer_app_search = 2131494078;

        private layout() {}
    }

    public static final class mipmap {
        public static final int banner_default = 2131623952;
        public static final int bg_enterprise_culture_wall_five = 2131624020;
        public static final int bg_enterprise_culture_wall_four = 2131624021;
        public static final int bg_enterprise_culture_wall_four_moon = 2131624022;
        public static final int bg_enterprise_culture_wall_one = 2131624023;
        public static final int bg_enterprise_culture_wall_six = 2131624024;
        public static final int bg_enterprise_culture_wall_three = 2131624025;
        public static final int bg_enterprise_culture_wall_two = 2131624026;
        public static final int default_pic = 2131624101;
        public static final int ic_app_sort_dialog_close = 2131624165;
        public static final int ic_app_sort_dialog_sort = 2131624166;
        public static final int ic_app_sort_dialog_tip = 2131624167;
        public static final int ic_arrow_right_home_app = 2131624171;
        public static final int ic_drawer_apps_add = 2131624210;
        public static final int ic_home_drawer_app_search = 2131624239;
        public static final int ic_home_drawer_apps_arrow = 2131624240;
        public static final int ic_work_add_app = 2131624428;
        public static final int ic_work_app_edit_add = 2131624429;
        public static final int ic_work_app_edit_category_sort = 2131624430;
        public static final int ic_work_app_edit_often = 2131624431;
        public static final int ic_work_app_edit_remove = 2131624432;
        public static final int ic_work_app_edit_sort = 2131624433;
        public static final int ic_work_app_expand_item = 2131624434;
        public static final int ic_work_category_down = 2131624444;
        public static final int ic_work_category_up = 2131624445;
        public static final int ic_work_collect_guide = 2131624446;
        public static final int ic_work_more_o = 2131624447;
        public static final int ico_dialog_closed = 2131624454;
        public static final int icon_cancel_often = 2131624560;
        public static final int icon_new_version = 2131624781;
        public static final int icon_save_often = 2131624849;
        public static final int icon_search_no_data = 2131624863;
        public static final int icon_webview_close = 2131624969;
        public static final int icon_webview_close_black = 2131624970;
        public static final int icon_webview_close_white = 2131624971;
        public static final int icon_webview_more = 2131624972;
        public static final int icon_webview_more_black = 2131624973;
        public static final int icon_webview_more_white = 2131624975;
        public static final int icon_work_app_default_bg = 2131624977;
        public static final int icon_work_app_edit_add = 2131624978;
        public static final int icon_work_app_edit_del = 2131624979;
        public static final int icon_work_app_status_add = 2131624980;
        public static final int icon_work_empty2 = 2131625009;
        public static final int icon_work_history_clear = 2131625011;
        public static final int icon_work_history_close = 2131625012;
        public static final int icon_work_roundgesss = 2131625013;
        public static final int img_search_app_category_empty = 2131625125;
        public static final int img_work_collect_guide = 2131625133;
        public static final int img_work_collect_guide2 = 2131625134;

        private mipmap() {}
    }

    public static final class string {
        public static final int apply_app_process_submit_description = 2131820619;
        public static final int apply_app_process_submit_title = 2131820620;
        public static final int emptyView_mode_desc_fail_desc = 2131820788;
        public static final int emptyView_mode_desc_fail_title = 2131820789;
        public static final int emptyView_mode_desc_retry = 2131820790;
        public static final int new_app_release_submit_description = 2131821164;
        public static final int new_app_release_submit_title = 2131821165;
        public static final int string_warining_collecting_fees_content1 = 2131821521;
        public static final int string_warining_collecting_fees_content2 = 2131821522;
        public static final int string_warining_collecting_fees_content3 = 2131821523;
        public static final int string_warining_collecting_fees_content4 = 2131821524;
        public static final int string_warining_content1 = 2131821525;
        public static final int string_warining_content2 = 2131821526;
        public static final int string_warining_content3 = 2131821527;
        public static final int string_warining_content4 = 2131821528;
        public static final int work_app_edit_add = 2131822635;
        public static final int work_app_edit_often = 2131822636;
        public static final int work_app_edit_remove = 2131822637;
        public static final int work_app_edit_sort = 2131822638;
        public static final int work_app_edit_sort_app = 2131822639;
        public static final int work_app_employee_induction = 2131822640;

        private string() {}
    }

    public static final class style {
        public static final int ActivityAnim = 2131886080;
        public static final int AlphaAnimation = 2131886084;
        public static final int TransparentFullScreenThemeDim = 2131886822;
        public static final int ViewPagerIndicatorStyle = 2131886826;
        public static final int WorkAppTheme = 2131887180;
        public static final int dialog_default_style = 2131887209;

        private style() {}
    }
}
