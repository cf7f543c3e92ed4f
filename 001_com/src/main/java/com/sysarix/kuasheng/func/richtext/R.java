package com.sysarix.kuasheng.func.richtext;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int rich_bg = 2131231624;
        public static final int rich_bg_un = 2131231625;
        public static final int selector_btn_bg = 2131231681;

        private drawable() {
        }
    }

    public static final class color {
        public static final int selector_rich_text_color = 2131100442;

        private color() {
        }
    }

    public static final class layout {
        public static final int view_font_color_select = 2131494068;
        public static final int view_font_color_select2 = 2131494069;
        public static final int view_font_size_select = 2131494070;
        public static final int view_font_size_select2 = 2131494071;
        public static final int view_font_style_panel = 2131494072;
        public static final int view_font_style_panel2 = 2131494073;
        public static final int view_font_style_select = 2131494074;
        public static final int view_font_style_select2 = 2131494075;

        private layout() {
        }
    }

    public static final class id {
        public static final int btn_black = 2131296793;
        public static final int btn_blue = 2131296794;
        public static final int btn_bold = 2131296795;
        public static final int btn_font_size_normal = 2131296810;
        public static final int btn_font_size_title1 = 2131296811;
        public static final int btn_font_size_title2 = 2131296812;
        public static final int btn_font_size_title3 = 2131296813;
        public static final int btn_font_size_title4 = 2131296814;
        public static final int btn_green = 2131296815;
        public static final int btn_italic = 2131296817;
        public static final int btn_purple = 2131296831;
        public static final int btn_red = 2131296836;
        public static final int btn_streak = 2131296849;
        public static final int btn_underline = 2131296852;

        public static final int btn_yellow = 2131296857;
        public static final int btn_zise = 2131296858;
        public static final int container_font_style = 2131297266;
        public static final int fontColorSelectView = 2131297855;
        public static final int fontSizeSelectView = 2131297856;
        public static final int fontStyleSelectView = 2131297857;
        public static final int ivw_black = 2131298846;
        public static final int ivw_blue = 2131298847;
        public static final int ivw_green = 2131298848;
        public static final int ivw_purple = 2131298849;
        public static final int ivw_red = 2131298850;
        public static final int ivw_yellow = 2131298851;
        public static final int ivw_zise = 2131298852;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int black = 2131624072;
        public static final int black2 = 2131624073;
        public static final int blacks = 2131624076;
        public static final int blacks2 = 2131624077;
        public static final int blue = 2131624078;
        public static final int blues = 2131624079;
        public static final int green = 2131624137;
        public static final int green2 = 2131624138;
        public static final int greens = 2131624139;
        public static final int greens2 = 2131624140;
        public static final int red = 2131625278;
        public static final int red2 = 2131625279;
        public static final int reds = 2131625280;
        public static final int reds2 = 2131625281;
        public static final int team_send_msg_at_member_read = 2131625320;
        public static final int team_send_msg_at_member_unread = 2131625321;
        public static final int yellow = 2131625347;
        public static final int yellow2 = 2131625348;
        public static final int yellows = 2131625349;
        public static final int yellows2 = 2131625350;
        public static final int zise = 2131625351;
        public static final int zises = 2131625352;

        private mipmap() {
        }
    }
}
