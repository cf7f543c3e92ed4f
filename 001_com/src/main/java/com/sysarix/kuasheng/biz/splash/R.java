package com.sysarix.kuasheng.biz.splash;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int btn_splash_shape = 2131231057;

        private drawable() {}
    }

    public static final class id {
        public static final int ivSplash = 2131298602;
        public static final int tvCountDown = 2131301547;

        private id() {}
    }

    public static final class layout {
        public static final int activity_adv = 2131492907;

        private layout() {}
    }

    public static final class mipmap {
        public static final int bg_splash = 2131624070;
        public static final int ic_quick_enter_kq = 2131624326;
        public static final int ic_quick_enter_oa = 2131624327;
        public static final int ic_quick_enter_scan = 2131624328;
        public static final int ic_quick_enter_yd = 2131624329;

        private mipmap() {}
    }

    public static final class string {
        public static final int fail_err = 2131820873;
        public static final int privacy_tips = 2131821281;

        private string() {}
    }

    public static final class style {
        public static final int LauncherTheme = 2131886379;

        private style() {}
    }
}
