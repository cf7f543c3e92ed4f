package com.sysarix.kuasheng.biz.toptab;

public final class R {

  private R() {
  }

  public static final class id {
    public static final int action_bar=0x7f090066;
    public static final int container=0x7f0903e6;
    public static final int fragment_container=0x7f09064c;
    public static final int iv_home_direct_msg_setting=0x7f09099a;
    public static final int iv_offline_msg_sync_process=0x7f0909b8;
    public static final int iv_top=0x7f090a09;
    public static final int layout_home_direct_msg_container=0x7f090af2;
    public static final int layout_home_direct_msg_file_assist=0x7f090af3;
    public static final int layout_home_direct_msg_know=0x7f090af4;
    public static final int layout_home_direct_msg_kye_precise_msg_express=0x7f090af5;
    public static final int layout_home_direct_msg_notify=0x7f090af6;
    public static final int layout_home_direct_msg_shadow=0x7f090af7;
    public static final int layout_home_direct_msg_wiki=0x7f090af8;
    public static final int layout_home_direct_msg_work_assist=0x7f090af9;
    public static final int layout_home_direct_parent=0x7f090afa;
    public static final int msg_express_has_unread=0x7f090e07;
    public static final int msg_express_img=0x7f090e08;
    public static final int msg_express_parent=0x7f090e09;
    public static final int rv_msg_express=0x7f091147;
    public static final int switch_btn_driect=0x7f09131b;
    public static final int switch_btn_file_assist=0x7f09131c;
    public static final int switch_btn_kye_precise_msg_express=0x7f09131e;
    public static final int switch_btn_notify=0x7f09131f;
    public static final int switch_btn_wiki=0x7f091320;
    public static final int switch_btn_work_assist=0x7f091321;
    public static final int title_tool_bar=0x7f0913e0;
    public static final int tv_driect=0x7f091774;
    public static final int tv_file_assist=0x7f091798;
    public static final int tv_home_direct_msg_file_assist_has_unread=0x7f0917b2;
    public static final int tv_home_direct_msg_know=0x7f0917b3;
    public static final int tv_home_direct_msg_kye_precise_msg_express_has_unread=0x7f0917b4;
    public static final int tv_home_direct_msg_notify_has_unread=0x7f0917b5;
    public static final int tv_home_direct_msg_wiki_has_unread=0x7f0917b6;
    public static final int tv_home_direct_msg_work_assist_has_unread=0x7f0917b7;
    public static final int tv_kye_precise_msg_express=0x7f0917ca;
    public static final int tv_notify=0x7f09180b;
    public static final int tv_title=0x7f091890;
    public static final int tv_wiki=0x7f0918c7;
    public static final int tv_work_assist=0x7f0918ca;

    private id() {
    }
  }

  public static final class anim {
    public static final int rotate_animation=0x7f010090;

    private anim() {
    }
  }

  public static final class drawable {
    public static final int icon_msg_express_at_me_entrance=0x7f080229;
    public static final int icon_msg_express_computer=0x7f08022a;
    public static final int icon_msg_express_computer_slient=0x7f08022b;
    public static final int icon_msg_express_erp=0x7f08022c;
    public static final int icon_msg_express_my_focus_entrance=0x7f08022d;
    public static final int icon_msg_express_wait_handle=0x7f08022e;
    public static final int red_circle=0x7f080387;
    public static final int selector_home_direct_msg_know_bg=0x7f0803fb;
    public static final int selector_home_direct_msg_know_btn_bg=0x7f0803fc;
    public static final int shape_driect_layout_bg=0x7f080474;

    private drawable() {
    }
  }

  public static final class layout {
    public static final int activity_msg_driect_setting=0x7f0c00a6;
    public static final int activity_msg_through_train=0x7f0c00a7;
    public static final int fragment_msg_driect_setting=0x7f0c0205;
    public static final int fragment_msg_top_tab=0x7f0c0206;
    public static final int item_msg_express=0x7f0c0306;
    public static final int top_tab_item_offline_sync_status_layout=0x7f0c0492;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_direct_msg_file_assist=0x7f0e010c;
    public static final int ic_direct_msg_kye_precise_msg_express=0x7f0e010d;
    public static final int ic_direct_msg_notify=0x7f0e010e;
    public static final int ic_direct_msg_wiki=0x7f0e010f;
    public static final int ic_direct_msg_work_assist=0x7f0e0110;
    public static final int ic_home_driect_setting=0x7f0e0131;
    public static final int icon_msg_express_at_me_entrance=0x7f0e032f;
    public static final int icon_msg_express_computer=0x7f0e0330;
    public static final int icon_msg_express_computer_slient=0x7f0e0331;
    public static final int icon_msg_express_erp=0x7f0e0332;
    public static final int icon_msg_express_my_focus_entrance=0x7f0e0333;
    public static final int icon_msg_express_wait_handle=0x7f0e0334;
    public static final int img_direct_msg_setting_top=0x7f0e045f;
    public static final int top_tab_offline_msg_sync_progress=0x7f0e0573;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int offline_msg_sync_tips=0x7f110279;

    private string() {
    }
  }

  public static final class style {
    public static final int activity_home_direct_msg_parent_style=0x7f120453;
    public static final int activity_home_direct_msg_setting_divider_style=0x7f120454;
    public static final int activity_home_direct_msg_setting_item_parent_style=0x7f120455;
    public static final int activity_home_direct_msg_setting_label_style=0x7f120456;
    public static final int activity_home_direct_msg_setting_switch_style=0x7f120457;
    public static final int activity_home_direct_msg_text_icon_style=0x7f120458;
    public static final int activity_home_direct_msg_unread_style=0x7f120459;

    private style() {
    }
  }
}
