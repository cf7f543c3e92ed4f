package com.sysarix.kuasheng.biz.email;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_email_item = 2131230908;
        public static final int bg_white_radius = 2131231025;
        public static final int main_green_btn_bg = 2131231369;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_bind_email = 2131492927;
        public static final int activity_email_list = 2131492970;
        public static final int activity_vx_web_view = 2131493104;
        public static final int dialog_email_tips = 2131493216;
        public static final int email_progress_bar = 2131493283;
        public static final int item_email = 2131493588;

        private layout() {
        }
    }

    public static final class color {
        public static final int main_purple_disable = 2131100191;
        public static final int main_purple_pressed = 2131100192;

        private color() {
        }
    }

    public static final class id {
        public static final int action_bar = 2131296358;
        public static final int btn_email_empty_bind_email = 2131296806;
        public static final int btn_email_unbind_email = 2131296807;
        public static final int email_empty_layout = 2131297569;
        public static final int email_layout = 2131297570;
        public static final int iv = 2131298369;
        public static final int iv_email = 2131298685;
        public static final int iv_email_empty = 2131298686;
        public static final int iv_empty = 2131298688;
        public static final int iv_file = 2131298696;
        public static final int layout_empty = 2131299049;
        public static final int loadingView = 2131299521;
        public static final int progress_horizontal = 2131300174;
        public static final int refreshLayout = 2131300346;
        public static final int root_view = 2131300584;
        public static final int rv = 2131300602;
        public static final int tab_email = 2131301163;
        public static final int tab_write = 2131301171;
        public static final int tv = 2131301416;
        public static final int tv_desc = 2131302251;
        public static final int tv_email_address = 2131302270;
        public static final int tv_email_empty_tips = 2131302271;
        public static final int tv_email_empty_title = 2131302272;
        public static final int tv_email_tips = 2131302273;
        public static final int tv_email_title = 2131302274;
        public static final int tv_know = 2131302345;
        public static final int tv_name = 2131302396;
        public static final int tv_time = 2131302530;
        public static final int tv_tips = 2131302539;
        public static final int tv_title = 2131302544;
        public static final int tv_to_detail = 2131302549;
        public static final int web_view = 2131303015;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_email_bind_activity_has_email = 2131624216;
        public static final int ic_email_bind_activity_no_email = 2131624217;
        public static final int ic_email_com = 2131624218;
        public static final int ic_email_detail_arrow = 2131624219;
        public static final int ic_email_file = 2131624220;
        public static final int ic_email_write = 2131624221;
        public static final int img_team_announce_empty = 2131625129;
        public static final int img_unable_use = 2131625132;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int i_know = 2131820964;
        public static final int loading = 2131821023;

        private string() {
        }
    }
}
