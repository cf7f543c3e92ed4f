package com.sysarix.kuasheng.biz.meeting;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_6433d6 = 0x7F06008F;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_white_ebedf5_radius10 = 0x7F080130;
        public static final int selector_btn_bg_7972fe_8rad = 0x7F0803C3;
        public static final int selector_meeting_in_progress_join = 0x7F080401;
        public static final int selector_meeting_pop_call_look_now_btn_bg = 0x7F080402;
        public static final int selector_meeting_popupwindow_call_btn_bg = 0x7F080403;
        public static final int shape_rad12_5248db_5a4eff = 0x7F0804AE;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_bar = 0x7F090066;
        public static final int container = 0x7F0903E6;
        public static final int iv_avatar = 0x7F09095A;
        public static final int iv_close = 0x7F090967;
        public static final int iv_meeting_in_progress_copy = 0x7F0909AC;
        public static final int lLRoot = 0x7F090A30;
        public static final int lL_content_root = 0x7F090A31;
        public static final int ll_audience = 0x7F090C48;
        public static final int ll_guests = 0x7F090C68;
        public static final int meeting_calling__window_pull = 0x7F090D66;
        public static final int meeting_calling_go = 0x7F090D67;
        public static final int meeting_calling_know = 0x7F090D68;
        public static final int meeting_calling_meeting_code = 0x7F090D69;
        public static final int meeting_calling_meeting_room = 0x7F090D6A;
        public static final int meeting_calling_name = 0x7F090D6B;
        public static final int meeting_calling_title = 0x7F090D6C;
        public static final int meeting_progress_join = 0x7F090D6D;
        public static final int meeting_progress_meeting_code = 0x7F090D6E;
        public static final int meeting_progress_meeting_name = 0x7F090D6F;
        public static final int meeting_progress_time = 0x7F090D70;
        public static final int meeting_progress_title = 0x7F090D71;
        public static final int rv_recycler = 0x7F09114B;
        public static final int tv_audience = 0x7F09170B;
        public static final int tv_close = 0x7F091741;
        public static final int tv_guests = 0x7F0917A9;
        public static final int tv_name = 0x7F0917FC;
        public static final int tv_open = 0x7F091812;
        public static final int tv_operation = 0x7F091813;
        public static final int tv_title = 0x7F091890;
        public static final int tv_voice = 0x7F0918BF;
        public static final int v_content = 0x7F09198D;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_calling_window = 0x7F0C004A;
        public static final int activity_meeting_call = 0x7F0C00A1;
        public static final int activity_meeting_invite_big = 0x7F0C00A2;
        public static final int dialog_meeting_in_progress = 0x7F0C0172;
        public static final int item_meeting_in_progress = 0x7F0C0302;
        public static final int view_meeting_calling = 0x7F0C04C1;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_dialog_meeting_in_progress = 0x7F0E0053;
        public static final int bg_meeting_call = 0x7F0E0066;
        public static final int bg_meeting_calling = 0x7F0E0067;
        public static final int icon_calendar_next = 0x7F0E0243;
        public static final int icon_dialog_close = 0x7F0E02A4;
        public static final int icon_meeting_accept = 0x7F0E0307;
        public static final int icon_meeting_calling_mic = 0x7F0E0308;
        public static final int icon_meeting_calling_no = 0x7F0E0309;
        public static final int icon_meeting_calling_pos = 0x7F0E030A;
        public static final int icon_meeting_in_progress_copy = 0x7F0E030D;
        public static final int icon_meeting_in_progress_mic = 0x7F0E030E;
        public static final int icon_meeting_in_progress_no = 0x7F0E030F;
        public static final int icon_meeting_in_progress_time = 0x7F0E0310;
        public static final int icon_meeting_invite_audience = 0x7F0E0316;
        public static final int icon_meeting_invite_vip = 0x7F0E0317;
        public static final int icon_meeting_logo = 0x7F0E0319;
        public static final int icon_meeting_reject = 0x7F0E031A;
        public static final int icon_meeting_voice = 0x7F0E031B;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int metting_ring = 0x7F100014;

        private raw() {
        }
    }

}
