package com.sysarix.kuasheng.func.album;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int focusview_show = 2130772053;
        public static final int ps_anim_album_dismiss = 2130772096;
        public static final int ps_anim_album_show = 2130772097;
        public static final int ps_anim_alpha_enter = 2130772098;
        public static final int ps_anim_alpha_exit = 2130772099;
        public static final int ps_anim_anticipate_interpolator = 2130772100;
        public static final int ps_anim_down_out = 2130772101;
        public static final int ps_anim_enter = 2130772102;
        public static final int ps_anim_exit = 2130772103;
        public static final int ps_anim_fade_in = 2130772104;
        public static final int ps_anim_fade_out = 2130772105;
        public static final int ps_anim_fall_enter = 2130772106;
        public static final int ps_anim_layout_fall_enter = 2130772107;
        public static final int ps_anim_modal_in = 2130772108;
        public static final int ps_anim_modal_out = 2130772109;
        public static final int ps_anim_overshoot_interpolator = 2130772110;
        public static final int ps_anim_up_in = 2130772111;
        public static final int ucrop_item_animation_fall_down = 2130772131;
        public static final int ucrop_layout_animation_fall_down = 2130772132;
        public static final int ucrop_loader_circle_path = 2130772133;
        public static final int ucrop_loader_circle_scale = 2130772134;

        private anim() {
        }
    }

    public static final class attr {
        public static final int assetName = 2130968683;
        public static final int focusError = 2130969248;
        public static final int focusFocusing = 2130969249;
        public static final int focusSuccess = 2130969250;
        public static final int panEnabled = 2130969733;
        public static final int psBottomNormal = 2130969813;
        public static final int psCorners = 2130969814;
        public static final int psTopNormal = 2130969815;
        public static final int quickScaleEnabled = 2130970227;
        public static final int src = 2130970435;
        public static final int stroke_Width = 2130970525;
        public static final int tileBackgroundColor = 2130970675;
        public static final int ucrop_artv_ratio_title = 2130970790;
        public static final int ucrop_artv_ratio_x = 2130970791;
        public static final int ucrop_artv_ratio_y = 2130970792;
        public static final int ucrop_aspect_ratio_x = 2130970793;
        public static final int ucrop_aspect_ratio_y = 2130970794;
        public static final int ucrop_circle_dimmed_layer = 2130970795;
        public static final int ucrop_dimmed_color = 2130970796;
        public static final int ucrop_frame_color = 2130970797;
        public static final int ucrop_frame_stroke_size = 2130970798;
        public static final int ucrop_grid_color = 2130970799;
        public static final int ucrop_grid_column_count = 2130970800;
        public static final int ucrop_grid_row_count = 2130970801;
        public static final int ucrop_grid_stroke_size = 2130970802;
        public static final int ucrop_show_frame = 2130970803;
        public static final int ucrop_show_grid = 2130970804;
        public static final int ucrop_show_oval_crop_frame = 2130970805;
        public static final int zoomEnabled = 2130970965;

        private attr() {
        }
    }

    public static final class color {
        public static final int bottom_navbar_color = 2131099716;
        public static final int bottom_preview_navbar_color_cc000000 = 2131099719;
        public static final int picture_color_black = 2131100291;
        public static final int ps_color_0077F6 = 2131100308;
        public static final int ps_color_20 = 2131100309;
        public static final int ps_color_20c064 = 2131100310;
        public static final int ps_color_33 = 2131100311;
        public static final int ps_color_394a3e = 2131100312;
        public static final int ps_color_4d = 2131100313;
        public static final int ps_color_4e4d4e = 2131100314;
        public static final int ps_color_529BeA = 2131100315;
        public static final int ps_color_53575e = 2131100316;
        public static final int ps_color_66 = 2131100317;
        public static final int ps_color_70 = 2131100318;
        public static final int ps_color_7972FE = 2131100319;
        public static final int ps_color_80 = 2131100320;
        public static final int ps_color_8D57FC = 2131100321;
        public static final int ps_color_99_black = 2131100322;
        public static final int ps_color_9b = 2131100323;
        public static final int ps_color_E4E4E4 = 2131100324;
        public static final int ps_color_EBEDF5 = 2131100325;
        public static final int ps_color_a83 = 2131100326;
        public static final int ps_color_aab2bd = 2131100327;
        public static final int ps_color_ba3 = 2131100328;
        public static final int ps_color_bd = 2131100329;
        public static final int ps_color_bfe85d = 2131100330;
        public static final int ps_color_black = 2131100331;
        public static final int ps_color_blue = 2131100332;
        public static final int ps_color_e = 2131100333;
        public static final int ps_color_e0ff6100 = 2131100334;
        public static final int ps_color_eb = 2131100335;
        public static final int ps_color_ec = 2131100336;
        public static final int ps_color_ededed = 2131100337;
        public static final int ps_color_f0 = 2131100338;
        public static final int ps_color_f2 = 2131100339;
        public static final int ps_color_f7f7f7 = 2131100340;
        public static final int ps_color_fa = 2131100341;
        public static final int ps_color_fa632d = 2131100342;
        public static final int ps_color_ff572e = 2131100343;
        public static final int ps_color_ffd042 = 2131100344;
        public static final int ps_color_ffe85d = 2131100345;
        public static final int ps_color_grey = 2131100346;
        public static final int ps_color_grey_3e = 2131100347;
        public static final int ps_color_half_grey = 2131100348;
        public static final int ps_color_half_white = 2131100349;
        public static final int ps_color_light_grey = 2131100350;
        public static final int ps_color_transparent = 2131100351;
        public static final int ps_color_transparent_e0db = 2131100352;
        public static final int ps_color_transparent_white = 2131100353;
        public static final int ps_color_white = 2131100354;
        public static final int ucrop_color_20 = 2131100497;
        public static final int ucrop_color_80 = 2131100498;
        public static final int ucrop_color_active_aspect_ratio = 2131100499;
        public static final int ucrop_color_active_controls_color = 2131100500;
        public static final int ucrop_color_black = 2131100501;
        public static final int ucrop_color_blaze_orange = 2131100502;
        public static final int ucrop_color_crop_background = 2131100503;
        public static final int ucrop_color_default_crop_frame = 2131100504;
        public static final int ucrop_color_default_crop_grid = 2131100505;
        public static final int ucrop_color_default_dimmed = 2131100506;
        public static final int ucrop_color_default_logo = 2131100507;
        public static final int ucrop_color_divider_line = 2131100508;
        public static final int ucrop_color_ebony_clay = 2131100509;
        public static final int ucrop_color_heather = 2131100510;
        public static final int ucrop_color_inactive_aspect_ratio = 2131100511;
        public static final int ucrop_color_inactive_controls_color = 2131100512;
        public static final int ucrop_color_progress_wheel_line = 2131100513;
        public static final int ucrop_color_statusbar = 2131100514;
        public static final int ucrop_color_toolbar = 2131100515;
        public static final int ucrop_color_toolbar_widget = 2131100516;
        public static final int ucrop_color_white = 2131100517;
        public static final int ucrop_color_widget = 2131100518;
        public static final int ucrop_color_widget_active = 2131100519;
        public static final int ucrop_color_widget_background = 2131100520;
        public static final int ucrop_color_widget_rotate_angle = 2131100521;
        public static final int ucrop_color_widget_rotate_mid_line = 2131100522;
        public static final int ucrop_color_widget_text = 2131100523;
        public static final int ucrop_scale_text_view_selector = 2131100524;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ucrop_default_crop_frame_stoke_width = 2131166179;
        public static final int ucrop_default_crop_grid_stoke_width = 2131166180;
        public static final int ucrop_default_crop_logo_size = 2131166181;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 2131166182;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 2131166183;
        public static final int ucrop_default_crop_rect_min_size = 2131166184;
        public static final int ucrop_height_crop_aspect_ratio_text = 2131166185;
        public static final int ucrop_height_divider_shadow = 2131166186;
        public static final int ucrop_height_horizontal_wheel_progress_line = 2131166187;
        public static final int ucrop_height_wrapper_controls = 2131166188;
        public static final int ucrop_height_wrapper_states = 2131166189;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 2131166190;
        public static final int ucrop_margin_top_controls_text = 2131166191;
        public static final int ucrop_margin_top_widget_text = 2131166192;
        public static final int ucrop_padding_crop_frame = 2131166193;
        public static final int ucrop_progress_size = 2131166194;
        public static final int ucrop_size_dot_scale_text_view = 2131166195;
        public static final int ucrop_size_wrapper_rotate_button = 2131166196;
        public static final int ucrop_text_size_controls_text = 2131166197;
        public static final int ucrop_text_size_widget_text = 2131166198;
        public static final int ucrop_width_horizontal_wheel_progress_line = 2131166199;
        public static final int ucrop_width_middle_wheel_progress_line = 2131166200;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int focus_failed = 2131231190;
        public static final int focus_focused = 2131231191;
        public static final int focus_focusing = 2131231192;
        public static final int icon_capture_switch = 2131231244;
        public static final int picture_ic_camera = 2131231458;
        public static final int picture_ic_flash_auto = 2131231459;
        public static final int picture_ic_flash_off = 2131231460;
        public static final int picture_ic_flash_on = 2131231461;
        public static final int ps_album_bg = 2131231520;
        public static final int ps_anim_progress = 2131231521;
        public static final int ps_audio_placeholder = 2131231522;
        public static final int ps_blue_num_normal = 2131231523;
        public static final int ps_blue_num_selected = 2131231524;
        public static final int ps_blue_num_selector = 2131231525;
        public static final int ps_btn_left_bottom_selector = 2131231526;
        public static final int ps_btn_left_normal = 2131231527;
        public static final int ps_btn_left_select = 2131231528;
        public static final int ps_btn_right_bottom_selector = 2131231529;
        public static final int ps_btn_right_normal = 2131231530;
        public static final int ps_btn_right_select = 2131231531;
        public static final int ps_btn_selector = 2131231532;
        public static final int ps_cancel_default_bg = 2131231533;
        public static final int ps_checkbox_selector = 2131231534;
        public static final int ps_default_num_oval_normal = 2131231535;
        public static final int ps_default_num_oval_selected = 2131231536;
        public static final int ps_default_num_selector = 2131231537;
        public static final int ps_dialog_loading_bg = 2131231538;
        public static final int ps_dialog_shadow = 2131231539;
        public static final int ps_gif_tag = 2131231540;
        public static final int ps_ic_audio = 2131231541;
        public static final int ps_ic_audio_placeholder = 2131231542;
        public static final int ps_ic_audio_play = 2131231543;
        public static final int ps_ic_audio_play_cover = 2131231544;
        public static final int ps_ic_audio_stop = 2131231545;
        public static final int ps_ic_back = 2131231546;
        public static final int ps_ic_black_back = 2131231547;
        public static final int ps_ic_camera = 2131231548;
        public static final int ps_ic_default_arrow = 2131231549;
        public static final int ps_ic_delete = 2131231550;
        public static final int ps_ic_editor = 2131231551;
        public static final int ps_ic_fast_play = 2131231552;
        public static final int ps_ic_grey_arrow = 2131231553;
        public static final int ps_ic_no_data = 2131231554;
        public static final int ps_ic_normal = 2131231555;
        public static final int ps_ic_normal_back = 2131231556;
        public static final int ps_ic_placeholder = 2131231557;
        public static final int ps_ic_preview_selected = 2131231558;
        public static final int ps_ic_progress = 2131231559;
        public static final int ps_ic_seek_bar_thumb = 2131231560;
        public static final int ps_ic_selected = 2131231561;
        public static final int ps_ic_shadow_bg = 2131231562;
        public static final int ps_ic_slow_audio = 2131231563;
        public static final int ps_ic_trans_1px = 2131231564;
        public static final int ps_ic_video = 2131231565;
        public static final int ps_ic_video_play = 2131231566;
        public static final int ps_image_placeholder = 2131231567;
        public static final int ps_item_select_bg = 2131231568;
        public static final int ps_layer_progress = 2131231569;
        public static final int ps_num_oval = 2131231570;
        public static final int ps_orange_oval = 2131231571;
        public static final int ps_original_checkbox = 2131231572;
        public static final int ps_original_wechat_normal = 2131231573;
        public static final int ps_original_wechat_selected = 2131231574;
        public static final int ps_preview_blue_num_selected = 2131231575;
        public static final int ps_preview_blue_num_selector = 2131231576;
        public static final int ps_preview_checkbox_selector = 2131231577;
        public static final int ps_preview_gallery_bg = 2131231578;
        public static final int ps_preview_gallery_frame = 2131231579;
        public static final int ps_seek_bar_thumb_normal = 2131231580;
        public static final int ps_seek_bar_thumb_pressed = 2131231581;
        public static final int ps_select_complete_bg = 2131231582;
        public static final int ps_select_complete_normal_bg = 2131231583;
        public static final int ps_transparent_space = 2131231584;
        public static final int ps_view_normal = 2131231585;
        public static final int ps_view_press = 2131231586;
        public static final int ucrop_crop = 2131232038;
        public static final int ucrop_gallery_bg = 2131232039;
        public static final int ucrop_gallery_current = 2131232040;
        public static final int ucrop_ic_angle = 2131232041;
        public static final int ucrop_ic_crop = 2131232042;
        public static final int ucrop_ic_crop_unselected = 2131232043;
        public static final int ucrop_ic_cross = 2131232044;
        public static final int ucrop_ic_done = 2131232045;
        public static final int ucrop_ic_next = 2131232046;
        public static final int ucrop_ic_reset = 2131232047;
        public static final int ucrop_ic_rotate = 2131232048;
        public static final int ucrop_ic_rotate_unselected = 2131232049;
        public static final int ucrop_ic_scale = 2131232050;
        public static final int ucrop_ic_scale_unselected = 2131232051;
        public static final int ucrop_rotate = 2131232052;
        public static final int ucrop_scale = 2131232053;
        public static final int ucrop_shadow_upside = 2131232054;
        public static final int ucrop_vector_ic_crop = 2131232055;
        public static final int ucrop_vector_loader = 2131232056;
        public static final int ucrop_vector_loader_animated = 2131232057;
        public static final int ucrop_wrapper_controls_shape = 2131232058;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_line = 2131296644;
        public static final int bottom_nar_bar = 2131296645;
        public static final int btnCheck = 2131296689;
        public static final int btnOk = 2131296736;
        public static final int btn_cancel = 2131296796;
        public static final int btn_commit = 2131296799;
        public static final int cameraPreviewView = 2131296901;
        public static final int capture_layout = 2131296929;
        public static final int cb_original = 2131296983;
        public static final int controls_shadow = 2131297308;
        public static final int controls_wrapper = 2131297309;
        public static final int cover_preview = 2131297336;
        public static final int cover_preview_bg = 2131297337;
        public static final int first_image = 2131297758;
        public static final int focus_view = 2131297852;
        public static final int folder_list = 2131297854;
        public static final int fragment_container = 2131297868;
        public static final int image_flash = 2131298136;
        public static final int image_switch = 2131298143;
        public static final int image_view_crop = 2131298146;
        public static final int image_view_logo = 2131298147;
        public static final int image_view_state_aspect_ratio = 2131298148;
        public static final int image_view_state_rotate = 2131298149;
        public static final int image_view_state_scale = 2131298150;
        public static final int ivEditor = 2131298448;
        public static final int ivImage = 2131298490;
        public static final int ivPicture = 2131298547;
        public static final int ivPlay = 2131298548;
        public static final int ivPreview = 2131298552;
        public static final int iv_photo = 2131298750;
        public static final int iv_play_back = 2131298756;
        public static final int iv_play_fast = 2131298757;
        public static final int iv_play_video = 2131298758;
        public static final int layout_aspect_ratio = 2131299013;
        public static final int layout_rotate_wheel = 2131299098;
        public static final int layout_scale_wheel = 2131299100;
        public static final int ll_play_menu = 2131299456;
        public static final int loading = 2131299514;
        public static final int magical = 2131299579;
        public static final int menu_crop = 2131299720;
        public static final int menu_loader = 2131299723;
        public static final int music_seek_bar = 2131299885;
        public static final int preview_image = 2131300125;
        public static final int progress = 2131300167;
        public static final int ps_complete_select = 2131300187;
        public static final int ps_iv_arrow = 2131300188;
        public static final int ps_iv_delete = 2131300189;
        public static final int ps_iv_left_back = 2131300190;
        public static final int ps_rl_album_bg = 2131300191;
        public static final int ps_rl_album_click = 2131300192;
        public static final int ps_tv_cancel = 2131300193;
        public static final int ps_tv_complete = 2131300194;
        public static final int ps_tv_editor = 2131300195;
        public static final int ps_tv_photo = 2131300196;
        public static final int ps_tv_preview = 2131300197;
        public static final int ps_tv_select_num = 2131300198;
        public static final int ps_tv_selected = 2131300199;
        public static final int ps_tv_selected_word = 2131300200;
        public static final int ps_tv_title = 2131300201;
        public static final int ps_tv_video = 2131300202;
        public static final int recycler = 2131300331;
        public static final int recycler_gallery = 2131300334;
        public static final int rl_title_bar = 2131300545;
        public static final int rootView = 2131300578;
        public static final int rootViewBg = 2131300579;
        public static final int rotate_scroll_wheel = 2131300585;
        public static final int round_group = 2131300587;
        public static final int scale_scroll_wheel = 2131300726;
        public static final int select_click_area = 2131300852;
        public static final int state_aspect_ratio = 2131301007;
        public static final int state_rotate = 2131301024;
        public static final int state_scale = 2131301025;
        public static final int support_container = 2131301122;
        public static final int text_view_crop = 2131301267;
        public static final int text_view_rotate = 2131301268;
        public static final int text_view_scale = 2131301269;
        public static final int title_bar = 2131301330;
        public static final int title_bar_line = 2131301333;
        public static final int toolbar = 2131301367;
        public static final int toolbar_title = 2131301372;
        public static final int top_line = 2131301391;
        public static final int top_status_bar = 2131301392;
        public static final int tvCamera = 2131301501;
        public static final int tvCheck = 2131301514;
        public static final int tvComplete = 2131301531;
        public static final int tvTitle = 2131302079;
        public static final int tv_audio_name = 2131302156;
        public static final int tv_content = 2131302224;
        public static final int tv_current_data_time = 2131302232;
        public static final int tv_current_time = 2131302233;
        public static final int tv_data_empty = 2131302236;
        public static final int tv_duration = 2131302262;
        public static final int tv_folder_name = 2131302304;
        public static final int tv_media_tag = 2131302386;
        public static final int tv_select_tag = 2131302486;
        public static final int tv_total_duration = 2131302558;
        public static final int ucrop = 2131302650;
        public static final int ucrop_frame = 2131302651;
        public static final int ucrop_multiple = 2131302652;
        public static final int ucrop_photobox = 2131302653;
        public static final int video_line = 2131302832;
        public static final int video_play_preview = 2131302835;
        public static final int viewBorder = 2131302843;
        public static final int view_current_select = 2131302881;
        public static final int view_overlay = 2131302893;
        public static final int wrapper_controls = 2131303099;
        public static final int wrapper_reset_rotate = 2131303100;
        public static final int wrapper_rotate_by_angle = 2131303101;
        public static final int wrapper_states = 2131303102;

        private id() {
        }
    }

    public static final class integer {
        public static final int ucrop_progress_loading_anim_time = 2131361822;

        private integer() {
        }
    }

    public static final class layout {
        public static final int picture_camera_view = 2131493894;
        public static final int ps_activity_container = 2131493933;
        public static final int ps_album_folder_item = 2131493934;
        public static final int ps_alert_dialog = 2131493935;
        public static final int ps_bottom_nav_bar = 2131493936;
        public static final int ps_common_dialog = 2131493937;
        public static final int ps_complete_selected_layout = 2131493938;
        public static final int ps_custom_preview_image = 2131493939;
        public static final int ps_dialog_camera_selected = 2131493940;
        public static final int ps_empty = 2131493941;
        public static final int ps_fragment_preview = 2131493942;
        public static final int ps_fragment_selector = 2131493943;
        public static final int ps_fragment_simple_preview = 2131493944;
        public static final int ps_item_grid_audio = 2131493945;
        public static final int ps_item_grid_camera = 2131493946;
        public static final int ps_item_grid_image = 2131493947;
        public static final int ps_item_grid_video = 2131493948;
        public static final int ps_preview_audio = 2131493949;
        public static final int ps_preview_gallery_item = 2131493950;
        public static final int ps_preview_image = 2131493951;
        public static final int ps_preview_video = 2131493952;
        public static final int ps_remind_dialog = 2131493953;
        public static final int ps_title_bar = 2131493954;
        public static final int ps_window_folder = 2131493955;
        public static final int ucrop_activity_multiple = 2131494037;
        public static final int ucrop_activity_photobox = 2131494038;
        public static final int ucrop_aspect_ratio = 2131494039;
        public static final int ucrop_controls = 2131494040;
        public static final int ucrop_fragment_photobox = 2131494041;
        public static final int ucrop_gallery_adapter_item = 2131494042;
        public static final int ucrop_layout_rotate_wheel = 2131494043;
        public static final int ucrop_layout_scale_wheel = 2131494044;
        public static final int ucrop_view = 2131494045;

        private layout() {
        }
    }

    public static final class menu {
        public static final int ucrop_menu_activity = 2131558403;

        private menu() {
        }
    }

    public static final class raw {
        public static final int ps_click_music = 2131755032;

        private raw() {
        }
    }

    public static final class string {
        public static final int picture_photo_camera2 = 2131821232;
        public static final int picture_photo_pictures2 = 2131821234;
        public static final int picture_photo_recording2 = 2131821236;
        public static final int picture_recording_time_is_short = 2131821248;
        public static final int ps_all_audio = 2131821290;
        public static final int ps_audio = 2131821291;
        public static final int ps_audio_empty = 2131821292;
        public static final int ps_audio_error = 2131821293;
        public static final int ps_camera = 2131821294;
        public static final int ps_camera_roll = 2131821295;
        public static final int ps_camera_roll_num = 2131821296;
        public static final int ps_cancel = 2131821297;
        public static final int ps_choose_limit_seconds = 2131821298;
        public static final int ps_choose_max_seconds = 2131821299;
        public static final int ps_choose_min_seconds = 2131821300;
        public static final int ps_completed = 2131821301;
        public static final int ps_confirm = 2131821302;
        public static final int ps_current_month = 2131821303;
        public static final int ps_current_week = 2131821304;
        public static final int ps_data_exception = 2131821305;
        public static final int ps_data_null = 2131821306;
        public static final int ps_default_original_image = 2131821307;
        public static final int ps_done = 2131821308;
        public static final int ps_done_front_num = 2131821309;
        public static final int ps_editor = 2131821310;
        public static final int ps_empty = 2131821311;
        public static final int ps_empty_audio_title = 2131821312;
        public static final int ps_empty_title = 2131821313;
        public static final int ps_error = 2131821314;
        public static final int ps_gif_tag = 2131821315;
        public static final int ps_go_setting = 2131821316;
        public static final int ps_jurisdiction = 2131821317;
        public static final int ps_know = 2131821318;
        public static final int ps_long_chart = 2131821319;
        public static final int ps_message_audio_max_num = 2131821320;
        public static final int ps_message_max_num = 2131821321;
        public static final int ps_message_video_max_num = 2131821322;
        public static final int ps_min_audio_num = 2131821323;
        public static final int ps_min_img_num = 2131821324;
        public static final int ps_min_video_num = 2131821325;
        public static final int ps_not_crop_data = 2131821326;
        public static final int ps_original_image = 2131821327;
        public static final int ps_pause_audio = 2131821328;
        public static final int ps_photograph = 2131821329;
        public static final int ps_play_audio = 2131821330;
        public static final int ps_please = 2131821331;
        public static final int ps_please_select = 2131821332;
        public static final int ps_preview = 2131821333;
        public static final int ps_preview_image_num = 2131821334;
        public static final int ps_preview_num = 2131821335;
        public static final int ps_prompt = 2131821336;
        public static final int ps_prompt_audio_content = 2131821337;
        public static final int ps_prompt_image_content = 2131821338;
        public static final int ps_prompt_video_content = 2131821339;
        public static final int ps_quit_audio = 2131821340;
        public static final int ps_record_video = 2131821341;
        public static final int ps_rule = 2131821342;
        public static final int ps_save_audio_error = 2131821343;
        public static final int ps_save_image_error = 2131821344;
        public static final int ps_save_success = 2131821345;
        public static final int ps_save_video_error = 2131821346;
        public static final int ps_select = 2131821347;
        public static final int ps_select_audio_max_second = 2131821348;
        public static final int ps_select_audio_min_second = 2131821349;
        public static final int ps_select_max_size = 2131821350;
        public static final int ps_select_min_size = 2131821351;
        public static final int ps_select_no_support = 2131821352;
        public static final int ps_select_video_max_second = 2131821353;
        public static final int ps_select_video_min_second = 2131821354;
        public static final int ps_send = 2131821355;
        public static final int ps_send_num = 2131821356;
        public static final int ps_stop_audio = 2131821357;
        public static final int ps_take_picture = 2131821358;
        public static final int ps_tape = 2131821359;
        public static final int ps_use_camera = 2131821360;
        public static final int ps_use_sound = 2131821361;
        public static final int ps_video_error = 2131821362;
        public static final int ps_video_toast = 2131821363;
        public static final int ps_warning = 2131821364;
        public static final int ps_webp_tag = 2131821365;
        public static final int ucrop_crop = 2131821832;
        public static final int ucrop_error_input_data_is_absent = 2131821833;
        public static final int ucrop_gif_tag = 2131821834;
        public static final int ucrop_label_edit_photo = 2131821835;
        public static final int ucrop_label_original = 2131821836;
        public static final int ucrop_menu_crop = 2131821837;
        public static final int ucrop_mutate_exception_hint = 2131821838;
        public static final int ucrop_not_crop = 2131821839;
        public static final int ucrop_rotate = 2131821840;
        public static final int ucrop_scale = 2131821841;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Theme_NoActionBar = 2131886201;
        public static final int Picture_Theme_AlertDialog = 2131886406;
        public static final int Picture_Theme_Dialog = 2131886407;
        public static final int Picture_Theme_Dialog_AudioStyle = 2131886408;
        public static final int Picture_Theme_Translucent = 2131886409;
        public static final int PictureThemeDialogFragmentAnim = 2131886410;
        public static final int PictureThemeDialogWindowStyle = 2131886411;
        public static final int PictureThemeWindowStyle = 2131886412;
        public static final int ucrop_ImageViewWidgetIcon = 2131887229;
        public static final int ucrop_TextViewCropAspectRatio = 2131887230;
        public static final int ucrop_TextViewWidget = 2131887231;
        public static final int ucrop_TextViewWidgetText = 2131887232;
        public static final int ucrop_WrapperIconState = 2131887233;
        public static final int ucrop_WrapperRotateButton = 2131887234;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FocusImageView = {2130969248, 2130969249, 2130969250};
        public static final int FocusImageView_focusError = 0;
        public static final int FocusImageView_focusFocusing = 1;
        public static final int FocusImageView_focusSuccess = 2;
        public static final int[] PictureLongScaleImageView = {2130968683, 2130969733, 2130970227, 2130970435, 2130970675, 2130970965};
        public static final int PictureLongScaleImageView_assetName = 0;
        public static final int PictureLongScaleImageView_panEnabled = 1;
        public static final int PictureLongScaleImageView_quickScaleEnabled = 2;
        public static final int PictureLongScaleImageView_src = 3;
        public static final int PictureLongScaleImageView_tileBackgroundColor = 4;
        public static final int PictureLongScaleImageView_zoomEnabled = 5;
        public static final int[] PictureMediumBoldTextView = {2130970525};
        public static final int PictureMediumBoldTextView_stroke_Width = 0;
        public static final int[] PictureRoundCornerRelativeLayout = {2130969813, 2130969814, 2130969815};
        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 0;
        public static final int PictureRoundCornerRelativeLayout_psCorners = 1;
        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 2;
        public static final int[] ucrop_AspectRatioTextView = {2130970790, 2130970791, 2130970792};
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static final int[] ucrop_UCropView = {2130970793, 2130970794, 2130970795, 2130970796, 2130970797, 2130970798, 2130970799, 2130970800, 2130970801, 2130970802, 2130970803, 2130970804, 2130970805};
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static final int ucrop_UCropView_ucrop_frame_color = 4;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static final int ucrop_UCropView_ucrop_grid_color = 6;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static final int ucrop_UCropView_ucrop_show_frame = 10;
        public static final int ucrop_UCropView_ucrop_show_grid = 11;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int ps_file_paths = 2132082695;

        private xml() {
        }
    }
}
