package com.torrelia.component_tms_navigation;

public final class R {
  private R() {
  }

  public static final class style {
    private style() {
    }

    public static final int Navigation_Theme = 0x7f12013f;
  }
}
