package com.sysarix.kuasheng.biz.reactnative;

public final class R {
  private R() {}

  public static final class anim {
    public static final int picker_enter = 0x7f01006b;

    public static final int picker_exit = 0x7f01006c;

    public static final int slide_in_bottom = 0x7f010099;

    public static final int slide_out_bottom = 0x7f01009e;

    private anim() {}
  }

  public static final class attr {
    public static final int items_visible_count = 0x7f04033f;

    public static final int line_spacing = 0x7f0403a6;

    public static final int line_visible = 0x7f0403a7;

    private attr() {}
  }

  public static final class drawable {
    public static final int shape_close_rn = 0x7f080467;

    private drawable() {}
  }

  public static final class id {
    public static final int barLayout = 0x7f090135;

    public static final int btnCancel = 0x7f0901af;

    public static final int btnSubmit = 0x7f090204;

    public static final int cancel = 0x7f090288;

    public static final int confirm = 0x7f0903cc;

    public static final int content_container = 0x7f090407;

    public static final int day = 0x7f090458;

    public static final int hour = 0x7f090703;

    public static final int iv_app_icon = 0x7f090952;

    public static final int iv_app_name = 0x7f090953;

    public static final int iv_react_close = 0x7f0909cc;

    public static final int layout_loading_view = 0x7f090b03;

    public static final int loading_close = 0x7f090cc3;

    public static final int loading_view = 0x7f090cc7;

    public static final int loopViewOne = 0x7f090cd4;

    public static final int loopViewThree = 0x7f090cd5;

    public static final int loopViewTwo = 0x7f090cd6;

    public static final int min = 0x7f090dd8;

    public static final int miniapp_loading_view = 0x7f090ddb;

    public static final int month = 0x7f090de7;

    public static final int options1 = 0x7f090ea8;

    public static final int options2 = 0x7f090ea9;

    public static final int options3 = 0x7f090eaa;

    public static final int optionspicker = 0x7f090eab;

    public static final int outmost_container = 0x7f090eb3;

    public static final int pickerLayout = 0x7f090eec;

    public static final int pickerViewAlone = 0x7f090eed;

    public static final int pickerViewAloneLayout = 0x7f090eee;

    public static final int pickerViewLinkage = 0x7f090eef;

    public static final int root_rv = 0x7f0910e6;

    public static final int timepicker = 0x7f0913b3;

    public static final int title = 0x7f0913bc;

    public static final int top_view = 0x7f091413;

    public static final int tvTitle = 0x7f0916bf;

    public static final int tv_app_name = 0x7f091705;

    public static final int year = 0x7f091ac6;

    private id() {}
  }

  public static final class layout {
    public static final int include_pickerview_topbar_local = 0x7f0c026e;

    public static final int include_pickerview_topbar_local_hour_minute = 0x7f0c026f;

    public static final int layout_basepickerview_local = 0x7f0c035f;

    public static final int layout_react_app_loading = 0x7f0c037a;

    public static final int picker_view = 0x7f0c0400;

    public static final int picker_view_alone = 0x7f0c0401;

    public static final int picker_view_linkage = 0x7f0c0402;

    public static final int pickerview_options_local = 0x7f0c0403;

    public static final int pickerview_time_local = 0x7f0c0404;

    public static final int pickerview_time_local_hour_minute = 0x7f0c0405;

    public static final int rn_layout_download_item = 0x7f0c0452;

    private layout() {}
  }

  public static final class style {
    public static final int Dialog_Full_Screen = 0x7f12010d;

    public static final int Dialog_Full_Screen_Style = 0x7f12010e;

    public static final int NoAnimationDialog = 0x7f120142;

    public static final int PickerAnim = 0x7f120145;

    private style() {}
  }

  public static final class styleable {
    public static final int[] WheelView = { 0x7f04033f, 0x7f0403a6, 0x7f0403a7 };

    public static final int WheelView_items_visible_count = 0;

    public static final int WheelView_line_spacing = 1;

    public static final int WheelView_line_visible = 2;

    private styleable() {}
  }
}
