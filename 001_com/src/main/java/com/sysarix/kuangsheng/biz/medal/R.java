package com.sysarix.kuangsheng.biz.medal;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int indicatorBackground = 0x7f040302;

    public static final int indicatorGravity = 0x7f040306;

    public static final int indicatorPadding = 0x7f040308;

    public static final int indicatorPaddingBottom = 0x7f040309;

    public static final int indicatorPaddingLeft = 0x7f04030a;

    public static final int indicatorPaddingRight = 0x7f04030b;

    public static final int indicatorPaddingTop = 0x7f04030c;

    public static final int isShowIndicator = 0x7f040320;

    public static final int itemView = 0x7f04033e;

    public static final int numColumns = 0x7f040462;

    public static final int pageSize = 0x7f040484;

    public static final int selectedIndicator = 0x7f0406fe;

    public static final int unSelectedIndicator = 0x7f0408b7;

    public static final int vpBackground = 0x7f0408c5;

    public static final int vpPadding = 0x7f0408c6;

    private attr() {
    }
  }

  public static final class color {
    public static final int black = 0x7f060032;

    public static final int dot_selected_color = 0x7f060170;

    public static final int purple_200 = 0x7f0602c4;

    public static final int teal_200 = 0x7f060334;

    public static final int teal_700 = 0x7f060335;

    public static final int white = 0x7f06039a;

    private color() {
    }
  }

  public static final class drawable {
    public static final int bg_dialog_medal = 0x7f0800b6;

    public static final int bg_dialog_medal_light = 0x7f0800b7;

    public static final int bg_white_radius10 = 0x7f080132;

    public static final int bg_white_top_radius16 = 0x7f08013b;

    public static final int dialog_xz_point_bg = 0x7f08019f;

    public static final int metal_list_count_corner_bg = 0x7f08029b;

    public static final int shape_btn_background_color_right = 0x7f08045d;

    public static final int shape_dot_normal = 0x7f080471;

    public static final int shape_dot_selected = 0x7f080472;

    public static final int shape_metal_indicate_selected1 = 0x7f080496;

    public static final int shape_metal_indicate_unselected = 0x7f080497;

    public static final int shape_xz_dialog_bg = 0x7f0804e9;

    public static final int shape_xz_dialog_root_bg = 0x7f0804ea;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btn_metal_roles = 0x7f09023a;

    public static final int cardView = 0x7f0902a5;

    public static final int center = 0x7f0902de;

    public static final int close = 0x7f09039b;

    public static final int container = 0x7f0903e6;

    public static final int content_empty_parent = 0x7f090409;

    public static final int content_list_parent = 0x7f09040d;

    public static final int im_item_icon = 0x7f090746;

    public static final int iv_medal_pic = 0x7f0909aa;

    public static final int iv_metalImage = 0x7f0909ad;

    public static final int iv_top_bg = 0x7f090a0a;

    public static final int iv_xz = 0x7f090a1d;

    public static final int left = 0x7f090b4a;

    public static final int ll_dot = 0x7f090c60;

    public static final int ll_layout = 0x7f090c70;

    public static final int mLinear = 0x7f090cec;

    public static final int medalContainer = 0x7f090d24;

    public static final int metalCount = 0x7f090dc1;

    public static final int recyclerView = 0x7f090fec;

    public static final int right = 0x7f09103f;

    public static final int text = 0x7f091367;

    public static final int topBar = 0x7f091401;

    public static final int tvMetalTime = 0x7f0915a7;

    public static final int tv_empty = 0x7f091784;

    public static final int tv_item_name = 0x7f0917c5;

    public static final int tv_medal_desc = 0x7f0917ef;

    public static final int tv_medal_light = 0x7f0917f0;

    public static final int tv_medal_name = 0x7f0917f1;

    public static final int tv_metalName = 0x7f0917f5;

    public static final int tv_metalTime = 0x7f0917f6;

    public static final int tv_number = 0x7f09180e;

    public static final int tv_title_pic = 0x7f091891;

    public static final int update_relative_bg = 0x7f091917;

    public static final int v_dot = 0x7f091990;

    public static final int view_none = 0x7f0919ea;

    public static final int view_pager = 0x7f0919ee;

    public static final int view_spl = 0x7f0919f2;

    public static final int view_top_bg = 0x7f0919f6;

    public static final int waterMarkLayout = 0x7f091a3c;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_medal_list = 0x7f0c009d;

    public static final int adapter = 0x7f0c0104;

    public static final int dialog_medal = 0x7f0c0171;

    public static final int dialog_view_pager = 0x7f0c0186;

    public static final int dot = 0x7f0c019d;

    public static final int fragment_medal_list = 0x7f0c0202;

    public static final int layout_xz_detail_item = 0x7f0c0396;

    public static final int metal_grid_item = 0x7f0c03c2;

    public static final int metal_list_item = 0x7f0c03c3;

    public static final int vp_gridview = 0x7f0c04ec;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int bg_metal_list_activity_bg2 = 0x7f0e0069;

    public static final int ic_metal_list_activity_count_left_drawable = 0x7f0e0143;

    public static final int ic_metal_list_activity_count_link_image = 0x7f0e0144;

    public static final int ic_profile_card_more_white = 0x7f0e0182;

    public static final int icon_dialog_bg = 0x7f0e02a4;

    public static final int icon_medal_default = 0x7f0e0304;

    public static final int icon_more_white = 0x7f0e032e;

    public static final int icon_paper_scraps = 0x7f0e036d;

    public static final int icon_xz_dialog_close = 0x7f0e0437;

    public static final int icon_xz_jj_bg = 0x7f0e0438;

    public static final int icon_xz_left = 0x7f0e0439;

    public static final int icon_xz_right = 0x7f0e043a;

    public static final int kye_icon_back_white = 0x7f0e04e3;

    private mipmap() {
    }
  }

  public static final class style {
    public static final int NoAnimationDialog = 0x7f120142;

    public static final int Theme_Appkuasheng = 0x7f120266;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] PageGridView = { 0x7f040302, 0x7f040306, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f040320, 0x7f04033e, 0x7f040462, 0x7f040484, 0x7f0406fe, 0x7f0408b7, 0x7f0408c5, 0x7f0408c6 } ;

    public static final int PageGridView_indicatorBackground = 0;

    public static final int PageGridView_indicatorGravity = 1;

    public static final int PageGridView_indicatorPadding = 2;

    public static final int PageGridView_indicatorPaddingBottom = 3;

    public static final int PageGridView_indicatorPaddingLeft = 4;

    public static final int PageGridView_indicatorPaddingRight = 5;

    public static final int PageGridView_indicatorPaddingTop = 6;

    public static final int PageGridView_isShowIndicator = 7;

    public static final int PageGridView_itemView = 8;

    public static final int PageGridView_numColumns = 9;

    public static final int PageGridView_pageSize = 10;

    public static final int PageGridView_selectedIndicator = 11;

    public static final int PageGridView_unSelectedIndicator = 12;

    public static final int PageGridView_vpBackground = 13;

    public static final int PageGridView_vpPadding = 14;

    private styleable() {
    }
  }
}
