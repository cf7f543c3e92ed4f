package com.sysarix.kuasheng.biz.todo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int bottom_in = 2130772004;
        public static final int bottom_out = 2130772005;
        public static final int dialog_top_in3 = 2130772043;
        public static final int dialog_top_out3 = 2130772046;

        private anim() {
        }
    }

    public static final class color {
        public static final int btn_color_establish = 2131099730;
        public static final int btn_color_establish_f = 2131099731;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_dialog_top_rad12 = 2131230875;
        public static final int bg_content_round = 2131230898;
        public static final int bg_f2f3f8_radius8 = 2131230913;
        public static final int bg_red_radius10 = 2131230970;
        public static final int bg_todo_detail_save = 2131231002;
        public static final int bg_todo_detail_save_gray = 2131231003;
        public static final int bg_todo_label = 2131231005;
        public static final int bg_todo_tip_left = 2131231007;
        public static final int bg_todo_tip_right = 2131231008;
        public static final int bg_todo_user_left = 2131231009;
        public static final int bg_todo_user_recovery = 2131231010;
        public static final int bg_todo_user_right = 2131231011;
        public static final int bg_white_radius10 = 2131231026;
        public static final int bg_white_radius12 = 2131231027;
        public static final int btn_selector = 2131231054;
        public static final int selector_color_ffffff_99999 = 2131231715;
        public static final int selector_text_color_todo_sort = 2131231773;
        public static final int selector_todo_check = 2131231778;
        public static final int selector_todo_checkbox = 2131231779;
        public static final int selector_todo_checkbox_del = 2131231780;
        public static final int shape_bg_todo_dynamic_end_point = 2131231830;
        public static final int shape_bg_todo_dynamic_point = 2131231831;
        public static final int shape_check_def = 2131231840;
        public static final int wave_bg = 2131232097;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_bar = 2131296358;
        public static final int calendarLayout = 2131296893;
        public static final int calendarView = 2131296894;
        public static final int cb = 2131296948;
        public static final int container = 2131297254;
        public static final int contentLayout = 2131297278;
        public static final int dpv_day = 2131297500;
        public static final int dpv_hour = 2131297501;
        public static final int dpv_minute = 2131297502;
        public static final int dpv_month = 2131297503;
        public static final int dpv_year = 2131297504;
        public static final int dropdownmenu = 2131297521;
        public static final int edit = 2131297547;
        public static final int emptyLayout = 2131297598;
        public static final int flClose = 2131297770;
        public static final int flDel = 2131297774;
        public static final int flEdit = 2131297775;
        public static final int hmdp = 2131298027;
        public static final int ivAddTodoUser = 2131298374;
        public static final int ivCancel = 2131298407;
        public static final int ivClose = 2131298427;
        public static final int ivDel = 2131298442;
        public static final int ivHead = 2131298477;
        public static final int ivHead1 = 2131298478;
        public static final int ivHead2 = 2131298479;
        public static final int ivHead3 = 2131298480;
        public static final int ivHeadOne = 2131298481;
        public static final int ivHeadThree = 2131298483;
        public static final int ivHeadTwo = 2131298484;
        public static final int ivMore = 2131298523;
        public static final int ivNext = 2131298535;
        public static final int ivRemindTag = 2131298575;
        public static final int ivTimeTag = 2131298613;
        public static final int ivUserTag = 2131298622;
        public static final int iv_desc = 2131298678;
        public static final int iv_header = 2131298708;
        public static final int iv_header1 = 2131298709;
        public static final int iv_header2 = 2131298710;
        public static final int iv_more = 2131298734;
        public static final int iv_remind_del = 2131298770;
        public static final int iv_remind_more = 2131298771;
        public static final int iv_remind_time = 2131298772;
        public static final int iv_state = 2131298809;
        public static final int iv_stop_time = 2131298810;
        public static final int iv_stop_time_more = 2131298811;
        public static final int iv_time_del = 2131298816;
        public static final int iv_todo_create = 2131298819;
        public static final int iv_todo_remind = 2131298820;
        public static final int iv_todo_stop_time = 2131298821;
        public static final int layout = 2131298927;
        public static final int layout_close = 2131299024;
        public static final int layout_content = 2131299032;
        public static final int layout_desc = 2131299038;
        public static final int layout_empty = 2131299049;
        public static final int layout_home_direct_msg_shadow = 2131299063;
        public static final int layout_left = 2131299072;
        public static final int layout_root = 2131299097;
        public static final int layout_save = 2131299099;
        public static final int layout_todo_remind = 2131299122;
        public static final int layout_todo_remind_item = 2131299123;
        public static final int layout_todo_stop_time = 2131299124;
        public static final int layout_todo_stop_time_item_other = 2131299125;
        public static final int layout_todo_stop_time_item_today = 2131299126;
        public static final int layout_todo_stop_time_item_tomorrow = 2131299127;
        public static final int layout_todo_stop_time_select = 2131299128;
        public static final int llBottom = 2131299251;
        public static final int llHadTodoUsers = 2131299284;
        public static final int llOtherInfo = 2131299325;
        public static final int llOtherTime = 2131299326;
        public static final int llRemind = 2131299342;
        public static final int llRoot = 2131299349;
        public static final int llSelectedTime = 2131299357;
        public static final int llToday = 2131299380;
        public static final int llTodoUsers = 2131299381;
        public static final int llTomorrow = 2131299382;
        public static final int llUserHeads = 2131299389;
        public static final int magicIndicator = 2131299578;
        public static final int rb_progress_remind_before_half_d = 2131300298;
        public static final int rb_progress_remind_before_half_h = 2131300299;
        public static final int rb_progress_remind_before_one_d = 2131300300;
        public static final int rb_progress_remind_before_one_h = 2131300301;
        public static final int rb_progress_remind_immediately = 2131300302;
        public static final int rb_progress_remind_not = 2131300303;
        public static final int refreshLayout = 2131300346;
        public static final int rg_todo = 2131300389;
        public static final int rlOther = 2131300486;
        public static final int rlRemind = 2131300491;
        public static final int rlStopTime = 2131300497;
        public static final int rlTitle = 2131300503;
        public static final int rlTodoUsers = 2131300506;
        public static final int rlUserHeaders = 2131300512;
        public static final int root = 2131300564;
        public static final int rv = 2131300602;
        public static final int rvList = 2131300627;
        public static final int rvUsers = 2131300662;
        public static final int scrollView_container = 2131300783;
        public static final int tvAdd = 2131301423;
        public static final int tvAddUser = 2131301427;
        public static final int tvAllTodo = 2131301437;
        public static final int tvConfirm = 2131301532;
        public static final int tvContent = 2131301537;
        public static final int tvCount = 2131301546;
        public static final int tvDesc = 2131301568;
        public static final int tvKnow = 2131301712;
        public static final int tvName = 2131301818;
        public static final int tvOtherMore = 2131301852;
        public static final int tvRemind = 2131301975;
        public static final int tvSelectedUsersCount = 2131302014;
        public static final int tvSingleTodo = 2131302039;
        public static final int tvStopTime = 2131302052;
        public static final int tvTitle = 2131302079;
        public static final int tv_cancel = 2131302198;
        public static final int tv_close = 2131302209;
        public static final int tv_confirm = 2131302218;
        public static final int tv_count = 2131302229;
        public static final int tv_desc = 2131302251;
        public static final int tv_empty = 2131302276;
        public static final int tv_expandable_footer = 2131302288;
        public static final int tv_expandable_header = 2131302289;
        public static final int tv_hour_unit = 2131302329;
        public static final int tv_label = 2131302347;
        public static final int tv_minute_unit = 2131302391;
        public static final int tv_name = 2131302396;
        public static final int tv_remind = 2131302458;
        public static final int tv_save = 2131302469;
        public static final int tv_stop_time = 2131302513;
        public static final int tv_time = 2131302530;
        public static final int tv_title = 2131302544;
        public static final int tv_username = 2131302582;
        public static final int tv_year_month = 2131302620;
        public static final int tv_year_month_next = 2131302621;
        public static final int tv_year_month_pre = 2131302622;
        public static final int viewPager = 2131302859;
        public static final int view_bg_white = 2131302875;
        public static final int view_line = 2131302886;
        public static final int view_point = 2131302896;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_todo_create = 2131493093;
        public static final int activity_todo_detail = 2131493094;
        public static final int activity_todo_edit_second = 2131493095;
        public static final int activity_todo_home = 2131493096;
        public static final int activity_todo_select_time = 2131493097;
        public static final int activity_todo_stop_remind = 2131493098;
        public static final int activity_todo_users = 2131493099;
        public static final int adapter_child = 2131493125;
        public static final int adapter_expandable_footer = 2131493126;
        public static final int adapter_expandable_header = 2131493127;
        public static final int dialog_date_picker = 2131493211;
        public static final int dialog_date_picker_hour_minute = 2131493212;
        public static final int fragment_todo_dynamic = 2131493436;
        public static final int fragment_todo_home = 2131493437;
        public static final int fragment_todo_user = 2131493438;
        public static final int item_todo_dynamic = 2131493703;
        public static final int item_todo_user = 2131493704;
        public static final int view_todo_remind = 2131494122;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_add_todo_user_edit = 2131624142;
        public static final int ic_arrow_down_gray2 = 2131624169;
        public static final int ic_arrow_down_gray3 = 2131624170;
        public static final int ic_close_dialog = 2131624191;
        public static final int ic_delete_item_user = 2131624203;
        public static final int ic_edit_tip = 2131624215;
        public static final int ic_todo_close = 2131624371;
        public static final int ic_todo_close_black = 2131624372;
        public static final int ic_todo_date_next = 2131624373;
        public static final int ic_todo_date_next_f = 2131624374;
        public static final int ic_todo_date_pre = 2131624375;
        public static final int ic_todo_date_pre_f = 2131624376;
        public static final int ic_todo_del = 2131624377;
        public static final int ic_todo_edit = 2131624378;
        public static final int ic_todo_empty = 2131624379;
        public static final int ic_todo_remind = 2131624380;
        public static final int ic_todo_sort_createtime = 2131624381;
        public static final int ic_todo_sort_createtime_f = 2131624382;
        public static final int ic_todo_sort_endtime = 2131624383;
        public static final int ic_todo_sort_endtime_f = 2131624384;
        public static final int ic_todo_state_doing = 2131624385;
        public static final int ic_todo_state_doing_f = 2131624386;
        public static final int ic_todo_state_finish = 2131624387;
        public static final int ic_todo_state_finish_f = 2131624388;
        public static final int ic_todo_state_me_create = 2131624389;
        public static final int ic_todo_state_me_create_f = 2131624390;
        public static final int ic_todo_state_me_deal = 2131624391;
        public static final int ic_todo_state_me_deal_f = 2131624392;
        public static final int ic_todo_time = 2131624393;
        public static final int ic_todo_time_end = 2131624394;
        public static final int ic_todo_time_other = 2131624395;
        public static final int ic_todo_time_today = 2131624396;
        public static final int ic_todo_time_tomorrow = 2131624397;
        public static final int ic_todo_tip_icon = 2131624398;
        public static final int ic_todo_user_icon = 2131624399;
        public static final int ic_wait_handle_checkbox = 2131624419;
        public static final int ic_wait_handle_checkbox_del = 2131624420;
        public static final int ic_wait_handle_checkbox_del_f = 2131624421;
        public static final int ic_wait_handle_checkbox_f = 2131624422;
        public static final int ic_wait_handle_checkbox_un = 2131624423;
        public static final int ic_wait_handle_time = 2131624424;
        public static final int ic_wait_handle_time_icon = 2131624425;
        public static final int ic_wait_handle_time_icon_delay = 2131624426;
        public static final int icon_check_hock = 2131624565;
        public static final int img_todo_create = 2131625130;
        public static final int img_todo_nodata = 2131625131;
        public static final int kye_icon_back = 2131625186;
        public static final int list_next = 2131625202;
        public static final int todo_arrow_right = 2131625326;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int todo = 2131821715;
        public static final int todo_add = 2131821716;
        public static final int todo_all_finish_task = 2131821717;
        public static final int todo_all_restart = 2131821718;
        public static final int todo_all_restart_tip = 2131821719;
        public static final int todo_btn_sure = 2131821720;
        public static final int todo_complete_task_message = 2131821721;
        public static final int todo_complete_task_tip = 2131821722;
        public static final int todo_confirm = 2131821723;
        public static final int todo_content = 2131821724;
        public static final int todo_content_size_1 = 2131821725;
        public static final int todo_content_size_5 = 2131821726;
        public static final int todo_content_size_500 = 2131821727;
        public static final int todo_copy = 2131821728;
        public static final int todo_create = 2131821729;
        public static final int todo_del_all = 2131821730;
        public static final int todo_del_tip = 2131821731;
        public static final int todo_delete_task_tip = 2131821732;
        public static final int todo_detail = 2131821733;
        public static final int todo_dynamic = 2131821734;
        public static final int todo_edit = 2131821735;
        public static final int todo_edit_tip = 2131821736;
        public static final int todo_empty = 2131821737;
        public static final int todo_establish = 2131821738;
        public static final int todo_execute = 2131821739;
        public static final int todo_exit = 2131821740;
        public static final int todo_feedback = 2131821741;
        public static final int todo_feedback2 = 2131821742;
        public static final int todo_finish = 2131821743;
        public static final int todo_finish_all = 2131821744;
        public static final int todo_finish_page = 2131821745;
        public static final int todo_finish_task = 2131821746;
        public static final int todo_finish_toast = 2131821747;
        public static final int todo_i_know = 2131821749;
        public static final int todo_level = 2131821750;
        public static final int todo_level_1 = 2131821751;
        public static final int todo_level_2 = 2131821752;
        public static final int todo_level_3 = 2131821753;
        public static final int todo_level_4 = 2131821754;
        public static final int todo_level_setting = 2131821755;
        public static final int todo_list_del = 2131821756;
        public static final int todo_look_more = 2131821757;
        public static final int todo_look_to_detail = 2131821759;
        public static final int todo_more = 2131821760;
        public static final int todo_more_tip = 2131821761;
        public static final int todo_my_publish = 2131821762;
        public static final int todo_need_deal = 2131821763;
        public static final int todo_not_data = 2131821764;
        public static final int todo_not_data_create = 2131821765;
        public static final int todo_not_data_do = 2131821766;
        public static final int todo_not_data_finish = 2131821767;
        public static final int todo_not_data_ing = 2131821768;
        public static final int todo_operate_suc = 2131821769;
        public static final int todo_other_info = 2131821770;
        public static final int todo_pic = 2131821771;
        public static final int todo_process_ing = 2131821772;
        public static final int todo_progress_feedback_remind_close = 2131821773;
        public static final int todo_progress_feedback_remind_open = 2131821774;
        public static final int todo_progress_feedback_remind_time = 2131821775;
        public static final int todo_progress_feedback_time_every2day = 2131821776;
        public static final int todo_progress_feedback_time_every2week = 2131821777;
        public static final int todo_progress_feedback_time_everyday = 2131821778;
        public static final int todo_progress_feedback_time_everymonth = 2131821779;
        public static final int todo_progress_feedback_time_everyweek = 2131821780;
        public static final int todo_progress_feedback_tip = 2131821781;
        public static final int todo_progress_my = 2131821782;
        public static final int todo_progress_publish = 2131821783;
        public static final int todo_progress_remind = 2131821784;
        public static final int todo_progress_remind_before_half_d = 2131821785;
        public static final int todo_progress_remind_before_half_h = 2131821786;
        public static final int todo_progress_remind_before_one_d = 2131821787;
        public static final int todo_progress_remind_before_one_h = 2131821788;
        public static final int todo_progress_remind_immediately = 2131821789;
        public static final int todo_progress_remind_not = 2131821790;
        public static final int todo_progress_remind_tip = 2131821791;
        public static final int todo_recovery_task = 2131821792;
        public static final int todo_recovery_toast = 2131821793;
        public static final int todo_red_show = 2131821794;
        public static final int todo_remind = 2131821795;
        public static final int todo_remind_tip = 2131821796;
        public static final int todo_save = 2131821797;
        public static final int todo_search = 2131821798;
        public static final int todo_search_clear = 2131821799;
        public static final int todo_search_result = 2131821800;
        public static final int todo_search_result_empty = 2131821801;
        public static final int todo_search_result_empty_tip = 2131821802;
        public static final int todo_select_all = 2131821803;
        public static final int todo_select_all_cancel = 2131821804;
        public static final int todo_select_user = 2131821805;
        public static final int todo_sort_ctime = 2131821806;
        public static final int todo_sort_level = 2131821807;
        public static final int todo_sort_setting = 2131821808;
        public static final int todo_sort_status = 2131821809;
        public static final int todo_sort_stime = 2131821810;
        public static final int todo_start_time = 2131821811;
        public static final int todo_stop_remind = 2131821812;
        public static final int todo_stop_remind_select = 2131821813;
        public static final int todo_stop_remind_time = 2131821814;
        public static final int todo_stop_time = 2131821815;
        public static final int todo_stop_time_not = 2131821816;
        public static final int todo_update = 2131821817;
        public static final int todo_update_my_progress = 2131821818;
        public static final int todo_user = 2131821819;
        public static final int todo_users = 2131821820;
        public static final int todo_write_progress = 2131821821;

        private string() {
        }
    }

    public static final class style {
        public static final int TopDownAnimation3 = 2131886819;
        public static final int animation_picker_view_time = 2131887195;
        public static final int date_picker_dialog = 2131887203;

        private style() {
        }
    }
}
