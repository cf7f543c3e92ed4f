package com.sysarix.kuasheng.biz.filepreview;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int bg_download_btn = 2131230907;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_bar = 2131296358;
        public static final int btn_confirm = 2131296800;
        public static final int frv = 2131297889;
        public static final int image_preview = 2131298141;
        public static final int iv_download_cancel = 2131298681;
        public static final int iv_icon = 2131298716;
        public static final int layout_content = 2131299032;
        public static final int layout_download_progress = 2131299041;
        public static final int layout_tips_bar = 2131299116;
        public static final int rp_download_progress = 2131300599;
        public static final int tv_expiry_fail = 2131302290;
        public static final int tv_name = 2131302396;
        public static final int tv_network_fail_stop_download = 2131302403;
        public static final int tv_progress = 2131302436;
        public static final int tv_size = 2131302498;
        public static final int tv_tips = 2131302539;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_file_preview1 = 2131492985;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int icon_download_pause = 2131624618;
        public static final int icon_download_start = 2131624619;
        public static final int kye_icon_warning = 2131625198;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int cancel = 2131820645;
        public static final int confirm_download = 2131820730;
        public static final int file_size = 2131820882;
        public static final int net_broken = 2131821162;
        public static final int network_error_re_download = 2131821163;
        public static final int non_wifi_download_hint = 2131821170;
        public static final int open_in_other_app = 2131821181;
        public static final int save_to_phone = 2131821402;
        public static final int send_to_colleague = 2131821443;
        public static final int send_to_enterprise_wechat_f = 2131821444;
        public static final int send_to_wechat_f = 2131821445;

        private string() {
        }
    }
}
