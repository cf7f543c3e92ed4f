package com.sysarix.kuasheng.biz.kyephone;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int shape_bg_phone_floating = 0x7f080454;
  }

  public static final class id {
    private id() {}

    public static final int tv_tips = 0x7f09188b;
  }

  public static final class layout {
    private layout() {}

    public static final int view_phone_floating = 0x7f0c04da;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int img_phone_floating = 0x7f0e04a4;
  }

  public static final class string {
    private string() {}

    public static final int phone_floating_title = 0x7f11028a;

    public static final int phone_floating_tips = 0x7f110288;

    public static final int phone_floating_tips_in = 0x7f110289;
  }
}
