package com.sysarix.kuasheng.biz.work_assistant;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int app_aide_avator = 2131623938;
        public static final int decor_multiple_o = 2131624099;
        public static final int ic_app_sort_dialog_close = 2131624165;
        public static final int ic_app_sort_dialog_sort = 2131624166;
        public static final int ic_app_sort_dialog_tip = 2131624167;
        public static final int ic_assist_group_content_more = 2131624174;
        public static final int ic_work_assist_emergency_msg = 2131624435;
        public static final int ic_work_assist_exp = 2131624436;
        public static final int ic_work_assist_expire = 2131624437;
        public static final int ic_work_assist_more = 2131624438;
        public static final int ic_work_assist_search = 2131624439;
        public static final int ic_work_assist_sort = 2131624440;
        public static final int ic_work_assist_spec = 2131624441;
        public static final int ic_work_assist_special_focus = 2131624442;
        public static final int ic_work_assist_subscribe = 2131624443;
        public static final int icon_arrow_down = 2131624477;
        public static final int icon_done = 2131624616;
        public static final int icon_done_selected = 2131624617;
        public static final int icon_go = 2131624650;
        public static final int icon_go_w = 2131624651;
        public static final int icon_handled = 2131624659;
        public static final int icon_message_delete = 2131624730;
        public static final int icon_message_focus = 2131624731;
        public static final int icon_message_more = 2131624733;
        public static final int icon_message_new = 2131624734;
        public static final int icon_more_grey = 2131624740;
        public static final int icon_msg_opt_copy = 2131624762;
        public static final int icon_msg_opt_focus = 2131624764;
        public static final int icon_msg_opt_more = 2131624768;
        public static final int icon_pending = 2131624817;
        public static final int icon_pending_selected = 2131624818;
        public static final int icon_readed = 2131624837;
        public static final int icon_search_low_network = 2131624861;
        public static final int icon_search_no_data = 2131624863;
        public static final int image_msg_empty = 2131625045;
        public static final int key_icon_search_w = 2131625165;
        public static final int kye_icon_back_white = 2131625187;
        public static final int list_next = 2131625202;
        public static final int search_close_gray = 2131625304;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_assist_detail_list = 2131492913;
        public static final int activity_assist_list = 2131492914;
        public static final int activity_assist_main = 2131492915;
        public static final int activity_assist_search = 2131492916;
        public static final int activity_assist_setting = 2131492917;
        public static final int activity_assist_special_subscribe = 2131492918;
        public static final int bottom_sheet_dialog_work_assist_time = 2131493152;
        public static final int bottom_sheet_dialog_work_assist_status = 2131493151;
        public static final int bottom_sheet_dialog_work_assist_sort = 2131493150;
        public static final int fragment_assist_main = 2131493313;
        public static final int fragment_assist_list = 2131493312;
        public static final int item_assist = 2131493497;
        public static final int item_assist_group = 2131493498;
        public static final int item_assist_spec_subs = 2131493499;
        public static final int item_assistant = 2131493500;
        public static final int item_right_left_edit = 2131493647;
        public static final int item_switch_show = 2131493692;
        public static final int item_time = 2131493702;
        public static final int item_work_assist_sort = 2131493710;
        public static final int activity_assistant_detail = 2131492919;
        public static final int fragment_assitant_main = 2131493314;
        public static final int item_search_work_assist_sort = 2131493654;
        public static final int item_form = 2131493594;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int bg_search_item = 2131230990;
        public static final int card = 2131231063;
        public static final int shape_count = 2131231853;
        public static final int shape_count_gray = 2131231854;
        public static final int card_header_blue_bg = 2131231065;
        public static final int card_header_orange = 2131231068;
        public static final int card_header_orange_bg = 2131231069;
        public static final int card_header_blue = 2131231064;
        public static final int shape_botton_bg_gray = 2131231835;
        public static final int card_header_grey_bg = 2131231067;
        public static final int card_header_grey = 2131231066;
        public static final int shape_botton_bg_blue = 2131231834;
        public static final int shape_botton_bg_orange = 2131231836;
        public static final int shape_gradient_top = 2131231872;
        public static final int selector_done = 2131231729;
        public static final int selector_pending = 2131231751;
        public static final int selector_work_assist_sort_item = 2131231799;
        public static final int shape_assist_group_content_more = 2131231817;
        public static final int shape_new_message = 2131231901;
        public static final int shape_popup = 2131231910;
        public static final int shape_radius_blue = 2131231939;
        public static final int shape_radius_stroke = 2131231940;
        public static final int shape_radius_stroke_e5e5e5 = 2131231941;
        public static final int shape_radius_top_w = 2131231942;
        public static final int shape_radius_w = 2131231943;

        private drawable() {
        }
    }

    public static final class id {
        public static final int tv_time_cancel = 2131302531;
        public static final int tv_status_cancel = 2131302512;
        public static final int tv_status = 2131302511;
        public static final int tv_cancel = 2131302198;
        public static final int tv = 2131301416;
        public static final int tv_week_two = 2131302598;
        public static final int tv_week = 2131302597;
        public static final int tv_today = 2131302551;
        public static final int tv_month = 2131302392;
        public static final int tv_time = 2131302530;
        public static final int et_search = 2131297701;
        public static final int tv_actionbar_title = 2131302137;
        public static final int iv_search_clean = 2131298786;
        public static final int iv_actionbar_search = 2131298636;
        public static final int layout_actionbar_right = 2131299008;
        public static final int iv_actionbar_more = 2131298635;
        public static final int layout_actionbar_more = 2131299007;
        public static final int iv_actionbar_back = 2131298634;
        public static final int layout_actionbar_back = 2131299006;
        public static final int layout_actionbar_top = 2131299010;
        public static final int layout_actionbar_search = 2131299009;
        public static final int iv_exp = 2131298693;
        public static final int iv_spec = 2131298798;
        public static final int iv_expired = 2131298695;
        public static final int layout_icon = 2131299067;
        public static final int item = 2131298301;
        public static final int layout_item = 2131299069;
        public static final int tv_title = 2131302544;
        public static final int message_new = 2131299775;
        public static final int llMessageTop = 2131299313;
        public static final int sbMessageTop = 2131300713;
        public static final int sbMessageTip = 2131300712;
        public static final int vMessageTipLine = 2131302777;
        public static final int llMessage = 2131299308;
        public static final int tab_done = 2131301162;
        public static final int tab_pending = 2131301169;
        public static final int magicIndicator = 2131299578;
        public static final int view_magicIndicator_bg = 2131302888;
        public static final int view_magicIndicator_line = 2131302889;
        public static final int layout_magicIndicator = 2131299077;
        public static final int layout_magicIndicator_notbg = 2131299078;
        public static final int vp = 2131302921;
        public static final int rv = 2131300602;
        public static final int recycler = 2131300331;
        public static final int tv_iknow = 2131302332;
        public static final int tv_wait_handle = 2131302594;
        public static final int status = 2131301062;
        public static final int iv_subscribe = 2131298813;
        public static final int tv_handle_fininsh = 2131302316;
        public static final int tv_header = 2131302318;
        public static final int tv_mark = 2131302382;
        public static final int flManager = 2131297787;
        public static final int flSwitch = 2131297800;
        public static final int count = 2131297331;
        public static final int llManager = 2131299306;
        public static final int specialManager = 2131300956;
        public static final int subscribeManager = 2131301114;
        public static final int card = 2131296931;
        public static final int tv_btn = 2131302169;
        public static final int header = 2131297987;
        public static final int iv_header = 2131298708;
        public static final int container = 2131297254;
        public static final int iv_more = 2131298734;
        public static final int more = 2131299824;
        public static final int llSwitch = 2131299365;
        public static final int item_switch_btn = 2131298358;
        public static final int item_desc = 2131298333;
        public static final int item_title = 2131298361;
        public static final int bottom = 2131296621;
        public static final int iv_more_arrow = 2131298735;
        public static final int main_vp = 2131299585;
        public static final int type = 2131302636;
        public static final int key = 2131298860;
        public static final int value = 2131302806;
        public static final int mRecycler = 2131299569;
        public static final int empty_image = 2131297603;
        public static final int empty_text = 2131297604;
        public static final int empty = 2131297595;
        public static final int tv_detail = 2131302253;
        public static final int layout_title = 2131299119;
        public static final int layout_know_detail = 2131299071;
        public static final int refreshLayout = 2131300346;
        public static final int time = 2131301291;

        public static final int layout_more = 2131299082;
        public static final int layout_more_single = 2131299084;
        public static final int layout_emer_focus = 2131299045;
        public static final int layout_emer_focus_container = 2131299046;
        public static final int layout_emergency_msg = 2131299047;
        public static final int iv_right = 2131298778;
        public static final int iv_close = 2131298663;
        public static final int layout_special_focus = 2131299108;
        public static final int iv_sort = 2131298795;
        public static final int layout_sort = 2131299107;
        public static final int layout_header = 2131299055;
        public static final int line = 2131299171;
        public static final int image_more = 2131298139;
        public static final int decor = 2131297375;
        public static final int action_bar = 2131296358;
        public static final int icon = 2131298071;
        public static final int title = 2131301308;
        public static final int layout_time = 2131299113;
        public static final int layout_content = 2131299032;
        public static final int content = 2131297273;
        public static final int fragment_container = 2131297868;

        private id() {
        }
    }

    public static final class color {
        public static final int tab = 2131100464;
        public static final int selector_work_assist_sort_text = 2131100453;
        public static final int work_assist_text = 2131100968;
        public static final int work_assist_black = 2131100964;
        public static final int work_assist_blue = 2131100965;
        public static final int work_assist_gray = 2131100966;
        public static final int work_assist_text_blue = 2131100969;
        public static final int work_assist_line = 2131100967;

        private color() {
        }
    }

    public static final class string {
        public static final int app_aide_special_focus_manager = 2131820615;
        public static final int app_aide_subscribe_manager = 2131820616;
        public static final int net_broken = 2131821162;
        public static final int team_info_notification = 2131821610;
        public static final int team_info_top_char = 2131821611;
        public static final int work_assist_emergency_msg = 2131822641;
        public static final int work_assist_focus_un = 2131822642;
        public static final int work_assist_special_focus = 2131822643;
        public static final int work_assist_special_focus_manager = 2131822644;
        public static final int work_assist_subscribe = 2131822645;
        public static final int work_assist_subscribe_manager = 2131822646;
        public static final int work_assistant_done_read = 2131822647;
        public static final int work_assistant_no_done_read_msg = 2131822648;
        public static final int work_assistant_no_wait_read_msg = 2131822649;
        public static final int work_assistant_wait_to_read = 2131822650;

        private string() {
        }
    }
}
