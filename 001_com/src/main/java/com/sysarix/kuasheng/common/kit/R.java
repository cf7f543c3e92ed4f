package com.sysarix.kuasheng.common.kit;

public final class R {

    private R() {
    }

    public final static class id {
        private id() {
        }

        public final static int message = 2131299731;
        public final static int statusbarutil_fake_status_bar_view = 2131301070;
        public final static int statusbarutil_translucent_view = 2131301071;
        public final static int tv_text = 2131302527;
        public final static int tag = 2131301174;
        public final static int fps_view = 2131297866;
    }

    public final static class layout {
        private layout() {
        }

        public final static int ky_log_item = 2131493718;
        public final static int toast_normal = 2131494033;
        public final static int toast_image = 2131494031;
        public final static int fps_view = 2131493303;
    }

    public static final class drawable {
        private drawable() {
        }

        public final static int ic_stat_notify_msg = 2131231237;

        public final static int shape_toast_download_bg = 2131231965;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int file_ic_session_excel = 2131624117;
        public static final int file_ic_session_html = 2131624118;
        public static final int file_ic_session_image = 2131624119;
        public static final int file_ic_session_mp3 = 2131624120;
        public static final int file_ic_session_mp4 = 2131624121;
        public static final int file_ic_session_pdf = 2131624122;
        public static final int file_ic_session_ppt = 2131624123;
        public static final int file_ic_session_txt = 2131624124;
        public static final int file_ic_session_unknow = 2131624125;
        public static final int file_ic_session_word = 2131624126;
        public static final int file_ic_session_zip = 2131624127;
        public final static int icon_complete = 2131624582;
        public final static int icon_error = 2131624625;

        public final static int icon_warning = 2131624966;
    }

    public static final class string {
        private string() {
        }

        public final static int copy_info_done = 2131820739;
    }

    public static final class style {
        private style() {
        }

        public final static int TransparentTheme = 2131886823;
        public final static int PermissionActivity = 2131886404;

        public final static int dialogStyle = 2131887206;
    }

    public static final class anim {
        private anim() {
        }

        public final static int anim_shake_cycle = 2130771990;

        public final static int anim_shake_error_horizon = 2130771991;
    }

}
