package com.sysarix.kuasheng.biz.accurate;

public final class R {
    private R() {
    }
    public static final class mipmap {
        public static final int ico_dialog_closed_accurate = 2131624455;
        public static final int ico_work_pop_logo2 = 2131624464;

        private mipmap() {
        }
    }
    public static final class drawable {
        public static final int accurate_selector_btn_bg_pop = 2131230817;
        public static final int accurate_dialog_bg = 2131230815;
        public static final int accurate_pop_light_blue_btn_bg = 2131230816;
        public static final int accurate_shape_circalar = 2131230818;
        public static final int accurate_shape_df_img_gray = 2131230819;
        public static final int accurate_tv_scroll_bar_thumb = 2131230820;

        private drawable() {
        }
    }
    public static final class id {
        public static final int iv_head = 2131298707;
        public static final int iv_bg = 2131298653;
        public static final int bt_left = 2131296677;
        public static final int bt_right = 2131296678;
        public static final int tv_content = 2131302224;
        public static final int fl_closed = 2131297814;
        public static final int bt_closed = 2131296675;
        public static final int tv_title = 2131302544;
        public static final int iv_kye_update_dialog_box = 2131298720;
        public static final int update_relative_bg = 2131302679;
        public static final int ll_hint_view = 2131299435;

        private id() {
        }
    }
    public static final class layout {
        public static final int dialog_work_pic_text = 2131493262;
        public static final int dialog_work_fragment_text = 2131493261;
        public static final int dialog_work_fragment_pic = 2131493260;

        private layout() {
        }
    }
    public static final class style {
        public static final int accurate_dialog_default_style = 2131887186;

        private style() {
        }
    }
}
