package com.sysarix.kuasheng.func.map;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int actionsheet_dialog_in = 2130771980;
        public static final int actionsheet_dialog_out = 2130771981;
        public static final int pop_in_bottom_to_top = 2130772091;
        public static final int pop_out_top_to_bottom = 2130772093;

        private anim() {}
    }

    public static final class drawable {
        public static final int address_mamager_finish = 2131230823;
        public static final int bg_navigation_shape = 2131230944;
        public static final int btn_default_selector = 2131231048;
        public static final int ic_stat_notify_msg = 2131231237;
        public static final int icon_location_copy = 2131231265;
        public static final int icon_map_mark = 2131231266;
        public static final int icon_navigation_map = 2131231279;
        public static final int icon_reset_location = 2131231288;
        public static final int kye_icon_search = 2131231340;
        public static final int kye_map_logo = 2131231345;
        public static final int selector_setting_item = 2131231763;
        public static final int selector_unread_meeting_pop_btn_bg = 2131231785;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_many_location = 2131296821;
        public static final int btn_once_location = 2131296829;
        public static final int button_layout = 2131296881;
        public static final int container = 2131297254;
        public static final int content = 2131297273;
        public static final int dialog_carout_divider = 2131297442;
        public static final int et_location_search_content = 2131297693;
        public static final int iv_choose = 2131298661;
        public static final int iv_location_look_navigation = 2131298724;
        public static final int iv_location_point = 2131298725;
        public static final int iv_location_search_back = 2131298726;
        public static final int iv_location_search_clear = 2131298727;
        public static final int latLngContent = 2131298924;
        public static final int layout = 2131298927;
        public static final int layout_root = 2131299097;
        public static final int layout_tip = 2131299115;
        public static final int left = 2131299146;
        public static final int linear_phone_view = 2131299193;
        public static final int ll_map_layout = 2131299445;
        public static final int location_select = 2131299532;
        public static final int mMapView = 2131299567;
        public static final int pb_location_load = 2131300059;
        public static final int right = 2131300415;
        public static final int rl_item = 2131300529;
        public static final int rv_location_list = 2131300676;
        public static final int rv_location_search_list = 2131300677;
        public static final int title = 2131301308;
        public static final int topbar = 2131301396;
        public static final int tvCopy = 2131301542;
        public static final int tvLatLngContent = 2131301728;
        public static final int tv_cancel = 2131302198;
        public static final int tv_list_address = 2131302364;
        public static final int tv_list_name = 2131302365;
        public static final int tv_location_look_name = 2131302370;
        public static final int tv_map_baidu = 2131302380;
        public static final int tv_map_gaode = 2131302381;
        public static final int txt_cancel = 2131302633;

        private id() {}
    }

    public static final class layout {
        public static final int activity_location_look = 2131493012;
        public static final int activity_location_select = 2131493013;
        public static final int activity_location_send_search = 2131493014;
        public static final int activity_navigation = 2131493033;
        public static final int activity_test_map = 2131493092;
        public static final int dialog_normal_view = 2131493237;
        public static final int dialog_select_map = 2131493243;
        public static final int fragment_location_look = 2131493375;
        public static final int fragment_location_select = 2131493376;
        public static final int item_location_send = 2131493631;
        public static final int item_location_send_search = 2131493632;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820617;

        private string() {}
    }

    public static final class style {
        public static final int CommentLinearLayoutDialogStyle = 2131886343;
        public static final int DividerLineHor = 2131886351;
        public static final int TransparentFullScreenTheme = 2131886821;
        public static final int animation_top_bottom = 2131887196;
        public static final int dialog_btn = 2131887208;
        public static final int shadow_dialog = 2131887226;
        public static final int style_dialog = 2131887227;

        private style() {}
    }
}
