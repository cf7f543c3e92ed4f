package com.sysarix.kuasheng.biz.h5;

public final class R {

  public static final class drawable {
    public static final int bg_evaluative_cancel_btn=0x7f0800be;

    public static final int bg_evaluative_confirm_btn=0x7f0800bf;

    public static final int bg_evaluative_workapp=0x7f0800c0;

    public static final int btn_update_selector=0x7f080153;

    public static final int oval_status_black=0x7f0802ce;

    public static final int progress_bar_mini=0x7f08031a;

    public static final int selected_task_item_bg_center=0x7f0803af;

    public static final int selected_task_item_bg_left=0x7f0803b0;

    public static final int selected_task_item_bg_right=0x7f0803b1;

    public static final int selected_webview_close_black=0x7f0803b2;

    public static final int selected_webview_close_transparent=0x7f0803b3;

    public static final int selected_webview_close_white=0x7f0803b4;

    public static final int selected_webview_more_black=0x7f0803b5;

    public static final int selected_webview_more_transparent=0x7f0803b6;

    public static final int selected_webview_more_white=0x7f0803b7;

    public static final int selector_stars_work_app=0x7f08041a;

    public static final int shape_close_dark_p=0x7f080466;

    public static final int shape_close_transparent_p=0x7f080468;

    public static final int shape_close_white_p=0x7f080469;

    public static final int shape_common_dialog_bg=0x7f08046b;

    public static final int shape_dark_head_icons_bg=0x7f08046f;

    public static final int shape_more_dark_p=0x7f080498;

    public static final int shape_more_transparent_p=0x7f080499;

    public static final int shape_more_white_p=0x7f08049a;

    public static final int shape_radius_25_bg_7972fe=0x7f0804bf;

    public static final int shape_task_view_item_layout_bg=0x7f0804d8;

    public static final int shape_task_view_layout_bg=0x7f0804d9;

    public static final int shape_transparent_head_icons_bg=0x7f0804e0;

    public static final int shape_white_head_icons_bg=0x7f0804e6;

    public static final int white_corner_bg_r15=0x7f080566;

    private drawable() {}
  }

  public static final class id {
    public static final int actionBar=0x7f090056;

    public static final int app_views=0x7f0900ee;

    public static final int app_views_bg=0x7f0900ef;

    public static final int close_view=0x7f0903a4;

    public static final int container=0x7f0903e6;

    public static final int content_text=0x7f090411;

    public static final int content_title=0x7f090413;

    public static final int cv_snakebar_security=0x7f09044d;

    public static final int emotionView=0x7f090534;

    public static final int fl_close=0x7f090613;

    public static final int fl_close_tms_notify=0x7f090615;

    public static final int fl_emoji=0x7f090618;

    public static final int fl_more=0x7f090620;

    public static final int front_seekbar=0x7f090660;

    public static final int icon_app=0x7f09072d;

    public static final int item_more_1=0x7f090827;

    public static final int item_more_10=0x7f090828;

    public static final int item_more_2=0x7f090829;

    public static final int item_more_3=0x7f09082a;

    public static final int item_more_4=0x7f09082b;

    public static final int item_more_5=0x7f09082c;

    public static final int item_more_6=0x7f09082d;

    public static final int item_more_7=0x7f09082e;

    public static final int item_more_8=0x7f09082f;

    public static final int item_more_9=0x7f090830;

    public static final int iv_app_del=0x7f090950;

    public static final int iv_app_icon=0x7f090952;

    public static final int iv_app_name=0x7f090953;

    public static final int iv_close=0x7f090967;

    public static final int iv_cover=0x7f09096f;

    public static final int iv_floating_task=0x7f09098b;

    public static final int iv_header=0x7f090994;

    public static final int iv_icon=0x7f09099c;

    public static final int iv_kye_update_dialog_box=0x7f0909a0;

    public static final int iv_more=0x7f0909ae;

    public static final int iv_start1=0x7f0909f4;

    public static final int iv_start2=0x7f0909f5;

    public static final int iv_start3=0x7f0909f6;

    public static final int iv_start4=0x7f0909f7;

    public static final int iv_start5=0x7f0909f8;

    public static final int layout_app_not=0x7f090ac3;

    public static final int layout_close=0x7f090ad0;

    public static final int layout_loading_view=0x7f090b03;

    public static final int layout_more_item_content=0x7f090b0b;

    public static final int layout_recent_apps=0x7f090b14;

    public static final int layout_recents_close=0x7f090b15;

    public static final int layout_recents_task=0x7f090b16;

    public static final int layout_recents_work=0x7f090b17;

    public static final int layout_task_container=0x7f090b26;

    public static final int layout_task_item=0x7f090b27;

    public static final int layout_to_chat=0x7f090b30;

    public static final int layout_webview=0x7f090b41;

    public static final int ll_hint_view=0x7f090c6b;

    public static final int loading_view=0x7f090cc7;

    public static final int miniapp_loading_view=0x7f090ddb;

    public static final int progressBar=0x7f090f48;

    public static final int rl_main_tms_notify=0x7f0910b5;

    public static final int row_two=0x7f0910f2;

    public static final int rvUpdateContentList=0x7f091135;

    public static final int scoreview_function=0x7f09119f;

    public static final int scoreview_resp=0x7f0911a0;

    public static final int scoreview_using=0x7f0911a1;

    public static final int scrollView=0x7f0911ac;

    public static final int state_bar=0x7f091290;

    public static final int task_app1=0x7f09134b;

    public static final int task_app1_bg=0x7f09134c;

    public static final int task_app2=0x7f09134d;

    public static final int task_app2_bg=0x7f09134e;

    public static final int task_app3=0x7f09134f;

    public static final int task_app3_bg=0x7f091350;

    public static final int task_app4=0x7f091351;

    public static final int task_app4_bg=0x7f091352;

    public static final int task_app5=0x7f091353;

    public static final int task_app5_bg=0x7f091354;

    public static final int tvExplainContent=0x7f0914f8;

    public static final int tv_app_name=0x7f091705;

    public static final int tv_cancel=0x7f091736;

    public static final int tv_confirm=0x7f09174a;

    public static final int tv_describe=0x7f09176c;

    public static final int tv_function=0x7f0917a6;

    public static final int tv_i_know=0x7f0917ba;

    public static final int tv_level_text=0x7f0917d7;

    public static final int tv_more_know=0x7f0917f9;

    public static final int tv_progress=0x7f091824;

    public static final int tv_resp=0x7f09183f;

    public static final int tv_speed=0x7f091863;

    public static final int tv_title=0x7f091890;

    public static final int tv_update_time=0x7f0918af;

    public static final int tv_using=0x7f0918b7;

    public static final int update_relative_bg=0x7f091917;

    public static final int update_txt_laterupdate=0x7f091918;

    public static final int update_txt_update=0x7f091919;

    public static final int update_view_bottom=0x7f09191a;

    public static final int view_divider=0x7f0919e2;

    public static final int vs_emoticonView=0x7f091a0e;

    public static final int vs_guide_more=0x7f091a0f;

    public static final int webview_progress=0x7f091a8c;

    private id() {}
  }

  public static final class layout {
    public static final int activity_web_app_container=0x7f0c00f1;

    public static final int dialog_desktop_shortcut_tip=0x7f0c015f;

    public static final int dialog_evaluative_workapp=0x7f0c0161;

    public static final int dialog_evaluative_workapp_landscape=0x7f0c0162;

    public static final int dialog_more=0x7f0c0173;

    public static final int dialog_work_app_update=0x7f0c0187;

    public static final int fragment_h5=0x7f0c01fd;

    public static final int fragment_web_app=0x7f0c0242;

    public static final int item_floating_view=0x7f0c02d9;

    public static final int item_version_explain_for_app=0x7f0c0349;

    public static final int layout_close_view=0x7f0c0360;

    public static final int layout_emoji=0x7f0c0365;

    public static final int layout_item_task_app=0x7f0c036d;

    public static final int layout_loading_view=0x7f0c0372;

    public static final int layout_mini_app_loading=0x7f0c0373;

    public static final int layout_task_view_test=0x7f0c038e;

    public static final int layout_webview_guide_more=0x7f0c0393;

    public static final int snack_bar_tms_notify=0x7f0c046c;

    public static final int view_more_item=0x7f0c04d9;

    public static final int view_score_work_app=0x7f0c04e4;

    public static final int webview_font_size=0x7f0c04ed;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_evaluative_workapp_start=0x7f0e0120;

    public static final int ic_evaluative_workapp_start_f=0x7f0e0121;

    public static final int ic_recent_close=0x7f0e018c;

    public static final int ic_recent_hide=0x7f0e018d;

    public static final int ic_recent_show=0x7f0e018e;

    public static final int ic_recent_work=0x7f0e018f;

    public static final int ic_task_recent_floating=0x7f0e019e;

    public static final int ic_to_chat=0x7f0e01b2;

    public static final int icon_angle_of_injection_business=0x7f0e0218;

    public static final int icon_angle_of_injection_product=0x7f0e0219;

    public static final int icon_close=0x7f0e027e;

    public static final int icon_home_shortcut_tip=0x7f0e02e4;

    public static final int icon_more_create_desktop_shortcut=0x7f0e0322;

    public static final int icon_more_evaluation=0x7f0e0323;

    public static final int icon_more_refresh=0x7f0e032a;

    public static final int icon_more_restart_app=0x7f0e032b;

    public static final int icon_proposer=0x7f0e0380;

    public static final int icon_update_warn=0x7f0e0400;

    public static final int icon_user_default=0x7f0e0401;

    public static final int icon_webview_arrow=0x7f0e0408;

    public static final int icon_webview_close=0x7f0e0409;

    public static final int icon_webview_close_black=0x7f0e040a;

    public static final int icon_webview_close_white=0x7f0e040b;

    public static final int icon_webview_more=0x7f0e040c;

    public static final int icon_webview_more_black=0x7f0e040d;

    public static final int icon_webview_more_tip=0x7f0e040e;

    public static final int icon_webview_more_white=0x7f0e040f;

    public static final int icon_work_top_drawer_del=0x7f0e0436;

    public static final int img_evaluative_workapp=0x7f0e0460;

    public static final int img_task_item_bg_center=0x7f0e04a6;

    public static final int img_task_item_bg_left=0x7f0e04a7;

    public static final int img_task_item_bg_right=0x7f0e04a8;

    public static final int kye_icon_update_dialog_cancel=0x7f0e04eb;

    public static final int tv_update_time=0x7f0e0577;

    private mipmap() {}
  }

  public static final class string {
    public static final int workapp_score_1=0x7f11083e;

    public static final int workapp_score_2=0x7f11083f;

    public static final int workapp_score_3=0x7f110840;

    public static final int workapp_score_4=0x7f110841;

    public static final int workapp_score_5=0x7f110842;

    private string() {}
  }

  public static final class style {
    public static final int AlphaAnimation=0x7f120004;

    public static final int WebStyle=0x7f12037c;

    public static final int dialog_default_style=0x7f120469;

    private style() {}
  }

  private R() {}
}
