package com.ky.android.photo;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static final int bg_bottom_share_dialog_top = 2131230880;

        public static final int shape_gradient_bottom_mark = 2131231868;
        public static final int bg_cover_black = 2131230899;
        public static final int scan_origin_pic_bg = 2131231637;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fl_head = 2131297818;

        public static final int iv_more = 2131298734;

        public static final int iv_icon = 2131298716;


        public static final int sketchImage = 2131300930;
        public static final int backgroundView = 2131296560;
        public static final int player = 2131300102;
        public static final int ivLeftClose = 2131298510;
        public static final int download_image = 2131297495;
        public static final int name = 2131299891;
        public static final int progress = 2131300167;
        public static final int gallery_image = 2131297901;
        public static final int contentLayout = 2131297278;
        public static final int bottom_panel = 2131296646;
        public static final int rootSelectView = 2131300576;

        public static final int rv_bottom = 2131300667;
        public static final int download_origin_panel = 2131297498;
        public static final int download_origin_cancel = 2131297497;
        public static final int download_origin_progress = 2131297499;
        public static final int scan_origin_btn = 2131300729;
        public static final int show_origin_panel = 2131300907;

        public static final int close_scan = 2131297187;

        public static final int viewFinderView = 2131302849;
        public static final int viewPager = 2131302859;
        public static final int tv_cancel = 2131302198;
        public static final int view_pager_slide = 2131302895;
        public static final int rl_send_to = 2131300542;


        public static final int tv_name = 2131302396;
        public static final int img_head = 2131298175;

        public static final int dragLayout = 2131297507;
        public static final int send_to = 2131300877;
        public static final int container = 2131297254;
        public static final int userCustomLayout = 2131302693;
        public static final int actFrame = 2131296339;
        public static final int rv = 2131300602;
        public static final int metalFrame = 2131299778;
        public static final int ocrContainer = 2131299986;


        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_share = 2131493244;
        public static final int fragment_image_preview = 2131493374;
        public static final int activity_image_preview = 2131493008;
        public static final int fragment_video = 2131493441;//视频播放界面layout

        public static final int preview_item_forward_preview_contact = 2131493926;

        public static final int content_item = 2131493165;

        public static final int preview_item_dialog_share = 0x7f0c0425;//分享item

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int salient_icon_start = 0x7f0e0550;
        public static final int icon_normal_team_kye = 0x7f0e035b;
        public static final int icon_corp_team_kye = 0x7f0e029c;

        public static final int download_origin_cancel = 0x7f0e00aa;

        public static final int icon_share_to_wechat = 0x7f0e03cb;
        public static final int icon_share_to_friends = 0x7f0e03ca;
        public static final int icon_share_collect = 0x7f0e03c2;
        public static final int icon_share_save = 0x7f0e03c7;
        public static final int icon_share_to_enterprise_wx = 0x7f0e03c9;
        public static final int icon_share_scan_qrcode = 0x7f0e03c8;
        public static final int icon_share_ocr = 0x7f0e03c6;
        public static final int icon_share_edit = 0x7f0e03c4;
        public static final int icon_more_operation_save = 0x7f0e0325;
        public static final int icon_more_operation_share_moment = 0x7f0e0328;
        public static final int icon_more_operation_share_chat = 0x7f0e0326;
        public static final int icon_more_operation_share_friend = 0x7f0e0327;
        public static final int icon_more_operation_share_weibo = 0x7f0e0329;
        public static final int icon_more_w = 0x7f0e032d;


        public static final int image_placeholder = 0x7f0e0456;//默认加载图片
        public static final int icon_media_download = 0x7f0e0306;//下载
        public static final int icon_media_close = 0x7f0e0305;//关闭
        public static final int icon_media_gallery = 0x7f0e0307;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int scan_origin_picture_failed = 2131821405;
        public static final int scan_origin_picture_text = 2131821406;

        private string() {
        }
    }

    public static final class style {

        public static final int Transparent = 2131886820;

        private style() {
        }
    }
}
