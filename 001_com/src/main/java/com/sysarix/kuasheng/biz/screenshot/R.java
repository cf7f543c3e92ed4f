package com.sysarix.kuasheng.biz.screenshot;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_snackbar_security_close_radius = 2131230995;

        public static final int bg_snackbar_security_share_radius = 2131230996;

        private drawable() {
        }
    }

    public static final class id {
        public static final int content_snakebar_security = 2131297296;

        public static final int cv_snakebar_security = 2131297357;

        public static final int fl_close_snakebar_security = 2131297812;

        public static final int iv_close_snakebar_security = 2131298664;

        public static final int iv_pic_screen_shot_snakebar_security = 2131298753;

        public static final int rl_main_snakebar_security = 2131300532;

        public static final int tv_edit_snakebar_security = 2131302266;

        public static final int tv_share_snakebar_security = 2131302492;

        private id() {
        }
    }

    public static final class layout {
        public static final int snackbar_security = 2131493997;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_snackbar_security_close = 2131624924;

        private mipmap() {
        }
    }
}
