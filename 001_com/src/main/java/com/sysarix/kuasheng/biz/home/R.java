package com.sysarix.kuasheng.biz.home;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static final int home_tab_height = 0x7f070242;
  }

  public static final class drawable {
    private drawable() {}

    public static final int icon_contacts = 0x7f08020e;

    public static final int icon_contacts_gray = 0x7f08020f;

    public static final int icon_massage = 0x7f080223;

    public static final int icon_massage_gray = 0x7f080224;

    public static final int icon_me = 0x7f080225;

    public static final int icon_me_gray = 0x7f080226;

    public static final int icon_work = 0x7f080248;

    public static final int icon_work_gray = 0x7f080249;
  }

  public static final class id {
    private id() {}

    public static final int container = 0x7f0903e6;

    public static final int layout_work_status_flag = 0x7f090b46;

    public static final int mTabLayout = 0x7f090cf6;

    public static final int pager = 0x7f090ec0;

    public static final int splash_container = 0x7f091261;

    public static final int work_status_flag = 0x7f091ab7;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_home = 0x7f0c008e;

    public static final int home_fragment = 0x7f0c0251;

    public static final int test1_dialog = 0x7f0c0475;

    public static final int test2_dialog = 0x7f0c0476;

    public static final int test3_dialog = 0x7f0c0477;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int icon_contacts = 0x7f0e0289;

    public static final int icon_contacts_gray = 0x7f0e0290;

    public static final int icon_massage = 0x7f0e0300;

    public static final int icon_massage_gray = 0x7f0e0301;

    public static final int icon_me = 0x7f0e0302;

    public static final int icon_me_gray = 0x7f0e0303;

    public static final int icon_work = 0x7f0e0410;

    public static final int icon_work_gray = 0x7f0e0432;
  }

  public static final class string {
    private string() {}

    public static final int main_chat_app = 0x7f1101ef;

    public static final int main_chat_contact = 0x7f1101f0;

    public static final int main_chat_my = 0x7f1101f1;

    public static final int main_chat_work = 0x7f1101f2;
  }
}
