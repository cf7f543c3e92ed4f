package com.sysarix.kuasheng.biz.search;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int contact_search_hit = 2131099956;

        private color() {
        }
    }

    public static final class drawable {
        public static final int list_item_selecter = 2131231357;

        public static final int selector_search_pressed_item = 2131231759;

        public static final int shape_loading_search = 2131231889;

        public static final int shape_team_member_list_work_content_bg = 2131231962;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actFrame = 2131296339;

        public static final int action_bar = 2131296358;

        public static final int contacts_item_desc = 2131297245;

        public static final int contacts_item_head = 2131297246;

        public static final int contacts_item_name = 2131297248;

        public static final int contacts_item_name_layout = 2131297249;

        public static final int container = 2131297254;

        public static final int fl_head = 2131297818;

        public static final int global_search = 2131297911;

        public static final int global_search_bottom_content = 2131297912;

        public static final int historyWorkStatus = 2131298024;

        public static final int image = 2131298119;

        public static final int iv_del = 2131298674;

        public static final int iv_head = 2131298707;

        public static final int iv_item_head = 2131298719;

        public static final int iv_more_arrow = 2131298735;

        public static final int iv_more_search = 2131298736;

        public static final int iv_work_content = 2131298844;

        public static final int layout_contacts_item_name = 2131299029;

        public static final int layout_fragment = 2131299054;

        public static final int ll_bar_search_root = 2131299406;

        public static final int ll_middleRootContent = 2131299446;

        public static final int ll_search_container = 2131299467;

        public static final int loading = 2131299514;

        public static final int magicIndicator = 2131299578;

        public static final int margin_divider = 2131299587;

        public static final int metalFrame = 2131299778;

        public static final int no_data = 2131299951;

        public static final int no_history_data = 2131299953;

        public static final int no_history_data_contain = 2131299954;

        public static final int parent = 2131300042;

        public static final int recycler = 2131300331;

        public static final int recycler_view = 2131300336;

        public static final int refreshLayout = 2131300346;

        public static final int rootSearchView = 2131300575;

        public static final int search_bar_ct = 2131300805;

        public static final int search_no_data = 2131300817;

        public static final int search_view = 2131300823;

        public static final int team_head = 2131301211;

        public static final int text = 2131301223;

        public static final int tv_cancel = 2131302198;

        public static final int tv_contain_key = 2131302223;

        public static final int tv_del = 2131302241;

        public static final int tv_info = 2131302335;

        public static final int tv_item_describe = 2131302340;

        public static final int tv_item_name = 2131302341;

        public static final int tv_look_more_text = 2131302378;

        public static final int tv_name = 2131302396;

        public static final int tv_people = 2131302425;

        public static final int tv_team_name = 2131302521;

        public static final int tv_time = 2131302530;

        public static final int tv_tip = 2131302538;

        public static final int tv_title = 2131302544;

        public static final int tv_work_content = 2131302613;

        public static final int type = 2131302636;

        public static final int view_work_status = 2131302908;

        public static final int vp = 2131302921;

        public static final int workRootContent = 2131303088;

        public static final int work_root_content = 2131303094;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_chat_record_list = 2131492940;

        public static final int activity_global_search = 2131492988;

        public static final int fragment_global_search = 2131493353;

        public static final int fragment_global_search_data = 2131493354;

        public static final int fragment_search = 2131493395;

        public static final int fragment_search_base = 2131493398;

        public static final int fragment_search_history = 2131493401;

        public static final int include_search_no_data = 2131493488;

        public static final int item_binder_label = 2131493537;

        public static final int item_binder_more = 2131493539;

        public static final int item_binder_search_chat_record = 2131493542;

        public static final int item_binder_search_chat_record_enter = 2131493543;

        public static final int item_binder_search_chat_record_list = 2131493544;

        public static final int item_binder_search_contact = 2131493545;

        public static final int item_binder_search_contact_duty = 2131493546;

        public static final int item_binder_search_history = 2131493547;

        public static final int item_binder_search_team = 2131493548;

        public static final int item_binder_search_tip = 2131493549;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_chat_record_enter = 2131624183;

        public static final int ic_dropdown_team_search = 2131624214;

        public static final int ic_working_content = 2131624451;

        public static final int icon_del2 = 2131624611;

        public static final int icon_enterprise_group = 2131624624;

        public static final int icon_global_search = 2131624648;

        public static final int icon_global_search_close = 2131624649;

        public static final int icon_normal_team_kye = 2131624795;

        public static final int icon_search_chat_history = 2131624854;

        public static final int icon_search_history_delete2 = 2131624858;

        public static final int icon_search_low_network = 2131624861;

        public static final int icon_search_more = 2131624862;

        public static final int icon_search_no_data_new = 2131624864;

        public static final int indicator_corp_team_auth = 2131625135;

        public static final int indicator_corp_team_new = 2131625136;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int search_bottom_tip = 2131821431;

        public static final int search_chat_record_more = 2131821432;

        public static final int search_chat_record_more_about = 2131821433;

        public static final int team_all = 2131821534;

        public static final int team_corp = 2131821585;

        public static final int team_normal = 2131821641;

        private string() {
        }
    }
}
