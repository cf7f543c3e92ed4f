package com.sysarix.kuasheng.func.media;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int progress_custom = 0x7f08031e;

    public static final int salient_bg_btn_corner_stroke_white = 0x7f08038d;

    public static final int salient_seek_bar_video_white = 0x7f08038e;

    public static final int salient_seek_thumb_video_white = 0x7f08038f;

    public static final int salient_selector_bottom_video_play = 0x7f080390;

    public static final int salient_selector_volume = 0x7f080391;

    public static final int selector_news_style_bottom_video_play = 0x7f080404;

    public static final int shape_gradient_bottom_mark = 0x7f08047c;

    private drawable() {}
  }

  public static final class id {
    public static final int bottom_seek_progress = 0x7f090189;

    public static final int cbBottomPlay = 0x7f0902b6;

    public static final int controlPlane = 0x7f09041b;

    public static final int current = 0x7f090447;

    public static final int fragment_container = 0x7f09064c;

    public static final int imgOperation = 0x7f090774;

    public static final int ivClose = 0x7f09087b;

    public static final int ivLeft = 0x7f0908cb;

    public static final int ivRight = 0x7f090912;

    public static final int ivScreen = 0x7f090919;

    public static final int ivVolume = 0x7f090940;

    public static final int iv_more = 0x7f0909ae;

    public static final int layout_bottom = 0x7f090acc;

    public static final int layout_top = 0x7f090b39;

    public static final int llAlert = 0x7f090bad;

    public static final int llOperation = 0x7f090bfa;

    public static final int llProgressTime = 0x7f090c05;

    public static final int loading = 0x7f090cba;

    public static final int pbOperation = 0x7f090ed6;

    public static final int salient_video_fullscreen_id = 0x7f09115c;

    public static final int salient_video_tiny_id = 0x7f09115d;

    public static final int start = 0x7f091273;

    public static final int start_layout = 0x7f09127e;

    public static final int total = 0x7f091415;

    public static final int tvAlert = 0x7f091439;

    public static final int tvConfirm = 0x7f09149c;

    public static final int tvProgressTime = 0x7f091619;

    public static final int tvTitle = 0x7f0916bf;

    public static final int video_cover = 0x7f0919ad;

    private id() {}
  }

  public static final class layout {
    public static final int activity_media_player = 0x7f0c009e;

    public static final int salient_layout_video_control_panel = 0x7f0c0455;

    private layout() {}
  }

  public static final class mipmap {
    public static final int icon_news_style_start = 0x7f0e0354;

    public static final int icon_news_style_stop = 0x7f0e0355;

    public static final int salient_bottom_pause = 0x7f0e054c;

    public static final int salient_bottom_play = 0x7f0e054d;

    public static final int salient_brightness = 0x7f0e054e;

    public static final int salient_icon_full_screen = 0x7f0e054f;

    public static final int salient_icon_start = 0x7f0e0550;

    public static final int salient_icon_volume = 0x7f0e0551;

    public static final int salient_icon_volume_hover = 0x7f0e0552;

    public static final int salient_volume = 0x7f0e0553;

    private mipmap() {}
  }
}
