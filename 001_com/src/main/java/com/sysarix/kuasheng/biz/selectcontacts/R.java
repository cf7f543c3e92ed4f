package com.sysarix.kuasheng.biz.selectcontacts;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int anim_keep_still = 0x7f010010;
        public static final int anim_no = 0x7f010011;
        public static final int anim_slide_bottom_in = 0x7f010018;
        public static final int anim_slide_bottom_out = 0x7f010019;
    }

    public static final class color {
        private color() {
        }

        public static final int color_5f5f5f = 0x7f06008e;
        public static final int color_6760ef = 0x7f060093;
        public static final int color_7972fe = 0x7f060098;
        public static final int color_999999 = 0x7f0600ab;
        public static final int color_b1bccf = 0x7f0600dc;
        public static final int color_e82d1c = 0x7f0600f1;
        public static final int color_f7f8fa = 0x7f060106;
        public static final int color_fee9e8 = 0x7f06010b;
        public static final int selector_text_03050d_7972fe = 0x7f06031d;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_input_send = 0x7f0800ca;
        public static final int bg_input_send_rad8 = 0x7f0800cb;
        public static final int down_arrow_drawable = 0x7f0801c7;
        public static final int edit_cursor_color = 0x7f0801c8;
        public static final int selector_bg_press_contact_item = 0x7f0803bb;
        public static final int selector_btn_bg_7972fe_8rad = 0x7f0803c3;
        public static final int selector_btn_bg_7972fe_ededed_6rad = 0x7f0803c4;
        public static final int selector_checked_invite_team_member = 0x7f0803df;
        public static final int selector_color_ffffff_99999 = 0x7f0803e3;
        public static final int selector_contacts_select_check = 0x7f0803e8;
        public static final int selector_contacts_select_check20 = 0x7f0803e9;
        public static final int selector_search_pressed_item = 0x7f08040f;
        public static final int selector_sel_contacts_purple_btn_bg = 0x7f080411;
        public static final int shape_bg_7972fe_rad6 = 0x7f08044b;
        public static final int shape_bg_f7f8fa_rad17 = 0x7f080451;
        public static final int shape_light_purple_round_corners_bg = 0x7f08048d;
        public static final int shape_outline_807972fe_rad6 = 0x7f0804a3;
        public static final int shape_sel_contacts_item_history = 0x7f0804d2;
        public static final int shape_team_member_list_work_content_bg = 0x7f0804da;
        public static final int shape_web_view_progress_bar = 0x7f0804e5;
        public static final int show_contact_bottom_selected_bg = 0x7f0804eb;
    }

    public static final class id {
        private id() {
        }

        public static final int actFrame = 0x7f090053;
        public static final int action_bar = 0x7f090066;
        public static final int back_text = 0x7f09012e;
        public static final int bottomLine = 0x7f090178;
        public static final int bottom_line = 0x7f090184;
        public static final int btnProgressBar = 0x7f0901e6;
        public static final int btnSelect = 0x7f0901fc;
        public static final int calendar_main_calendar = 0x7f09027f;
        public static final int cancel = 0x7f090288;
        public static final int cardView = 0x7f0902a5;
        public static final int cb = 0x7f0902b4;
        public static final int confirm_button = 0x7f0903cf;
        public static final int contacts_item_head = 0x7f0903de;
        public static final int contacts_item_name_layout = 0x7f0903e1;
        public static final int container = 0x7f0903e6;
        public static final int content = 0x7f0903f9;
        public static final int content_container = 0x7f090407;
        public static final int cover = 0x7f090436;
        public static final int dialog_bottom_sheet_base_container = 0x7f09049e;
        public static final int dialog_calendar_sel_time = 0x7f0904a1;
        public static final int down_arrow_life = 0x7f0904d2;
        public static final int down_arrow_right = 0x7f0904d3;
        public static final int edit_search = 0x7f090515;
        public static final int empty_view = 0x7f090546;
        public static final int flSelect = 0x7f090604;
        public static final int fl_head = 0x7f09061a;
        public static final int full_divider = 0x7f090666;
        public static final int group_list = 0x7f090685;
        public static final int head_layout = 0x7f0906c1;
        public static final int historyWorkStatus = 0x7f0906e8;
        public static final int image = 0x7f090747;
        public static final int imgSelect = 0x7f090776;
        public static final int img_delete = 0x7f09077d;
        public static final int img_head = 0x7f09077f;
        public static final int img_head_frame_act = 0x7f090780;
        public static final int include_empty = 0x7f0907c5;
        public static final int iv_cancel = 0x7f090961;
        public static final int iv_close = 0x7f090967;
        public static final int iv_del = 0x7f090972;
        public static final int iv_entry_and_resign_amount = 0x7f090981;
        public static final int iv_expand = 0x7f090986;
        public static final int iv_head = 0x7f090993;
        public static final int iv_more_arrow = 0x7f0909af;
        public static final int iv_more_search = 0x7f0909b0;
        public static final int iv_right_next = 0x7f0909dc;
        public static final int iv_role = 0x7f0909dd;
        public static final int iv_work_content = 0x7f090a1c;
        public static final int layout = 0x7f090a6f;
        public static final int layout_loading = 0x7f090b02;
        public static final int layout_search = 0x7f090b1f;
        public static final int left = 0x7f090b4a;
        public static final int left_iv = 0x7f090b5c;
        public static final int line = 0x7f090b63;
        public static final int llEmptyView = 0x7f090bc7;
        public static final int llMain = 0x7f090be8;
        public static final int ll_bottom_tips_container = 0x7f090c51;
        public static final int ll_container = 0x7f090c5c;
        public static final int ll_middleRootContent = 0x7f090c76;
        public static final int ll_organization_bottom = 0x7f090c7e;
        public static final int ll_search = 0x7f090c8a;
        public static final int loading_progress = 0x7f090cc4;
        public static final int mBackView = 0x7f090cdf;
        public static final int mHead = 0x7f090ce5;
        public static final int mIvRemove = 0x7f090cea;
        public static final int margin_divider = 0x7f090d03;
        public static final int mask = 0x7f090d07;
        public static final int metalFrame = 0x7f090dc2;
        public static final int name_layout = 0x7f090e37;
        public static final int name_medal_icon = 0x7f090e38;
        public static final int nav_line = 0x7f090e3e;
        public static final int navigation = 0x7f090e3f;
        public static final int no_data = 0x7f090e6f;
        public static final int no_data_txt = 0x7f090e70;
        public static final int no_history_data = 0x7f090e71;
        public static final int no_history_data_contain = 0x7f090e72;
        public static final int parent = 0x7f090eca;
        public static final int recycler = 0x7f090feb;
        public static final int recyclerView = 0x7f090fec;
        public static final int recycler_view = 0x7f090ff0;
        public static final int recyclerview = 0x7f090ff1;
        public static final int refreshLayout = 0x7f090ffa;
        public static final int right_iv = 0x7f091052;
        public static final int rl_container = 0x7f0910a8;
        public static final int rl_delete = 0x7f0910ab;
        public static final int rl_guest = 0x7f0910ad;
        public static final int rl_root = 0x7f0910b9;
        public static final int rl_sel_all = 0x7f0910ba;
        public static final int rl_select_duty = 0x7f0910bb;
        public static final int rl_select_organization = 0x7f0910bc;
        public static final int rl_select_work_type = 0x7f0910bd;
        public static final int rootSearchView = 0x7f0910df;
        public static final int rootSelectView = 0x7f0910e0;
        public static final int rv_Search = 0x7f091138;
        public static final int rv_container = 0x7f09113e;
        public static final int rv_recycler = 0x7f09114b;
        public static final int rv_select_hierarchy = 0x7f09114e;
        public static final int sbv_guest = 0x7f09116f;
        public static final int sc_edit_query = 0x7f091170;
        public static final int sc_recycler = 0x7f091172;
        public static final int sc_tv_cancel = 0x7f091173;
        public static final int sc_v_cancel = 0x7f091174;
        public static final int search_container = 0x7f0911ca;
        public static final int search_no_data = 0x7f0911d1;
        public static final int search_rv = 0x7f0911d5;
        public static final int search_view = 0x7f0911d7;
        public static final int sel_all = 0x7f0911ea;
        public static final int sel_contacts_full_search_container = 0x7f0911eb;
        public static final int sel_contacts_history_container = 0x7f0911ec;
        public static final int sel_contacts_search_container = 0x7f0911ed;
        public static final int selectParent = 0x7f0911f2;
        public static final int select_contacts_container = 0x7f0911f5;
        public static final int select_contacts_content_container = 0x7f0911f6;
        public static final int select_contacts_mask = 0x7f0911f7;
        public static final int select_contacts_mask_container = 0x7f0911f8;
        public static final int select_container_bottom_container = 0x7f0911f9;
        public static final int select_container_top = 0x7f0911fa;
        public static final int select_container_top_container = 0x7f0911fb;
        public static final int stick_view = 0x7f0912d2;
        public static final int tab_layout = 0x7f09132f;
        public static final int text = 0x7f091367;
        public static final int tip_text = 0x7f0913b8;
        public static final int title_contact = 0x7f0913d9;
        public static final int title_tv = 0x7f0913e1;
        public static final int touch_check = 0x7f09141a;
        public static final int touch_del = 0x7f09141b;
        public static final int touch_next = 0x7f09141c;
        public static final int tv_bottom_tip = 0x7f091718;
        public static final int tv_check_child = 0x7f09173b;
        public static final int tv_confirm = 0x7f09174a;
        public static final int tv_del = 0x7f091761;
        public static final int tv_department = 0x7f091766;
        public static final int tv_entry_and_resign_amount = 0x7f091789;
        public static final int tv_expand_up = 0x7f09178f;
        public static final int tv_guest = 0x7f0917a8;
        public static final int tv_look_more_text = 0x7f0917ea;
        public static final int tv_name = 0x7f0917fc;
        public static final int tv_num = 0x7f09180c;
        public static final int tv_num_tip = 0x7f09180d;
        public static final int tv_number = 0x7f09180e;
        public static final int tv_operation = 0x7f091813;
        public static final int tv_ownerName = 0x7f091816;
        public static final int tv_reset = 0x7f09183e;
        public static final int tv_search = 0x7f09184f;
        public static final int tv_sel_all_name = 0x7f091851;
        public static final int tv_select_duty_content = 0x7f091853;
        public static final int tv_select_organization_content = 0x7f091854;
        public static final int tv_select_organization_title = 0x7f091855;
        public static final int tv_select_work_type_content = 0x7f091857;
        public static final int tv_tip = 0x7f09188a;
        public static final int tv_title = 0x7f091890;
        public static final int tv_title_right = 0x7f091892;
        public static final int tv_work_content = 0x7f0918d5;
        public static final int v_check = 0x7f09198a;
        public static final int v_line = 0x7f091993;
        public static final int view_pager = 0x7f0919ee;
        public static final int view_sel_contacts_search = 0x7f0919f1;
        public static final int view_work_status = 0x7f0919fc;
        public static final int waterView = 0x7f091a54;
        public static final int workRootContent = 0x7f091ab0;
        public static final int work_root_content = 0x7f091ab6;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_contact_group_selected = 0x7f0c0055;
        public static final int activity_sel_contacts_from_organization = 0x7f0c00ca;
        public static final int activity_sel_contacts_organization = 0x7f0c00cb;
        public static final int activity_sel_single_team = 0x7f0c00cc;
        public static final int activity_select_contacts = 0x7f0c00cd;
        public static final int activity_select_contacts_result = 0x7f0c00ce;
        public static final int activity_select_contacts_search = 0x7f0c00cf;
        public static final int activity_team_sel_subordinate = 0x7f0c00e1;
        public static final int contact_popuw_arrow_layout = 0x7f0c012b;
        public static final int dialog_bottom_sheet_base = 0x7f0c0151;
        public static final int fragment_sel_contacts_organization = 0x7f0c021b;
        public static final int fragment_sel_contacts_organization_main = 0x7f0c021c;
        public static final int fragment_sel_contacts_organization_search = 0x7f0c021d;
        public static final int fragment_sel_contacts_organization_type_list = 0x7f0c021e;
        public static final int fragment_sel_contacts_search_base = 0x7f0c021f;
        public static final int fragment_sel_contacts_search_history = 0x7f0c0220;
        public static final int fragment_sel_contacts_sel_organization = 0x7f0c0221;
        public static final int fragment_sel_contacts_team_tab = 0x7f0c0222;
        public static final int fragment_select_contacts_bottom = 0x7f0c0223;
        public static final int fragment_select_contacts_department = 0x7f0c0224;
        public static final int fragment_select_contacts_forward_search = 0x7f0c0225;
        public static final int fragment_select_contacts_main = 0x7f0c0226;
        public static final int fragment_select_contacts_result = 0x7f0c0227;
        public static final int fragment_select_contacts_result_search = 0x7f0c0228;
        public static final int fragment_select_contacts_search = 0x7f0c0229;
        public static final int fragment_select_contacts_search_top = 0x7f0c022a;
        public static final int fragment_select_contacts_subordinate = 0x7f0c022b;
        public static final int fragment_select_contacts_team_item = 0x7f0c022c;
        public static final int fragment_select_contacts_team_list = 0x7f0c022d;
        public static final int fragment_select_contacts_team_listv2 = 0x7f0c022e;
        public static final int fragment_select_contacts_team_search = 0x7f0c022f;
        public static final int fragment_select_contacts_top = 0x7f0c0230;
        public static final int fragment_select_forward = 0x7f0c0231;
        public static final int fragment_select_frequent_contacts = 0x7f0c0232;
        public static final int include_sel_contacts_search_no_data = 0x7f0c0272;
        public static final int item_binder_contact_select_list = 0x7f0c0297;
        public static final int item_search_none = 0x7f0c0315;
        public static final int item_sel_contacts_binder_label = 0x7f0c0317;
        public static final int item_sel_contacts_binder_more = 0x7f0c0318;
        public static final int item_sel_contacts_center_tips = 0x7f0c0319;
        public static final int item_sel_contacts_department = 0x7f0c031a;
        public static final int item_sel_contacts_head_item_binder = 0x7f0c031b;
        public static final int item_sel_contacts_item = 0x7f0c031c;
        public static final int item_sel_contacts_margin = 0x7f0c031d;
        public static final int item_sel_contacts_organization = 0x7f0c031e;
        public static final int item_sel_contacts_organization_duty = 0x7f0c031f;
        public static final int item_sel_contacts_organization_hierarchy = 0x7f0c0320;
        public static final int item_sel_contacts_organization_label = 0x7f0c0321;
        public static final int item_sel_contacts_organization_node = 0x7f0c0322;
        public static final int item_sel_contacts_organization_search = 0x7f0c0323;
        public static final int item_sel_contacts_search_history = 0x7f0c0324;
        public static final int item_sel_contacts_team = 0x7f0c0325;
        public static final int item_sel_contacts_title = 0x7f0c0326;
        public static final int item_select_contacts_menu = 0x7f0c0327;
        public static final int item_select_forward_item = 0x7f0c0328;
        public static final int item_select_forward_menu = 0x7f0c0329;
        public static final int item_select_frequent_contacts = 0x7f0c032a;
        public static final int layout_sel_contact_bottom_tips_calendar = 0x7f0c0385;
        public static final int layout_sel_contacts_sel_all = 0x7f0c0386;
        public static final int layout_sel_contacts_sel_all_and_guest = 0x7f0c0387;
        public static final int view_sel_contacts_search = 0x7f0c04e5;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int icon_contact_raw_down_sel = 0x7f0e0287;
        public static final int icon_contact_raw_right_normal = 0x7f0e0288;
        public static final int icon_edittext_clear_16 = 0x7f0e02ae;
        public static final int icon_forward_create_team = 0x7f0e02c3;
        public static final int icon_forward_file_assistant = 0x7f0e02c4;
        public static final int icon_global_search = 0x7f0e02c8;
        public static final int icon_gray_delete = 0x7f0e02cc;
        public static final int icon_search_chat_history = 0x7f0e0396;
        public static final int icon_search_history_delete2 = 0x7f0e039a;
        public static final int icon_search_more = 0x7f0e039e;
        public static final int icon_search_no_data = 0x7f0e039f;
        public static final int icon_search_no_data_new = 0x7f0e03a0;
        public static final int icon_search_no_data_sel = 0x7f0e03a1;
        public static final int icon_sel_contact_question = 0x7f0e03a3;
        public static final int icon_sel_contact_search_up = 0x7f0e03a4;
        public static final int icon_sel_contacts_check_enable = 0x7f0e03a5;
        public static final int icon_sel_contacts_check_normal = 0x7f0e03a6;
        public static final int icon_sel_contacts_del = 0x7f0e03a7;
        public static final int icon_sel_contacts_department_next = 0x7f0e03a8;
        public static final int icon_sel_contacts_history_del = 0x7f0e03a9;
        public static final int icon_sel_contacts_item_no = 0x7f0e03aa;
        public static final int icon_sel_contacts_more_expand = 0x7f0e03ab;
        public static final int icon_sel_contacts_next = 0x7f0e03ac;
        public static final int icon_sel_contacts_organization_label_close = 0x7f0e03ad;
        public static final int icon_sel_contacts_subordinate = 0x7f0e03ae;
        public static final int icon_select_organization_next = 0x7f0e03b0;
        public static final int ic_invite_team_member_checked = 0x7f0e0132;
        public static final int ic_invite_team_member_normal = 0x7f0e0133;
        public static final int ic_team_invite_member_info = 0x7f0e01a3;
        public static final int ic_working_content = 0x7f0e0203;
        public static final int img_team_announce_empty = 0x7f0e04a9;
        public static final int nim_avatar_default = 0x7f0e0511;
        public static final int nim_contact_checkbox_checked_green20 = 0x7f0e0513;
        public static final int nim_contact_checkbox_checked_grey20 = 0x7f0e0515;
        public static final int nim_contact_checkbox_unchecked20 = 0x7f0e0517;
        public static final int popup_window_arrow_up = 0x7f0e052b;
    }

    public static final class string {
        private string() {
        }

        public static final int avatar = 0x7f110055;
    }

    public static final class style {
        private style() {
        }

        public static final int MessageMetalLabelStyle = 0x7f12013d;
        public static final int NoAnimTransparentTheme = 0x7f120141;
        public static final int noAnimation = 0x7f120478;
    }
}
