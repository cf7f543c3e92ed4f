package com.sysarix.kuasheng.func.camera;

public final class R {
    private R() {
    }

    public static final class attr {
        /**
         * JCamerView
         */
        public static final int duration_max = 2130969121;
        public static final int iconLeft = 2130969319;
        public static final int iconMargin = 2130969320;
        public static final int iconRight = 2130969322;
        public static final int iconSize = 2130969323;
        public static final int iconSrc = 2130969325;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int h5_capture_video_gif_show = 2131231202;
        public static final int shape_video_horia_gif = 2131231970;

        private drawable() {
        }
    }

    public static final class id {
        public static final int aliyun_preview = 2131296417;
        public static final int capture_layout = 2131296929;
        public static final int dialog_image = 2131297445;
        /**
         * Camera
         */
        public static final int fl_switch_camera = 2131297830;
        public static final int fl_switch_light = 2131297831;
        public static final int fl_video = 2131297835;
        public static final int fouce_view = 2131297864;
        public static final int holder_capture_view = 2131298031;
        public static final int image_photo = 2131298140;
        public static final int image_switch = 2131298143;
        public static final int iv_back = 2131298651;
        public static final int iv_cancel_video = 2131298658;
        public static final int iv_cover = 2131298671;
        public static final int iv_horia_gif = 2131298715;
        public static final int iv_light = 2131298723;
        public static final int iv_ok = 2131298745;
        public static final int iv_pre = 2131298760;
        public static final int iv_simple = 2131298791;
        /**
         * JCamerView
         */
        public static final int jcameraview = 2131298853;
        public static final int layout_cover = 2131299035;
        public static final int llHoriaGif = 2131299286;
        public static final int ll_action = 2131299394;
        public static final int tv_conver = 2131302226;
        public static final int tv_horia_show = 2131302328;
        public static final int tv_simple = 2131302494;
        public static final int tv_tips = 2131302539;
        public static final int vg_simple = 2131302820;
        public static final int video = 2131302823;
        public static final int video_preview = 2131302836;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_camera = 2131492939;
        public static final int activity_nb_video_capture = 2131493034;
        public static final int camera_view = 2131493156;
        public static final int dialog_image = 2131493222;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ico_nbvideocapture_back = 2131624458;
        public static final int ico_nbvideocapture_cancel = 2131624459;
        public static final int ico_nbvideocapture_light_close = 2131624460;
        public static final int ico_nbvideocapture_light_open = 2131624461;
        public static final int ico_nbvideocapture_ok = 2131624462;
        public static final int ico_nbvideocapture_switch = 2131624463;

        private mipmap() {
        }
    }

    public static final class styleable {
        public static final int[] JCameraView = {2130969121, 2130969319, 2130969320, 2130969322, 2130969323, 2130969325};
        public static final int JCameraView_duration_max = 0;
        public static final int JCameraView_iconLeft = 1;
        public static final int JCameraView_iconMargin = 2;
        public static final int JCameraView_iconRight = 3;
        public static final int JCameraView_iconSize = 4;
        public static final int JCameraView_iconSrc = 5;

        private styleable() {
        }
    }
}
