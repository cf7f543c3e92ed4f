package com.sysarix.kuasheng.func.ocr;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int select_ocr_button = 2131100429;

        private color() {
        }
    }

    public static final class drawable {
        public static final int select_icon_ocr_copy = 2131231658;
        public static final int select_icon_ocr_enlarge_or_narrow = 2131231659;
        public static final int select_icon_ocr_favor = 2131231660;
        public static final int select_icon_ocr_forward = 2131231661;
        public static final int shape_ocr_bottom_bg = 2131231903;
        public static final int shape_ocr_char = 2131231904;
        public static final int shape_ocr_char_selected = 2131231905;
        public static final int shape_ocr_title = 2131231906;
        public static final int shape_view_finder = 2131231971;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int fragment_ocr = 2131493387;
        public static final int item_ocr_char = 2131493642;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_ocr_close = 2131624801;
        public static final int icon_ocr_copy = 2131624802;
        public static final int icon_ocr_copy_disable = 2131624803;
        public static final int icon_ocr_enlarge = 2131624804;
        public static final int icon_ocr_favor = 2131624805;
        public static final int icon_ocr_favor_disable = 2131624806;
        public static final int icon_ocr_forward = 2131624807;
        public static final int icon_ocr_forward_disable = 2131624808;
        public static final int icon_ocr_narrow = 2131624809;
        public static final int icon_ocr_select_all = 2131624810;

        private mipmap() {
        }
    }

    public static final class id {
        public static final int bottom = 2131296621;
        public static final int close = 2131297179;
        public static final int line = 2131299171;
        public static final int recyclerView = 2131300332;
        public static final int text = 2131301223;
        public static final int title = 2131301308;
        public static final int tv_copy = 2131302227;
        public static final int tv_favor = 2131302292;
        public static final int tv_forward = 2131302305;
        public static final int tv_select_all = 2131302482;

        private id() {
        }
    }
}
