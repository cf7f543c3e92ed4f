package kye.kplayer;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int full_hint = 0x7f0801d9;

        public static final int loading = 0x7f08027e;

        public static final int loading_style = 0x7f080286;

        public static final int shape_gradient_btn_bg = 0x7f08047e;

        public static final int shape_gradient_full = 0x7f08047f;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 0x7f090128;

        public static final int failText = 0x7f0905ba;

        public static final int full = 0x7f090663;

        public static final int layout = 0x7f090a6f;

        public static final int load_text = 0x7f090cb9;

        public static final int loading_view = 0x7f090cc7;

        public static final int refresh = 0x7f090ff9;

        public static final int rootFrameLayout = 0x7f0910db;

        public static final int surface = 0x7f091303;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_player = 0x7f0c00ba;

        public static final int dialog_loading = 0x7f0c016c;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back = 0x7f0e000e;

        public static final int close = 0x7f0e0098;

        public static final int full = 0x7f0e00c7;

        public static final int ic_kplayer_back = 0x7f0e0134;

        public static final int ic_kplayer_full = 0x7f0e0135;

        public static final int ic_kplayer_full_exit = 0x7f0e0136;

        public static final int play = 0x7f0e052a;

        public static final int refresh = 0x7f0e0542;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int DialogLoading = 0x7f12010c;

        private style() {
        }
    }
}
