package com.sysarix.kuasheng.biz.newsnotice;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_radius_8_7972fe = 2131230965;
    public static final int selector_news_style_mute = 2131231749;
    public static final int shape_bg_round_1b2240 = 2131231829;
    public static final int shape_rad8_7972fe = 2131231930;
    public static final int shape_rad8_white_corner_7972fe = 2131231932;

    private drawable() {}
  }

  public static final class id {
    public static final int bottom_seek_progress = 2131296649;

    public static final int current = 2131297351;

    public static final int down_content = 2131297492;

    public static final int fl_video = 2131297835;

    public static final int gap = 2131297902;

    public static final int icon = 2131298071;

    public static final int image = 2131298119;

    public static final int imgOperation = 2131298164;

    public static final int ivClose = 2131298427;

    public static final int ivFullScreen = 2131298469;

    public static final int ivScreen = 2131298585;

    public static final int ivVolume = 2131298624;

    public static final int iv_play = 2131298755;

    public static final int layout_bottom = 2131299020;

    public static final int layout_files = 2131299051;

    public static final int llAlert = 2131299245;

    public static final int llOperation = 2131299322;

    public static final int ll_second_bottom_layout = 2131299469;

    public static final int ll_two_button = 2131299495;

    public static final int loading = 2131299514;

    public static final int pbOperation = 2131300054;

    public static final int rl_video = 2131300548;

    public static final int root = 2131300564;

    public static final int top_content = 2131301390;

    public static final int total = 2131301397;

    public static final int total_begin = 2131301398;

    public static final int tvAlert = 2131301433;

    public static final int tvConfirm = 2131301532;

    public static final int tvProgressTime = 2131301913;

    public static final int tvTitle = 2131302079;

    public static final int tv_close = 2131302209;

    public static final int tv_close_news = 2131302210;

    public static final int tv_file_count = 2131302297;

    public static final int tv_next_news = 2131302404;

    public static final int tv_people = 2131302425;

    public static final int tv_push_info = 2131302440;

    public static final int tv_setting_news = 2131302490;

    public static final int tv_speed = 2131302499;

    public static final int tv_title = 2131302544;

    public static final int tv_video_title = 2131302589;

    public static final int tv_watch_news_details = 2131302596;

    public static final int update_relative_bg = 2131302679;

    public static final int video_cover = 2131302829;

    public static final int viewContent = 2131302847;

    private id() {}
  }

  public static final class layout {
    public static final int activity_news_notice_list_dialog = 2131493038;

    public static final int layout_news_notice_list_dialog = 2131493752;

    public static final int news_dialog_style_layout_video_control_panel = 2131493859;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_news_dialog_logo = 2131624273;

    public static final int icon_news_dialog_style_full_screen = 2131624782;

    public static final int icon_news_style_enlarge = 2131624784;

    public static final int icon_news_style_mute = 2131624785;

    public static final int icon_news_style_orientation_change = 2131624786;

    public static final int icon_news_style_release_mute = 2131624787;

    public static final int icon_news_style_start = 2131624788;

    public static final int icon_news_style_stop = 2131624789;

    public static final int inline_email_attch = 2131625137;

    public static final int kye_icon_back_white = 2131625187;

    public static final int kye_icon_update_dialog_cancel = 2131625195;

    private mipmap() {}
  }

  public static final class style {
    public static final int TransparentFullScreenTheme = 2131886821;

    private style() {}
  }
}
