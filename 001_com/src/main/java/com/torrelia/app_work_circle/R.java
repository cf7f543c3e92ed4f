package com.torrelia.app_work_circle;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_praise_or_comment_in = 2130771986;
        public static final int anim_praise_or_comment_out = 2130771987;
        public static final int anim_work_circle_praise = 2130771994;
        public static final int base_slide_right_in = 2130771997;
        public static final int base_slide_right_out = 2130771998;
        public static final int base_stay_orig = 2130771999;

        private anim() {
        }
    }

    public static final class attr {
        public static final int image_ratio = 2130969340;
        public static final int oneImageHeight = 2130969709;
        public static final int oneImageWidth = 2130969710;
        public static final int ratio = 2130970248;
        public static final int sapcing = 2130970312;
        public static final int xHeadFootWithEmptyEnabled = 2130970914;
        public static final int xIsReverseLayout = 2130970915;
        public static final int xLayoutManager = 2130970916;
        public static final int xLayoutManagerOrientation = 2130970917;
        public static final int xLoadMoreEnabled = 2130970918;
        public static final int xRefreshEnabled = 2130970919;
        public static final int xSpanCount = 2130970921;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_color_red = 2131099685;
        public static final int color_03050D = 2131099762;
        public static final int color_7972FE = 2131099799;
        public static final int color_F7F8FA = 2131099844;
        public static final int color_gray_d9d9d9 = 2131099933;
        public static final int color_grey_cccccc = 2131099936;
        public static final int default_background_color = 2131099967;
        public static final int dialog_prompt_right_btn_text_color = 2131100008;
        public static final int line_gray = 2131100188;
        public static final int map_distance = 2131100193;
        public static final int page_checked = 2131100285;
        public static final int page_unchecked = 2131100286;
        public static final int pop_divider_color = 2131100297;
        public static final int route = 2131100414;
        public static final int route2 = 2131100415;
        public static final int selector_color_work_circle_prohibition = 2131100438;
        public static final int selector_textcolor_7972fe_b0b3bf = 2131100450;
        public static final int tab_normal = 2131100465;
        public static final int tab_select = 2131100466;
        public static final int text_recentview_color = 2131100479;
        public static final int title_cancel_black = 2131100481;
        public static final int white_80 = 2131100571;
        public static final int work_circle_black = 2131100970;
        public static final int work_circle_dark_blue = 2131100971;
        public static final int work_circle_gray = 2131100972;
        public static final int work_circle_light_gray = 2131100973;

        private color() {
        }
    }

    public static final class dimen {
        public static final int action_bar_height = 2131165265;
        public static final int sp_size_15 = 2131166147;
        public static final int sp_size_16 = 2131166148;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_dialog_top_rad12 = 2131230875;
        public static final int bg_comment_popup_left = 2131230887;
        public static final int bg_dialog_prompt = 2131230906;
        public static final int bg_input_text_msg = 2131230924;
        public static final int bg_post_comment_send_btn = 2131230952;
        public static final int bg_recommend = 2131230966;
        public static final int bg_unread_message = 2131231013;
        public static final int bg_white_radius12 = 2131231027;
        public static final int bg_work_circle_content_selector = 2131231038;
        public static final int bg_work_circle_popup_like_comment = 2131231039;
        public static final int bg_work_circle_prohibition_disable = 2131231040;
        public static final int bg_work_circle_prohibition_normal = 2131231041;
        public static final int circle_page_selected = 2131231075;
        public static final int circle_page_unselected = 2131231076;
        public static final int edit_cursor_color = 2131231176;
        public static final int layout_im_radius_all_gray_alpha = 2131231355;
        public static final int nim_list_item_press_selecter = 2131231408;
        public static final int nim_list_item_selector = 2131231409;
        public static final int nim_message_button_bottom_text_selector = 2131231410;
        public static final int nim_message_input_bottom_emotion_selector = 2131231411;
        public static final int nim_sticker_button_background_normal_layer_list = 2131231421;
        public static final int nim_sticker_button_background_pressed_layer_list = 2131231422;
        public static final int selector_adapter_item_bg = 2131231673;
        public static final int selector_search_pressed_item_v1 = 2131231760;
        public static final int selector_work_circle_prohibition = 2131231800;
        public static final int shape_bg_color_f7f8fa = 2131231820;
        public static final int shape_comment_bottom_radius10 = 2131231850;
        public static final int basic_skin_icon_dot_gray = 2131230838;
        public static final int work_circle_list_empty = 2131233651;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_search_view = 2131296845;
        public static final int circle_view = 2131297060;
        public static final int commentTv = 2131297215;
        public static final int comment_praise_layout = 2131297216;
        public static final int comment_view = 2131297217;
        public static final int copyTv = 2131297323;
        public static final int data = 2131297361;
        public static final int deleteTv = 2131297388;
        public static final int divider = 2131297470;
        public static final int divider_praise_comment = 2131297476;
        public static final int edit_content = 2131297555;
        public static final int edt_work_circle_save_label = 2131297566;
        public static final int emoj_tab_view = 2131297571;
        public static final int emoj_tab_view_container = 2131297572;
        public static final int emoji_view = 2131297583;
        public static final int etLabelName = 2131297657;
        public static final int gv_emoji = 2131297956;
        public static final int grid = 2131297916;
        public static final int head_divider = 2131297983;
        public static final int horizontal = 2131298042;
        public static final int icon_all_members = 2131298092;
        public static final int icon_custom_members = 2131298094;
        public static final int imgEmoji = 2131298159;
        public static final int img_head = 2131298175;
        public static final int itemRootView = 2131298317;
        public static final int ivAdd = 2131298373;
        public static final int ivClear = 2131298421;
        public static final int ivDel = 2131298442;
        public static final int ivLeft = 2131298507;
        public static final int ivPraise = 2131298551;
        public static final int ivRight = 2131298578;
        public static final int iv_back = 2131298651;
        public static final int iv_bg = 2131298653;
        public static final int iv_comment = 2131298665;
        public static final int iv_comment_icon = 2131298666;
        public static final int iv_content = 2131298668;
        public static final int iv_delete = 2131298676;
        public static final int iv_emoji = 2131298687;
        public static final int iv_first_frame = 2131298698;
        public static final int iv_head = 2131298707;
        public static final int iv_icon = 2131298716;
        public static final int iv_media_item = 2131298731;
        public static final int iv_more = 2131298734;
        public static final int iv_notice_head1 = 2131298742;
        public static final int iv_off_shelf = 2131298743;
        public static final int iv_play = 2131298755;
        public static final int iv_praise = 2131298759;
        public static final int iv_prohibition = 2131298762;
        public static final int iv_report = 2131298777;
        public static final int iv_video_first_frame = 2131298833;
        public static final int iv_work_circle_avatar = 2131298838;
        public static final int iv_work_circle_back = 2131298839;
        public static final int iv_work_circle_camera = 2131298840;
        public static final int iv_work_circle_del = 2131298841;
        public static final int iv_work_circle_name = 2131298842;
        public static final int iv_work_circle_notice = 2131298843;
        public static final int labelDescription = 2131298868;
        public static final int labelDescription1 = 2131298869;
        public static final int labelDescription2 = 2131298870;
        public static final int labelName = 2131298872;
        public static final int layout_key_board_panel = 2131299070;
        public static final int layout_nine_grid_pic = 2131299085;
        public static final int layout_scr_bottom = 2131299101;
        public static final int line = 2131299171;
        public static final int line1 = 2131299172;
        public static final int line2 = 2131299173;
        public static final int line3 = 2131299174;
        public static final int line4 = 2131299175;
        public static final int linear = 2131299191;
        public static final int llAddMembers = 2131299243;
        public static final int llEmptyRootView = 2131299270;
        public static final int llItemRootView = 2131299297;
        public static final int llRootDelete = 2131299350;
        public static final int ll_all_item = 2131299398;
        public static final int ll_bottom = 2131299407;
        public static final int ll_camera = 2131299416;
        public static final int ll_comment = 2131299418;
        public static final int ll_custom_item_right = 2131299422;
        public static final int ll_edt_search = 2131299426;
        public static final int ll_empty_root_view = 2131299427;
        public static final int ll_input_content = 2131299437;
        public static final int ll_middle_content = 2131299447;
        public static final int ll_new_msg = 2131299450;
        public static final int ll_off_shelf = 2131299453;
        public static final int ll_praise = 2131299457;
        public static final int ll_prohibition = 2131299458;
        public static final int ll_report = 2131299461;
        public static final int ll_root_comment = 2131299463;
        public static final int ll_tab_layout = 2131299486;
        public static final int ll_work_circle_title_bar = 2131299499;
        public static final int marginDivider = 2131299586;
        public static final int memberItemParent = 2131299704;
        public static final int nineRoot = 2131299939;
        public static final int nineRv = 2131299940;
        public static final int oneImgView = 2131299995;
        public static final int picture = 2131300080;
        public static final int popup_container = 2131300111;
        public static final int position = 2131300116;
        public static final int praise_comment_layout = 2131300120;
        public static final int praise_view = 2131300121;
        public static final int progress_bar = 2131300171;
        public static final int recycler_view = 2131300336;
        public static final int refreshLayout = 2131300346;
        public static final int refreshLayoutWorkCircleMessages = 2131300347;
        public static final int rel_action = 2131300354;
        public static final int rel_content = 2131300355;
        public static final int rel_praise = 2131300356;
        public static final int rel_title = 2131300357;
        public static final int rel_title_bar = 2131300358;
        public static final int rel_video = 2131300359;
        public static final int right_title1 = 2131300440;
        public static final int rlLabelNameItem = 2131300477;
        public static final int rlPraiseContent = 2131300489;
        public static final int rl_custom_members_item = 2131300522;
        public static final int rl_head_bg = 2131300526;
        public static final int rl_label_save = 2131300530;
        public static final int root1 = 2131300565;
        public static final int rv = 2131300602;
        public static final int rvEmploys = 2131300615;
        public static final int rvVisiblePersonnel = 2131300663;
        public static final int rv_temp_labels = 2131300691;
        public static final int rv_work_circle_visible_list = 2131300694;
        public static final int rv_work_circle_visible_list1 = 2131300695;
        public static final int sc_edit_query = 2131300720;
        public static final int sc_tv_cancel = 2131300723;
        public static final int sclRootView = 2131300760;
        public static final int scrPlugin = 2131300770;
        public static final int sideBar = 2131300910;
        public static final int slide_work_circle_visible = 2131300935;
        public static final int staggeredGrid = 2131300977;
        public static final int titleTv = 2131301320;
        public static final int title_bar = 2131301330;
        public static final int topBarWorkCircle = 2131301379;
        public static final int tvAddMember = 2131301425;
        public static final int tvAddMemberItem = 2131301426;
        public static final int tvDelete = 2131301562;
        public static final int tvPrompt = 2131301914;
        public static final int tv_album = 2131302142;
        public static final int tv_all_members = 2131302146;
        public static final int tv_cancel = 2131302198;
        public static final int tv_comment = 2131302214;
        public static final int tv_content = 2131302224;
        public static final int tv_custom_members = 2131302234;
        public static final int tv_custom_members_desc = 2131302235;
        public static final int tv_delete = 2131302243;
        public static final int tv_emoji = 2131302275;
        public static final int tv_expand = 2131302285;
        public static final int tv_expand_content = 2131302286;
        public static final int tv_item = 2131302339;
        public static final int tv_left = 2131302352;
        public static final int tv_letter = 2131302353;
        public static final int tv_load_more_status = 2131302367;
        public static final int tv_name = 2131302396;
        public static final int tv_name_sub = 2131302398;
        public static final int tv_off_shelf = 2131302416;
        public static final int tv_praise = 2131302434;
        public static final int tv_prohibition = 2131302438;
        public static final int tv_recommend = 2131302450;
        public static final int tv_reply_content = 2131302460;
        public static final int tv_right = 2131302466;
        public static final int tv_say_about = 2131302470;
        public static final int tv_search = 2131302479;
        public static final int tv_send = 2131302489;
        public static final int tv_time = 2131302530;
        public static final int tv_title = 2131302544;
        public static final int tv_title_visible_members = 2131302548;
        public static final int tv_to_employee = 2131302550;
        public static final int tv_total = 2131302557;
        public static final int tv_total_msg = 2131302559;
        public static final int tv_total_praise = 2131302560;
        public static final int tv_visible = 2131302590;
        public static final int tv_work_circle_ignore = 2131302604;
        public static final int tv_work_circle_save = 2131302606;
        public static final int tv_work_circle_save_label_count = 2131302607;
        public static final int tv_work_circle_title = 2131302608;
        public static final int tv_work_circle_visible_back = 2131302609;
        public static final int tv_work_circle_visible_cancel = 2131302610;
        public static final int tv_work_circle_visible_title = 2131302611;
        public static final int tv_work_circle_visible_title1 = 2131302612;
        public static final int v_content = 2131302797;
        public static final int vertical = 2131302813;
        public static final int video_preview = 2131302836;
        public static final int view_pager = 2131302894;

        private id() {
        }
    }

    public static final class integer {
        public static final int slide_animation_duration = 2131361820;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_edit_temp_work_circle_label = 2131492969;
        public static final int activity_work_circle = 2131493107;
        public static final int activity_work_circle_base = 2131493108;
        public static final int activity_work_circle_detail = 2131493109;
        public static final int activity_work_circle_detail_comment_item = 2131493110;
        public static final int activity_work_circle_detail_head = 2131493111;
        public static final int activity_work_circle_dynamic_item = 2131493112;
        public static final int activity_work_circle_head = 2131493113;
        public static final int activity_work_circle_message = 2131493114;
        public static final int activity_work_circle_message_item = 2131493115;
        public static final int activity_work_circle_picture_preview = 2131493116;
        public static final int activity_work_circle_post_dynamic2 = 2131493117;
        public static final int activity_work_circle_post_dynamic_media_item = 2131493118;
        public static final int activity_work_circle_praise_view = 2131493119;
        public static final int activity_work_circle_title_bar = 2131493120;
        public static final int binder_work_circle_pop_item = 2131493134;
        public static final int custom_visible_personnal_label_item = 2131493173;
        public static final int dialog_clear_all_messages = 2131493208;
        public static final int dialog_comment = 2131493209;
        public static final int dialog_prompt = 2131493239;
        public static final int dialog_work_circle_save_label = 2131493257;
        public static final int dialog_work_circle_visible_employee = 2131493258;
        public static final int emoji_container_view = 2131493285;
        public static final int emoji_popup_layout = 2131493287;
        public static final int emoji_recent_container_view = 2131493288;
        public static final int item_binder_work_circle_label_employee = 2131493550;
        public static final int label_member_item = 2131493722;
        public static final int layout_expand_text = 2131493735;
        public static final int layout_key_board_panel = 2131493742;
        public static final int layout_nine_pic = 2131493753;
        public static final int layout_work_circle_custom_label_detail_list = 2131493780;
        public static final int nim_emoji_item = 2131493860;
        public static final int nim_emoji_layout = 2131493861;
        public static final int popup_work_circle = 2131493906;
        public static final int popup_work_circle_like_comment = 2131493907;
        public static final int popup_work_circle_select_type = 2131493908;
        public static final int wori_circle_item_comment = 2131494958;
        public static final int work_circle_video_first_frame_view = 2131494959;
        public static final int work_circle_video_preview = 2131494960;
        public static final int workcircle_emoji_bottom_tab_layout = 2131494962;
        public static final int xr_load_more = 2131494966;
        public static final int xr_refresh_view = 2131494967;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_pic_work_circle_head = 2131624043;
        public static final int comment_praise = 2131624095;
        public static final int comment_praise1 = 2131624096;
        public static final int comment_praise2 = 2131624097;
        public static final int emoji_preview_bg_center = 2131624111;
        public static final int emoji_preview_bg_left = 2131624112;
        public static final int emoji_preview_bg_right = 2131624113;
        public static final int icon_add_members = 2131624467;
        public static final int icon_camera_black = 2131624558;
        public static final int icon_camera_white = 2131624559;
        public static final int icon_circle_selectd = 2131624571;
        public static final int icon_circle_unselectd = 2131624572;
        public static final int icon_close_work_circle = 2131624578;
        public static final int icon_default_emoji = 2131624609;
        public static final int icon_react_selectd = 2131624835;
        public static final int icon_react_unselectd = 2131624836;
        public static final int icon_search_chat_history = 2131624854;
        public static final int icon_work_circle_add_media = 2131624981;
        public static final int icon_work_circle_comment = 2131624982;
        public static final int icon_work_circle_comment_dark_blue = 2131624983;
        public static final int icon_work_circle_comment_white = 2131624984;
        public static final int icon_work_circle_delete_white = 2131624985;
        public static final int icon_work_circle_end = 2131624986;
        public static final int icon_work_circle_label_employee_del = 2131624987;
        public static final int icon_work_circle_label_next = 2131624988;
        public static final int icon_work_circle_label_save = 2131624989;
        public static final int icon_work_circle_like_dark_blue = 2131624990;
        public static final int icon_work_circle_like_dark_blue1 = 2131624991;
        public static final int icon_work_circle_like_white = 2131624992;
        public static final int icon_work_circle_message_video_camera = 2131624993;
        public static final int icon_work_circle_messages_black = 2131624994;
        public static final int icon_work_circle_messages_white = 2131624995;
        public static final int icon_work_circle_more = 2131624996;
        public static final int icon_work_circle_new_msg = 2131624997;
        public static final int icon_work_circle_off_shelf = 2131624998;
        public static final int icon_work_circle_picture_preview_delete = 2131624999;
        public static final int icon_work_circle_praise = 2131625000;
        public static final int icon_work_circle_prohibition = 2131625001;
        public static final int icon_work_circle_refresh = 2131625002;
        public static final int icon_work_circle_reply = 2131625003;
        public static final int icon_work_circle_report = 2131625004;
        public static final int icon_work_circle_video_paly = 2131625005;
        public static final int icon_work_circle_visible = 2131625006;
        public static final int icon_work_circle_visible_back = 2131625007;
        public static final int img = 2131625047;
        public static final int iv_add = 2131625151;
        public static final int iv_delete = 2131625152;
        public static final int kye_icon_back = 2131625186;
        public static final int kye_icon_back_white = 2131625187;
        public static final int nim_emoji_del = 2131625240;
        public static final int nim_message_input_bottom_emotion = 2131625243;
        public static final int nim_message_input_bottom_emotion_unenabled = 2131625244;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int cancel_prohibition = 2131820646;
        public static final int cancel_prohibition_success = 2131820647;
        public static final int picture_save_fail = 2131821251;
        public static final int picture_save_to = 2131821253;
        public static final int prohibition = 2131821287;
        public static final int prohibition_success = 2131821288;
        public static final int work_circle_prohibition_prohibited = 2131822652;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityNoActionBarTheme = 2131886081;
        public static final int BaseDialog = 2131886326;
        public static final int PraiseOrCommentAnimationStyle = 2131886428;
        public static final int comment_dialog = 2131887201;
        public static final int dialog = 2131887205;
        public static final int dialog_default_style = 2131887209;
        public static final int input_comment_dialog = 2131887219;

        private style() {
        }
    }

    public static final class styleable {
        public static final int NineGridLayout_image_ratio = 0;
        public static final int NineGridLayout_oneImageHeight = 1;
        public static final int NineGridLayout_oneImageWidth = 2;
        public static final int NineGridLayout_sapcing = 3;
        public static final int RatioImageView_ratio = 0;
        public static final int XRecyclerView_xHeadFootWithEmptyEnabled = 0;
        public static final int XRecyclerView_xIsReverseLayout = 1;
        public static final int XRecyclerView_xLayoutManager = 2;
        public static final int XRecyclerView_xLayoutManagerOrientation = 3;
        public static final int XRecyclerView_xLoadMoreEnabled = 4;
        public static final int XRecyclerView_xRefreshEnabled = 5;
        public static final int XRecyclerView_xSpanCount = 6;
        public static final int[] NineGridLayout;
        public static final int[] RatioImageView;
        public static final int[] XRecyclerView;

        private styleable() {
        }

        static {
            NineGridLayout = new int[]{2130969340, 2130969709, 2130969710, 2130970312};
            RatioImageView = new int[]{2130970248};
            XRecyclerView = new int[]{2130970914, 2130970915, 2130970916, 2130970917, 2130970918, 2130970919, 2130970921};
        }
    }
}
