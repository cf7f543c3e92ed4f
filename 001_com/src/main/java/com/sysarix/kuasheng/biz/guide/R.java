package com.sysarix.kuasheng.biz.guide;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int bg_guide_skip_btn = 2131230921;
        public static final int ic_launcher_background = 2131231225;
        public static final int shape_guid_purple_btn = 2131231875;

        private drawable() {
        }
    }

    public static final class id {
        public static final int indicator = 2131298258;
        public static final int tvJump = 2131301711;
        public static final int tvSkip = 2131302040;
        public static final int viewPager = 2131302859;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_guide = 2131493004;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_guid1 = 2131624028;
        public static final int bg_guid1_b = 2131624029;
        public static final int bg_guid2 = 2131624030;
        public static final int bg_guid2_b = 2131624031;
        public static final int bg_guid3 = 2131624032;
        public static final int bg_guid3_b = 2131624033;
        public static final int bg_guid4 = 2131624034;
        public static final int bg_guid4_b = 2131624035;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820617;
        public static final int guide_experience_now = 2131820907;
        public static final int guide_skip = 2131820908;

        private string() {
        }
    }

    public static final class style {
        public static final int GuideTheme = 2131886360;

        private style() {
        }
    }
}
