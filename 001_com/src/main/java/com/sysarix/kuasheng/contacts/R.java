package com.sysarix.kuasheng.contacts;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_7972fe = 2131099800;
        public static final int color_999999 = 2131099819;
        public static final int color_d9d9d9 = 2131099876;
        public static final int color_f7f8fa = 2131099910;
        public static final int department_name = 2131099969;
        public static final int selector_department_info = 2131100439;
        public static final int selector_text_white = 2131100446;
        public static final int selector_textcolor_1a1a1a_999999 = 2131100447;
        public static final int selector_textcolor_1b2240_999999 = 2131100448;
        public static final int selector_textcolor_858793_bcbcbc = 2131100451;
        public static final int selector_textcolor_999999_bcbcbc = 2131100452;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_1a7972fe_rad2 = 2131230840;
        public static final int bg_1afe723e_rad2 = 2131230841;
        public static final int bg_contacts_7972fe_rad8 = 2131230897;
        public static final int bg_input_send = 2131230922;
        public static final int bg_radius8_7970fe = 2131230960;
        public static final int contacts_list_item_selector = 2131231105;
        public static final int default_list_item_selector = 2131231107;
        public static final int gray_round_corners_bg = 2131231199;
        public static final int icon_contacts_popup_bg_down_l_white = 2131231248;
        public static final int kye_profile_card_blue_btn_bg = 2131231346;
        public static final int kye_profile_card_little_blue_btn_bg = 2131231348;
        public static final int selector_contacts_search_pressed_item = 2131231719;
        public static final int selector_contacts_team_normal_btn = 2131231722;
        public static final int selector_contacts_team_select_check = 2131231723;
        public static final int selector_department_info = 2131231726;
        public static final int selector_department_info_bg = 2131231727;
        public static final int selector_item_contact_menu_bg = 2131231742;
        public static final int selector_search_pressed_item = 2131231759;
        public static final int shape_contacts_team_normal_tab = 2131231852;
        public static final int shape_purple_round_8_corners_bg = 2131231913;
        public static final int shape_purple_round_corners_bg = 2131231914;
        public static final int shape_purple_round_corners_bg_p = 2131231915;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actFrame = 2131296339;
        public static final int action_bar = 2131296358;
        public static final int action_bar_plus_parent = 2131296362;
        public static final int bottom_container = 2131296640;
        public static final int bottom_line = 2131296644;
        public static final int btn_commit = 2131296799;
        public static final int card_head_img = 2131296935;
        public static final int card_name = 2131296936;
        public static final int cb_select = 2131296985;
        public static final int common_contact_fragment = 2131297221;
        public static final int contact_list = 2131297237;
        public static final int contact_right = 2131297238;
        public static final int contact_right_common = 2131297239;
        public static final int contacts_base_search_content = 2131297243;
        public static final int contacts_container = 2131297244;
        public static final int contacts_item_desc = 2131297245;
        public static final int contacts_item_head = 2131297246;
        public static final int contacts_item_head_parent = 2131297247;
        public static final int contacts_item_name = 2131297248;
        public static final int contacts_item_name_layout = 2131297249;
        public static final int contacts_item_name_second = 2131297250;
        public static final int contacts_item_right = 2131297251;
        public static final int contacts_item_right_common = 2131297252;
        public static final int container = 2131297254;
        public static final int content = 2131297273;
        public static final int divider = 2131297470;
        public static final int dropdownmenu = 2131297521;
        public static final int et_apply_content = 2131297685;
        public static final int et_name = 2131297694;
        public static final int fl_include_part_time = 2131297823;
        public static final int fl_name = 2131297825;
        public static final int fl_statistic_layout = 2131297829;
        public static final int full_divider = 2131297894;
        public static final int group_list = 2131297925;
        public static final int head = 2131297975;
        public static final int headFrame = 2131297976;
        public static final int head_layout = 2131297985;
        public static final int icon_group = 2131298096;
        public static final int item_desc = 2131298333;
        public static final int item_right_desc = 2131298356;
        public static final int item_title = 2131298361;
        public static final int iv = 2131298369;
        public static final int ivDelectRoot = 2131298443;
        public static final int iv_action_bar_plus = 2131298633;
        public static final int iv_apply_content_delete = 2131298645;
        public static final int iv_close = 2131298663;
        public static final int iv_delect = 2131298675;
        public static final int iv_empty = 2131298688;
        public static final int iv_group_head = 2131298705;
        public static final int iv_head = 2131298707;
        public static final int iv_no_data = 2131298740;
        public static final int iv_right = 2131298778;
        public static final int large_margin_divider = 2131298921;
        public static final int layoutSearch = 2131298990;
        public static final int layout_common_no_data = 2131299027;
        public static final int layout_container = 2131299030;
        public static final int layout_empty = 2131299049;
        public static final int layout_no_data = 2131299086;
        public static final int layout_search = 2131299103;
        public static final int layout_top_bar = 2131299130;
        public static final int left_iv = 2131299164;
        public static final int line = 2131299171;
        public static final int ll_content = 2131299421;
        public static final int ll_dep_info = 2131299423;
        public static final int ll_friend_apply = 2131299432;
        public static final int ll_special_focus_tip = 2131299476;
        public static final int margin_divider = 2131299587;
        public static final int margin_line = 2131299588;
        public static final int margin_short_line = 2131299589;
        public static final int medalLabel = 2131299621;
        public static final int memberNameParent = 2131299709;
        public static final int metalFrame = 2131299778;
        public static final int name_medal_icon = 2131299896;
        public static final int navigation_layout = 2131299909;
        public static final int no_data = 2131299951;
        public static final int parent = 2131300042;
        public static final int recycler = 2131300331;
        public static final int recyclerView = 2131300332;
        public static final int refreshLayout = 2131300346;
        public static final int reject_contacts_item_head = 2131300350;
        public static final int reject_label = 2131300351;
        public static final int reject_name = 2131300352;
        public static final int reject_reason = 2131300353;
        public static final int rootView = 2131300578;
        public static final int root_group_item = 2131300581;
        public static final int root_tips_name_item = 2131300583;
        public static final int rv = 2131300602;
        public static final int rv_recycler = 2131300683;
        public static final int sc_edit_query = 2131300720;
        public static final int sc_line = 2131300721;
        public static final int sc_tv_cancel = 2131300723;
        public static final int sc_v_cancel = 2131300724;
        public static final int scrollLayout = 2131300779;
        public static final int search_view = 2131300823;
        public static final int sl = 2131300932;
        public static final int switch_btn_include_part_time = 2131301149;
        public static final int tab_layout = 2131301167;
        public static final int test_btn = 2131301217;
        public static final int text = 2131301223;
        public static final int title = 2131301308;
        public static final int title_tv = 2131301345;
        public static final int top_bg = 2131301387;
        public static final int top_contacts_container = 2131301389;
        public static final int tv = 2131301416;
        public static final int tvGroupName = 2131301648;
        public static final int tvGroupNumbers = 2131301649;
        public static final int tvItemFocusMemberTips = 2131301700;
        public static final int tv_add = 2131302138;
        public static final int tv_add_friend = 2131302140;
        public static final int tv_apply_info = 2131302150;
        public static final int tv_apply_number = 2131302151;
        public static final int tv_apply_position = 2131302152;
        public static final int tv_bottom_tip = 2131302168;
        public static final int tv_corp_team_info = 2131302228;
        public static final int tv_dep_info = 2131302244;
        public static final int tv_dep_info_cover = 2131302245;
        public static final int tv_departmentName = 2131302247;
        public static final int tv_desc = 2131302251;
        public static final int tv_dismiss_team = 2131302254;
        public static final int tv_join_team_reason = 2131302343;
        public static final int tv_name = 2131302396;
        public static final int tv_no_data = 2131302407;
        public static final int tv_num = 2131302412;
        public static final int tv_number = 2131302414;
        public static final int tv_ownerName = 2131302422;
        public static final int tv_role = 2131302467;
        public static final int tv_state = 2131302506;
        public static final int tv_statistic = 2131302510;
        public static final int tv_team_name = 2131302521;
        public static final int tv_tip = 2131302538;
        public static final int tv_tips = 2131302539;
        public static final int tv_title_right = 2131302546;
        public static final int tv_unread_count = 2131302568;
        public static final int tv_unread_num = 2131302569;
        public static final int v_group_line = 2131302802;
        public static final int view_pager = 2131302894;
        public static final int waterView = 2131302996;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_contact_list = 2131492950;
        public static final int activity_contacts = 2131492951;
        public static final int activity_contacts_base_search = 2131492952;
        public static final int activity_contacts_focus = 2131492953;
        public static final int activity_contacts_friend_apply = 2131492954;
        public static final int activity_contacts_friend_apply_opt = 2131492955;
        public static final int activity_contacts_friend_list = 2131492956;
        public static final int activity_contacts_list_sort = 2131492957;
        public static final int activity_contacts_team_corp_intro = 2131492958;
        public static final int activity_contacts_team_search = 2131492959;
        public static final int activity_corp_team_apply = 2131492962;
        public static final int activity_corp_team_apply_list = 2131492963;
        public static final int contacts_test_activity_layout = 2131493164;
        public static final int fragment_common_contact = 2131493333;
        public static final int fragment_contact = 2131493335;
        public static final int fragment_contact_list = 2131493336;
        public static final int fragment_contacts_friend_apply_list = 2131493337;
        public static final int fragment_contacts_friend_apply_search = 2131493338;
        public static final int fragment_contacts_search = 2131493339;
        public static final int fragment_contacts_team_corp = 2131493340;
        public static final int fragment_contacts_team_normal_content = 2131493341;
        public static final int fragment_contacts_team_tab = 2131493342;
        public static final int fragment_contacts_team_visitor = 2131493343;
        public static final int fragment_contacts_top = 2131493344;
        public static final int item_binder_add_frequent_contacts_list = 2131493503;
        public static final int item_binder_contacts_list = 2131493528;
        public static final int item_binder_departments_list = 2131493530;
        public static final int item_binder_empty = 2131493532;
        public static final int item_binder_focus = 2131493533;
        public static final int item_binder_focus_group = 2131493534;
        public static final int item_binder_focus_menbers_tip = 2131493535;
        public static final int item_binder_frequent_contacts_list = 2131493536;
        public static final int item_binder_my_apply_list_pending_item = 2131493540;
        public static final int item_binder_my_apply_list_reject_item = 2131493541;
        public static final int item_binder_xml_empty = 2131493551;
        public static final int item_contact_menu = 2131493572;
        public static final int item_contacts_corp_team = 2131493573;
        public static final int item_contacts_department_sort = 2131493574;
        public static final int item_contacts_friend_apply_list = 2131493575;
        public static final int item_contacts_friend_list = 2131493576;
        public static final int item_contacts_list_drop_down = 2131493577;
        public static final int item_contacts_team = 2131493578;
        public static final int item_contacts_team_corp_intro_info = 2131493579;
        public static final int item_contacts_team_corp_intro_label = 2131493580;
        public static final int item_contacts_team_info_head = 2131493581;
        public static final int layout_common_no_data = 2131493729;
        public static final int layout_contacts_no_data = 2131493731;
        public static final int layout_contacts_search_top_bar = 2131493732;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_contacts_team_corp_intro = 2131624014;
        public static final int contacts_list_next = 2131624098;
        public static final int icon_add_frequent_contact = 2131624465;
        public static final int icon_back_white_arrow = 2131624492;
        public static final int icon_clock_special_focus_tip = 2131624573;
        public static final int icon_close_special_focus_tip = 2131624577;
        public static final int icon_contacts_comm_no_data = 2131624586;
        public static final int icon_contacts_dept_sort = 2131624587;
        public static final int icon_contacts_focus_disable = 2131624588;
        public static final int icon_contacts_focus_down = 2131624589;
        public static final int icon_contacts_focus_enable = 2131624590;
        public static final int icon_contacts_focus_up = 2131624591;
        public static final int icon_contacts_no_data = 2131624593;
        public static final int icon_contacts_no_search = 2131624594;
        public static final int icon_contacts_role_team_manager = 2131624597;
        public static final int icon_contacts_role_team_owner = 2131624598;
        public static final int icon_contacts_role_team_visitor = 2131624599;
        public static final int icon_contacts_team_number = 2131624600;
        public static final int icon_contacts_team_pop_down = 2131624601;
        public static final int icon_contacts_team_pop_selected = 2131624602;
        public static final int icon_contacts_team_pop_up = 2131624603;
        public static final int icon_my_apply_list_reject = 2131624779;
        public static final int list_next = 2131625202;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820617;
        public static final int confirm_dismiss_team = 2131820729;
        public static final int confirm_quit_team = 2131820731;
        public static final int dimiss_team = 2131820771;
        public static final int dimiss_team_tip = 2131820772;
        public static final int leave_team = 2131821014;
        public static final int leave_team_tip = 2131821015;
        public static final int team_desc = 2131821588;

        private string() {
        }
    }

    public static final class style {
        public static final int MessageMetalLabelStyle = 2131886397;
        public static final int NoTitleTranslucentTheme = 2131886403;
        public static final int contacts_tabLayout_testStyle = 2131887202;

        private style() {
        }
    }
}
