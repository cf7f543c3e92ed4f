package com.sysarix.baselib;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int cpvBlockAngle = 0x7f040198;
        public static final int cpvCirclePadding = 0x7f040199;
        public static final int cpvProgress = 0x7f04019a;
        public static final int cpvStartAngle = 0x7f04019b;
        public static final int cpvStrokeWidth = 0x7f04019c;
        public static final int cpvSweepAngle = 0x7f04019d;
        public static final int cpvTickSplitAngle = 0x7f04019e;
        public static final int roundColor = 0x7f0406b9;
        public static final int roundCorner = 0x7f0406ba;
        public static final int roundCoverColor = 0x7f0406bb;
        public static final int roundCoverPadding = 0x7f0406bc;
        public static final int roundPadding = 0x7f0406bd;
    }

    public static final class color {
        private color() {
        }

        public static final int black_pure = 0x7f06003d;
        public static final int tangerine = 0x7f060333;
        public static final int text_content = 0x7f06033b;
        public static final int text_hint = 0x7f06033e;
        public static final int white = 0x7f06039a;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_button = 0x7f0800a3;
    }

    public static final class id {
        private id() {
        }

        public static final int animation_view = 0x7f0900db;
        public static final int container = 0x7f0903e6;
        public static final int fl_face_comparison_surface_view = 0x7f090619;
        public static final int layout_text = 0x7f090b28;
        public static final int liveness_bottom_tips = 0x7f090b9b;
        public static final int liveness_button = 0x7f090b9c;
        public static final int liveness_cancel = 0x7f090b9d;
        public static final int liveness_circle = 0x7f090b9e;
        public static final int liveness_close = 0x7f090b9f;
        public static final int liveness_top_tips = 0x7f090ba7;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_attendance_face_comparison = 0x7f0c0039;
        public static final int activity_new_attendance_face_comparison = 0x7f0c00ab;
        public static final int activity_new_attendance_face_comparison1 = 0x7f0c00ac;
    }

    public static final class raw {
        private raw() {
        }

        public static final int face_register_fail = 0x7f100006;
        public static final int face_register_loop = 0x7f100007;
        public static final int haarcascade_eye_tree_eyeglasses = 0x7f100009;
        public static final int haarcascade_frontalface_alt2 = 0x7f10000a;
        public static final int haarcascade_mcs_mouth = 0x7f10000b;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f110049;
    }

    public static final class style {
        private style() {
        }

        public static final int TextTheme = 0x7f12024d;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] CircleCoverView;
        public static final int CircleCoverView_roundCoverColor = 0;
        public static final int CircleCoverView_roundCoverPadding = 1;
        public static final int[] CircleProgressView;
        public static final int CircleProgressView_cpvBlockAngle = 0;
        public static final int CircleProgressView_cpvCirclePadding = 1;
        public static final int CircleProgressView_cpvProgress = 2;
        public static final int CircleProgressView_cpvStartAngle = 3;
        public static final int CircleProgressView_cpvStrokeWidth = 4;
        public static final int CircleProgressView_cpvSweepAngle = 5;
        public static final int CircleProgressView_cpvTickSplitAngle = 6;
        public static final int[] RoundRectCoverView;
        public static final int RoundRectCoverView_roundColor = 0;
        public static final int RoundRectCoverView_roundCorner = 1;
        public static final int RoundRectCoverView_roundPadding = 2;

        static {
            CircleCoverView = new int[]{
                    com.sysarix.baselib.R.attr.roundCoverColor, 
                    com.sysarix.baselib.R.attr.roundCoverPadding
            };
            CircleProgressView = new int[]{
                    com.sysarix.baselib.R.attr.cpvBlockAngle, 
                    com.sysarix.baselib.R.attr.cpvCirclePadding, 
                    com.sysarix.baselib.R.attr.cpvProgress, 
                    com.sysarix.baselib.R.attr.cpvStartAngle, 
                    com.sysarix.baselib.R.attr.cpvStrokeWidth, 
                    com.sysarix.baselib.R.attr.cpvSweepAngle, 
                    com.sysarix.baselib.R.attr.cpvTickSplitAngle
            };
            RoundRectCoverView = new int[]{
                    com.sysarix.baselib.R.attr.roundColor, 
                    com.sysarix.baselib.R.attr.roundCorner, 
                    com.sysarix.baselib.R.attr.roundPadding
            };
        }
    }
}
