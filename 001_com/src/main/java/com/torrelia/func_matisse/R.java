package com.torrelia.func_matisse;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int album_dropdown_count_color = 0x7f04004a;

    public static final int album_dropdown_title_color = 0x7f04004b;

    public static final int album_element_color = 0x7f04004c;

    public static final int album_emptyView = 0x7f04004d;

    public static final int album_emptyView_textColor = 0x7f04004e;

    public static final int album_thumbnail_placeholder = 0x7f04004f;

    public static final int bottomToolbar_apply_textColor = 0x7f0400c0;

    public static final int bottomToolbar_bg = 0x7f0400c1;

    public static final int bottomToolbar_preview_textColor = 0x7f0400c2;

    public static final int capture_textColor = 0x7f0400f0;

    public static final int item_checkCircle_backgroundColor = 0x7f040322;

    public static final int item_checkCircle_borderColor = 0x7f040323;

    public static final int item_placeholder = 0x7f040324;

    public static final int listPopupWindowStyle = 0x7f0403b0;

    public static final int page_bg = 0x7f040483;

    public static final int preview_bottomToolbar_apply_textColor = 0x7f0404bf;

    public static final int preview_bottomToolbar_back_textColor = 0x7f0404c0;

    public static final int toolbar = 0x7f04087c;
  }

  public static final class color {
    private color() {
    }

    public static final int black = 0x7f060032;

    public static final int bottom_original_color = 0x7f060045;

    public static final int bottom_preview_color = 0x7f060046;

    public static final int color_8C8C8C = 0x7f0600a3;

    public static final int purple_200 = 0x7f0602c4;

    public static final int purple_500 = 0x7f0602c5;

    public static final int purple_700 = 0x7f0602c6;

    public static final int teal_200 = 0x7f060334;

    public static final int teal_700 = 0x7f060335;

    public static final int white = 0x7f06039a;

    public static final int zhihu_album_dropdown_count_text = 0x7f060538;

    public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f060539;

    public static final int zhihu_album_dropdown_title_text = 0x7f06053a;

    public static final int zhihu_album_empty_view = 0x7f06053b;

    public static final int zhihu_album_popup_bg = 0x7f06053c;

    public static final int zhihu_bottom_toolbar_apply = 0x7f06053d;

    public static final int zhihu_bottom_toolbar_apply_text = 0x7f06053e;

    public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f06053f;

    public static final int zhihu_bottom_toolbar_bg = 0x7f060540;

    public static final int zhihu_bottom_toolbar_preview = 0x7f060541;

    public static final int zhihu_bottom_toolbar_preview_text = 0x7f060542;

    public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f060543;

    public static final int zhihu_capture = 0x7f060544;

    public static final int zhihu_check_original_radio_disable = 0x7f060545;

    public static final int zhihu_item_checkCircle_backgroundColor = 0x7f060546;

    public static final int zhihu_item_checkCircle_borderColor = 0x7f060547;

    public static final int zhihu_item_placeholder = 0x7f060548;

    public static final int zhihu_item_unCheckCircle_backgroundColor = 0x7f060549;

    public static final int zhihu_page_bg = 0x7f06054a;

    public static final int zhihu_preview_bottom_toolbar_apply = 0x7f06054b;

    public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f06054c;

    public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f06054d;

    public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f06054e;

    public static final int zhihu_primary = 0x7f06054f;

    public static final int zhihu_primary_common = 0x7f060550;

    public static final int zhihu_primary_dark = 0x7f060551;

    public static final int zhihu_primary_dark_common = 0x7f060552;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int album_item_height = 0x7f070057;

    public static final int media_grid_size = 0x7f070297;

    public static final int media_grid_spacing = 0x7f070298;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int bg_input_send = 0x7f0800ca;

    public static final int bg_media_selected = 0x7f0800da;

    public static final int bg_video_logo = 0x7f08012b;

    public static final int ic_check_white_18dp = 0x7f0801f4;

    public static final int ic_empty_zhihu = 0x7f0801f6;

    public static final int ic_gif = 0x7f0801f7;

    public static final int ic_photo_camera_white_24dp = 0x7f080200;

    public static final int ic_play = 0x7f080201;

    public static final int ic_preview_radio_off = 0x7f080202;

    public static final int ic_preview_radio_off_enable = 0x7f080203;

    public static final int ic_preview_radio_on = 0x7f080204;

    public static final int icon_arrow_drop_down = 0x7f080207;

    public static final int icon_back = 0x7f080208;

    public static final int icon_video_logo = 0x7f080244;

    public static final int icon_white = 0x7f080247;

    public static final int item_work_status_selector = 0x7f080269;

    public static final int selected_list_divider = 0x7f0803ae;

    public static final int shape_toast_download_bg = 0x7f0804dd;
  }

  public static final class id {
    private id() {
    }

    public static final int album_cover = 0x7f090098;

    public static final int album_media_count = 0x7f090099;

    public static final int album_name = 0x7f09009a;

    public static final int bottom_select_list = 0x7f09018a;

    public static final int bottom_toolbar = 0x7f09018c;

    public static final int bottom_toolbar_h5 = 0x7f09018d;

    public static final int button_apply = 0x7f09026e;

    public static final int button_apply_h5 = 0x7f09026f;

    public static final int button_preview = 0x7f090272;

    public static final int button_preview_h5 = 0x7f090273;

    public static final int check = 0x7f090306;

    public static final int check_style = 0x7f09030c;

    public static final int check_view = 0x7f09030d;

    public static final int container = 0x7f0903e6;

    public static final int empty_view = 0x7f090546;

    public static final int empty_view_content = 0x7f090548;

    public static final int gif = 0x7f090672;

    public static final int hint = 0x7f0906d8;

    public static final int image_view = 0x7f090761;

    public static final int media_thumbnail = 0x7f090d27;

    public static final int original = 0x7f090eac;

    public static final int originalLayout = 0x7f090ead;

    public static final int originalLayout_h5 = 0x7f090eae;

    public static final int original_h5 = 0x7f090eaf;

    public static final int original_h5_txt = 0x7f090eb0;

    public static final int pager = 0x7f090ec0;

    public static final int recyclerview = 0x7f090ff1;

    public static final int root = 0x7f0910d4;

    public static final int selected_album = 0x7f091201;

    public static final int selected_album_container = 0x7f091202;

    public static final int selected_dismiss = 0x7f091203;

    public static final int selected_target = 0x7f091204;

    public static final int selected_thumbnail = 0x7f091205;

    public static final int size = 0x7f091240;

    public static final int statusbarutil_fake_status_bar_view = 0x7f0912ce;

    public static final int statusbarutil_translucent_view = 0x7f0912cf;

    public static final int toolbar = 0x7f0913f7;

    public static final int toolbarH5 = 0x7f0913f8;

    public static final int toolbar_back = 0x7f0913fa;

    public static final int toolbar_back_h5 = 0x7f0913fb;

    public static final int toolbar_title = 0x7f0913fc;

    public static final int toolbar_title_h5 = 0x7f0913fd;

    public static final int top_cancel_h5 = 0x7f09140c;

    public static final int top_toolbar = 0x7f091411;

    public static final int tv_edit = 0x7f091777;

    public static final int tv_text = 0x7f09187f;

    public static final int video = 0x7f0919a7;

    public static final int video_duration = 0x7f0919ae;

    public static final int video_logo = 0x7f0919b1;

    public static final int video_play_button = 0x7f0919b2;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_matisse = 0x7f0c009c;

    public static final int activity_media_preview = 0x7f0c009f;

    public static final int activity_media_preview_copy = 0x7f0c00a0;

    public static final int album_list_item = 0x7f0c0109;

    public static final int fragment_media_selection = 0x7f0c0203;

    public static final int fragment_preview_item = 0x7f0c020e;

    public static final int item_selected = 0x7f0c032c;

    public static final int media_grid_content = 0x7f0c03a7;

    public static final int media_grid_item = 0x7f0c03a8;

    public static final int photo_capture_item = 0x7f0c03ff;

    public static final int toast_max_number = 0x7f0c0490;
  }

  public static final class string {
    private string() {
    }

    public static final int album_name_all = 0x7f110042;

    public static final int button_ok = 0x7f110061;

    public static final int button_original = 0x7f110062;

    public static final int button_preview = 0x7f110063;

    public static final int empty_text = 0x7f1100f7;

    public static final int error_file_type = 0x7f110102;

    public static final int error_no_video_activity = 0x7f11010a;

    public static final int error_over_count = 0x7f11010b;

    public static final int error_over_image = 0x7f11010c;

    public static final int error_over_original_count = 0x7f11010d;

    public static final int error_over_original_size = 0x7f11010e;

    public static final int error_over_video = 0x7f11010f;

    public static final int error_over_video_duration = 0x7f110110;

    public static final int error_over_video_v1 = 0x7f110111;

    public static final int error_type_conflict = 0x7f11011a;

    public static final int photo_grid_capture = 0x7f11028c;
  }

  public static final class style {
    private style() {
    }

    public static final int Matisse_Zhihu = 0x7f12013a;

    public static final int Matisse_Zhihu_Common = 0x7f12013b;

    public static final int Popup_Zhihu = 0x7f12015b;

    public static final int Theme_Appkuasheng = 0x7f120266;

    public static final int Toolbar_Zhihu = 0x7f1202df;

    public static final int dialog = 0x7f120465;
  }
}
