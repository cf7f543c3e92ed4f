package com.sysarix.kuasheng.common.webivew;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_file_display = 2131492983;
        public static final int activity_webview_x5 = 2131493106;
        public static final int fragment_webview_x5 = 2131493443;
        public static final int video_loading_progress = 2131494056;

        private layout() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099753;
        public static final int colorPrimary = 2131099754;
        public static final int colorPrimaryDark = 2131099755;
        public static final int colorWebviewFileDisplay = 2131099756;
        public static final int colorWebviewPB = 2131099757;
        public static final int colorWebviewTitle = 2131099758;
        public static final int colorWhite = 2131099759;

        private color() {
        }
    }

    public static final class menu {
        public static final int menu_webview = 2131558402;

        private menu() {
        }
    }

    public static final class string {
        public static final int websdk_action_share = 2131821928;
        public static final int websdk_actionbar_more = 2131821929;
        public static final int websdk_actionbar_webview_copy = 2131821930;
        public static final int websdk_actionbar_webview_open = 2131821931;
        public static final int websdk_actionbar_webview_refresh = 2131821932;
        public static final int websdk_actionbar_webview_share = 2131821933;
        public static final int websdk_file_display = 2131821934;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886101;
        public static final int ToolbarStyle = 2131886816;
        public static final int WebViewTheme = 2131886973;
        public static final int lineStyle = 2131887220;
        public static final int textStyle = 2131887228;

        private style() {
        }
    }

    public static final class drawable {
        public static final int icon_kye_action_bar_back = 2131231262;
        public static final int icon_websdk_actionbar_more = 2131231301;
        public static final int icon_websdk_back = 2131231302;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_bar = 2131296358;
        public static final int btn_menu_copy = 2131296822;
        public static final int btn_menu_refresh = 2131296823;
        public static final int btn_menu_share = 2131296824;
        public static final int btn_menu_system_webview_open = 2131296825;
        public static final int documentReaderView = 2131297484;
        public static final int progress_indicator = 2131300175;
        public static final int title_tool_bar = 2131301344;
        public static final int tv_gun_title = 2131302314;
        public static final int webview_container = 2131303050;
        public static final int webview_detail = 2131303051;
        public static final int webview_progress = 2131303052;

        private id() {
        }
    }
}
