package com.sysarix.kuasheng.my;

public final class R {

    public static final class attr {
        public static final int ios = 2130969365;
        public static final int leftSwipe = 2130969502;
        public static final int swipeEnable = 2130970545;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_03050d = 2131099763;
        public static final int color_181818 = 2131099769;
        public static final int color_3AB53F = 2131099782;
        public static final int color_4D9DFF = 2131099784;
        public static final int color_5D55FF = 2131099788;
        public static final int color_7972FE = 2131099799;
        public static final int color_7f7f7f = 2131099805;
        public static final int color_B0B3BF = 2131099825;
        public static final int color_F2B830 = 2131099836;
        public static final int color_F3F4F6 = 2131099838;
        public static final int color_F5721B = 2131099839;
        public static final int color_ededed = 2131099893;
        public static final int color_gray_d9d9d9 = 2131099933;
        public static final int content_text_7_color = 2131099964;
        public static final int text_highlight_color = 2131100477;
        public static final int white = 2131100570;

        private color() {
        }
    }

    public static final class drawable {
        public static final int better_list_item_default_selecter = 2131230839;
        public static final int bg_bottom_dialog_top = 2131230872;
        public static final int bg_bottom_dialog_top_radius = 2131230877;
        public static final int bg_group_list_view_header = 2131230917;
        public static final int bg_input_send = 2131230922;
        public static final int bg_post_comment_send_btn = 2131230952;
        public static final int icon_juhua_loading = 2131231261;
        public static final int icon_mine_storage_progress_30 = 2131231272;
        public static final int item_work_status_selector = 2131231337;
        public static final int list_item_default_selecter = 2131231356;
        public static final int list_item_selecter = 2131231357;
        public static final int loading_juhua = 2131231365;
        public static final int my_fragment_metal_label_round_corner_bg = 2131231399;
        public static final int radius_gray_bg = 2131231622;
        public static final int selector_btn_clear = 2131231690;
        public static final int selector_btn_clear_all = 2131231691;
        public static final int selector_btn_clear_manager = 2131231692;
        public static final int selector_btn_clear_text_color = 2131231693;
        public static final int selector_checked_clear = 2131231710;
        public static final int selector_enable_text_color = 2131231730;
        public static final int shape_rad10_00000000_ff7972ef = 2131231916;
        public static final int shape_rad10_26ffffff_80ffffff = 2131231917;
        public static final int shape_rad14_26ffffff_80ffffff = 2131231919;
        public static final int shape_rad14__9ab0b3bf = 2131231920;
        public static final int shape_rad14__9aff6667 = 2131231921;
        public static final int shape_rad14__9aff9300 = 2131231922;
        public static final int shape_rad14_fff4f4fa = 2131231923;
        public static final int shape_rad14_ffffeaea = 2131231924;
        public static final int shape_rad14_fffff3e3 = 2131231925;
        public static final int shape_rad15_9a00000 = 2131231926;
        public static final int shape_rad6_7972fe_000000 = 2131231929;
        public static final int shape_rad8_b300000 = 2131231931;
        public static final int time_picker_selecter = 2131231999;

        private drawable() {
        }
    }

    public static final class id {
        public static final int about_list = 2131296296;
        public static final int action_bar = 2131296358;
        public static final int backgroundView = 2131296560;
        public static final int bk_iv = 2131296588;
        public static final int btnCancel = 2131296687;
        public static final int btnSubmit = 2131296772;
        public static final int btn_app_reset = 2131296791;
        public static final int btn_replace = 2131296838;
        public static final int btn_switch = 2131296850;
        public static final int btn_upload_data = 2131296856;
        public static final int cancel = 2131296904;
        public static final int cancelTv = 2131296906;
        public static final int card_head_img = 2131296935;
        public static final int cb_all_select = 2131296977;
        public static final int cb_auto_response_toggle = 2131296978;
        public static final int cb_file_select = 2131296980;
        public static final int cb_pic_select = 2131296984;
        public static final int cb_video_select = 2131296987;
        public static final int ck_default = 2131297061;
        public static final int ck_local = 2131297062;
        public static final int clientName = 2131297175;
        public static final int common_setting = 2131297222;
        public static final int constraintLayout = 2131297236;
        public static final int container = 2131297254;
        public static final int content = 2131297273;
        public static final int contentFL = 2131297276;
        public static final int contentParent = 2131297281;
        public static final int contentRoot = 2131297283;
        public static final int content_ll = 2131297294;
        public static final int del_tv = 2131297385;
        public static final int departmentName = 2131297392;
        public static final int edit_tv = 2131297559;
        public static final int emoji_view_normal = 2131297584;
        public static final int employeeMetalCount = 2131297591;
        public static final int employeeMetalCountParent = 2131297592;
        public static final int employeeName = 2131297593;
        public static final int employeeNameParent = 2131297594;
        public static final int empty_view = 2131297606;
        public static final int environName = 2131297633;
        public static final int environmentTopBar = 2131297634;
        public static final int et_area_number = 2131297686;
        public static final int et_auto_response_edit = 2131297688;
        public static final int et_number = 2131297695;
        public static final int flContainer = 2131297771;
        public static final int fl_cache_chat_file_size = 2131297806;
        public static final int fl_cache_other_size = 2131297807;
        public static final int fl_cache_work_size = 2131297808;
        public static final int fl_head_view = 2131297819;
        public static final int forbiddenAndOnlineTime = 2131297859;
        public static final int full_line = 2131297896;
        public static final int get_pic = 2131297903;
        public static final int group_list = 2131297925;
        public static final int gvList = 2131297954;
        public static final int headView = 2131297981;
        public static final int head_layout = 2131297985;
        public static final int iconIv = 2131298076;
        public static final int iconLocationArrowRight = 2131298077;
        public static final int imageView = 2131298125;
        public static final int imageView_state = 2131298127;
        public static final int imgSelIcon = 2131298165;
        public static final int info_edittext = 2131298272;
        public static final int info_text = 2131298273;
        public static final int itemVerify = 2131298332;
        public static final int item_desc = 2131298333;
        public static final int item_disturb = 2131298334;
        public static final int item_face_type = 2131298335;
        public static final int item_head = 2131298338;
        public static final int item_switch_btn = 2131298358;
        public static final int item_title = 2131298361;
        public static final int item_title_star = 2131298363;
        public static final int item_to_notify = 2131298364;
        public static final int item_urge = 2131298366;
        public static final int ivAdd = 2131298373;
        public static final int ivCode = 2131298432;
        public static final int ivMetalEmpty = 2131298520;
        public static final int ivMetalLabel = 2131298521;
        public static final int ivStatusCheckIcon = 2131298604;
        public static final int ivWifi = 2131298629;
        public static final int ivWifiAndFlow = 2131298630;
        public static final int iv_auto_response = 2131298648;
        public static final int iv_auto_response_edit_emoji = 2131298649;
        public static final int iv_close = 2131298663;
        public static final int iv_edit = 2131298682;
        public static final int iv_file = 2131298696;
        public static final int iv_normal_edit_emoji = 2131298741;
        public static final int iv_pic_file = 2131298752;
        public static final int iv_qrcode = 2131298763;
        public static final int iv_right = 2131298778;
        public static final int iv_scan_icon = 2131298783;
        public static final int iv_video_file = 2131298832;
        public static final int layoutAdd = 2131298931;
        public static final int layoutAutoResponse = 2131298932;
        public static final int layoutDirect = 2131298947;
        public static final int layoutEmotion = 2131298951;
        public static final int layoutPosition = 2131298982;
        public static final int layout_change = 2131299023;
        public static final int layout_container = 2131299030;
        public static final int layout_file = 2131299050;
        public static final int layout_not_disturb = 2131299088;
        public static final int layout_pics = 2131299091;
        public static final int layout_right = 2131299096;
        public static final int layout_video = 2131299134;
        public static final int line = 2131299171;
        public static final int lineVerify = 2131299177;
        public static final int llShareLink = 2131299359;
        public static final int llShareWechat = 2131299360;
        public static final int llShareWorker = 2131299361;
        public static final int ll_auto_response = 2131299405;
        public static final int ll_info = 2131299436;
        public static final int ll_item = 2131299439;
        public static final int ll_location = 2131299443;
        public static final int ll_my_score = 2131299448;
        public static final int ll_root = 2131299462;
        public static final int ll_show_more_location = 2131299471;
        public static final int mImageHead = 2131299559;
        public static final int magicIndicator = 2131299578;
        public static final int margin_line = 2131299588;
        public static final int metalHeadFrame = 2131299779;
        public static final int metalLabelIconParent = 2131299781;
        public static final int moreEdit = 2131299826;
        public static final int name_layout = 2131299895;
        public static final int normalNotify = 2131299961;
        public static final int notDisturbs = 2131299963;
        public static final int notifyDetailLl = 2131299982;
        public static final int opt = 2131300004;
        public static final int phone_layout = 2131300072;
        public static final int position = 2131300116;
        public static final int positionName = 2131300117;
        public static final int progress_chat_file = 2131300172;
        public static final int progress_other = 2131300176;
        public static final int progress_work = 2131300178;
        public static final int recyclerView = 2131300332;
        public static final int remark_layout = 2131300367;
        public static final int responsibilitie_layout = 2131300379;
        public static final int rlDownLoadType = 2131300462;
        public static final int rlWifi = 2131300513;
        public static final int rlWifiAndFlow = 2131300514;
        public static final int rl_Center = 2131300515;
        public static final int rl_content = 2131300521;
        public static final int rl_root = 2131300537;
        public static final int root = 2131300564;
        public static final int rootLL = 2131300572;
        public static final int rv = 2131300602;
        public static final int rvEnvironment = 2131300616;
        public static final int rvStatusList = 2131300653;
        public static final int rv_auto_response = 2131300666;
        public static final int score_view = 2131300766;
        public static final int scrollView = 2131300780;
        public static final int selItemContent = 2131300841;
        public static final int signature_layout = 2131300912;
        public static final int site_layout = 2131300926;
        public static final int six_layout = 2131300927;
        public static final int sort_number_layout = 2131300948;
        public static final int specialNotify = 2131300957;
        public static final int swipeMenuLayout = 2131301134;
        public static final int switchLayout = 2131301142;
        public static final int take_pic = 2131301194;
        public static final int test_btn = 2131301217;
        public static final int text = 2131301223;
        public static final int textView = 2131301239;
        public static final int textView2 = 2131301240;
        public static final int textView_effect = 2131301243;
        public static final int textView_end_time = 2131301244;
        public static final int textView_name = 2131301245;
        public static final int textView_start_time = 2131301246;
        public static final int textView_type = 2131301248;
        public static final int titleBar = 2131301309;
        public static final int titleTv = 2131301320;
        public static final int title_tv = 2131301345;
        public static final int total_progress = 2131301399;
        public static final int tvAdd = 2131301423;
        public static final int tvCancel = 2131301502;
        public static final int tvDownloadType = 2131301593;
        public static final int tvItemMain = 2131301701;
        public static final int tvJobNumber = 2131301706;
        public static final int tvProtocol = 2131301915;
        public static final int tvSub = 2131302053;
        public static final int tvSubTitle = 2131302056;
        public static final int tvTitle = 2131302079;
        public static final int tvVersion = 2131302111;
        public static final int tvWorkStatus = 2131302132;
        public static final int tv_all_del = 2131302144;
        public static final int tv_all_file = 2131302145;
        public static final int tv_all_size = 2131302147;
        public static final int tv_auto_response = 2131302160;
        public static final int tv_auto_response_add = 2131302161;
        public static final int tv_auto_response_edit_num = 2131302162;
        public static final int tv_cache_chat_file = 2131302170;
        public static final int tv_cache_chat_file_manager = 2131302171;
        public static final int tv_cache_chat_file_size = 2131302172;
        public static final int tv_cache_chat_file_tip = 2131302173;
        public static final int tv_cache_other = 2131302174;
        public static final int tv_cache_other_clear = 2131302175;
        public static final int tv_cache_other_size = 2131302176;
        public static final int tv_cache_other_tip = 2131302177;
        public static final int tv_cache_size = 2131302178;
        public static final int tv_cache_tip = 2131302179;
        public static final int tv_cache_work = 2131302180;
        public static final int tv_cache_work_clear = 2131302181;
        public static final int tv_cache_work_size = 2131302182;
        public static final int tv_cache_work_tip = 2131302183;
        public static final int tv_change = 2131302202;
        public static final int tv_clear = 2131302204;
        public static final int tv_content = 2131302224;
        public static final int tv_file = 2131302295;
        public static final int tv_file_size = 2131302300;
        public static final int tv_item_tips = 2131302342;
        public static final int tv_label = 2131302347;
        public static final int tv_location = 2131302369;
        public static final int tv_location_name = 2131302371;
        public static final int tv_my_score_label = 2131302395;
        public static final int tv_pic_file = 2131302429;
        public static final int tv_pic_file_size = 2131302430;
        public static final int tv_quick_phrases = 2131302442;
        public static final int tv_right = 2131302466;
        public static final int tv_system_notify_close_tips = 2131302517;
        public static final int tv_tip = 2131302538;
        public static final int tv_title = 2131302544;
        public static final int tv_video_file = 2131302586;
        public static final int tv_video_file_size = 2131302587;
        public static final int viewLine = 2131302851;
        public static final int viewPagerEnviron = 2131302860;
        public static final int viewTop = 2131302870;
        public static final int view_divider = 2131302882;
        public static final int view_divider_bottom2 = 2131302883;
        public static final int view_work_status = 2131302908;
        public static final int workStatusIcon = 2131303089;
        public static final int zoom_img_scroll_view = 2131303112;

        private id() {
        }
    }

    private R() {
    }

    public static final class anim {
        public static final int picture_anim_down_out = 2130772080;
        public static final int picture_anim_up_in = 2130772088;
        public static final int pop_out_left_to_right = 2130772092;

        private anim() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131492905;
        public static final int activity_auto_download_setting = 2131492923;
        public static final int activity_auto_response_edit = 2131492924;
        public static final int activity_auxiliary_function = 2131492925;
        public static final int activity_common_setting = 2131492948;
        public static final int activity_disturb_condition = 2131492968;
        public static final int activity_environment = 2131492972;
        public static final int activity_environment_change = 2131492973;
        public static final int activity_norml_edit = 2131493039;
        public static final int activity_notify_setting = 2131493040;
        public static final int activity_quick_phrases = 2131493058;
        public static final int activity_show_head_image = 2131493072;
        public static final int activity_storage_chatfile_manager = 2131493076;
        public static final int activity_storage_manager = 2131493077;
        public static final int activity_user_detail = 2131493102;
        public static final int activity_voice_select = 2131493103;
        public static final int activity_work_status_setting = 2131493121;
        public static final int bottom_sheet_dialog_get_pictrue = 2131493144;
        public static final int dialog_item_qrcode = 2131493225;
        public static final int dialog_landline_number = 2131493227;
        public static final int dialog_share_bottom_sheet = 2131493245;
        public static final int dialog_work_status = 2131493263;
        public static final int environment_info_client_name = 2131493294;
        public static final int fragment_about = 2131493304;
        public static final int fragment_auto_response_edit = 2131493317;
        public static final int fragment_auxiliary_function = 2131493318;
        public static final int fragment_common_setting = 2131493334;
        public static final int fragment_environment_sub_list = 2131493350;
        public static final int fragment_my = 2131493383;
        public static final int fragment_notify_setting = 2131493386;
        public static final int fragment_quick_phrases = 2131493392;
        public static final int fragment_work_status_setting = 2131493447;
        public static final int include_pickerview_topbar_local_hour_minute = 2131493487;
        public static final int item_auto_response = 2131493501;
        public static final int item_auto_response_edit = 2131493502;
        public static final int item_environment_info_sel = 2131493590;
        public static final int item_key_value_edit = 2131493626;
        public static final int item_key_value_edit2 = 2131493627;
        public static final int item_message_voice = 2131493637;
        public static final int item_notify_label = 2131493640;
        public static final int item_notify_normal = 2131493641;
        public static final int item_option_main_sub = 2131493643;
        public static final int item_quick_phrases = 2131493645;
        public static final int item_self_profile_card_header = 2131493677;
        public static final int item_switch = 2131493688;
        public static final int item_switch2 = 2131493689;
        public static final int item_switch_laboratory = 2131493690;
        public static final int item_switch_laboratory_with_subtext = 2131493691;
        public static final int item_switch_white_bg = 2131493693;
        public static final int item_voice_select = 2131493708;
        public static final int item_work_status_list = 2131493711;
        public static final int layout_complete = 2131493730;
        public static final int layout_msg_sound_effect_dialog = 2131493748;
        public static final int layout_my_fragment_head = 2131493750;
        public static final int my_test_layout = 2131493858;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int arrow_right = 2131623941;
        public static final int comm_setting_icon_undisturb_clock = 2131624094;
        public static final int ic_cache_chat_file = 2131624177;
        public static final int ic_cache_chat_pic = 2131624178;
        public static final int ic_cache_chat_video = 2131624179;
        public static final int ic_check_clear_normal = 2131624188;
        public static final int ic_close_dialog = 2131624191;
        public static final int ic_download_code = 2131624209;
        public static final int ic_metal_entrance_my_center = 2131624257;
        public static final int ic_my_collect = 2131624262;
        public static final int ic_my_email = 2131624263;
        public static final int ic_my_fragment_metal_label_icon = 2131624264;
        public static final int ic_my_kye_fresh = 2131624265;
        public static final int ic_my_kye_red_packet = 2131624266;
        public static final int ic_my_kye_wiki = 2131624267;
        public static final int ic_my_market = 2131624268;
        public static final int ic_my_online_time = 2131624269;
        public static final int ic_my_products = 2131624270;
        public static final int ic_my_setting = 2131624271;
        public static final int ic_my_work_circle = 2131624272;
        public static final int ic_quick_phrases_add = 2131624330;
        public static final int ic_quick_phrases_add_gray = 2131624331;
        public static final int ic_scan_icon = 2131624338;
        public static final int ico_my_edit = 2131624457;
        public static final int icon_arrow_right = 2131624478;
        public static final int icon_check_clear_disable = 2131624563;
        public static final int icon_check_clear_selected = 2131624564;
        public static final int icon_check_hock = 2131624565;
        public static final int icon_close_qr_code = 2131624576;
        public static final int icon_drag = 2131624620;
        public static final int icon_ks_download_two_code = 2131624684;
        public static final int icon_location_my = 2131624698;
        public static final int icon_no_limit_off = 2131624790;
        public static final int icon_no_limit_on = 2131624791;
        public static final int icon_share_coworker = 2131624899;
        public static final int icon_share_link = 2131624901;
        public static final int icon_share_wechat = 2131624908;
        public static final int kye_email_enter = 2131625181;
        public static final int kye_icon_my_all_in = 2131625189;
        public static final int kye_icon_my_fragment_collect = 2131625190;
        public static final int kye_icon_my_fragment_setting = 2131625191;
        public static final int kye_icon_online_time = 2131625193;
        public static final int kye_icon_user_info_card_job_name = 2131625196;
        public static final int kye_icon_user_info_card_organization = 2131625197;
        public static final int kye_mall = 2131625199;
        public static final int list_next = 2131625202;
        public static final int my_card_bg = 2131625224;
        public static final int my_card_bg2 = 2131625225;
        public static final int my_module_icon_check_hock = 2131625226;
        public static final int nim_contact_checkbox_checked_green20 = 2131625235;
        public static final int nim_contact_checkbox_unchecked20 = 2131625239;
        public static final int nim_message_input_emotion_black = 2131625245;
        public static final int nim_message_input_emotion_gray = 2131625246;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int add_auto_rp = 2131820603;
        public static final int add_auto_rp_tips = 2131820604;
        public static final int app_name = 2131820617;
        public static final int attention_message_tips = 2131820625;
        public static final int back_live_tip = 2131820631;
        public static final int close_voice = 2131820691;
        public static final int common_setting_normal_notify_effect = 2131820723;
        public static final int common_setting_special_notice_type = 2131820724;
        public static final int default_voice = 2131820752;
        public static final int dingling_voice = 2131820773;
        public static final int end_time = 2131820792;
        public static final int kye_laboratory = 2131821009;
        public static final int kye_laboratory_dokit_type = 2131821010;
        public static final int kye_laboratory_face_type = 2131821011;
        public static final int kye_laboratory_task_h5 = 2131821012;
        public static final int kye_laboratory_work_bench = 2131821013;
        public static final int melody_voice = 2131821086;
        public static final int module_my_msg_setting_sient_tips = 2131821109;
        public static final int module_my_system_notify_close_tips = 2131821110;
        public static final int my_about = 2131821151;
        public static final int my_cancel = 2131821152;
        public static final int my_check_version = 2131821153;
        public static final int my_copy_board = 2131821154;
        public static final int my_cur_version = 2131821155;
        public static final int my_privacy = 2131821156;
        public static final int my_share_app = 2131821157;
        public static final int my_share_copy_link = 2131821158;
        public static final int my_share_wechat = 2131821159;
        public static final int my_share_worker = 2131821160;
        public static final int my_version_des = 2131821161;
        public static final int normal_message_voice = 2131821171;
        public static final int not_disturb_all_message = 2131821172;
        public static final int not_disturb_state = 2131821173;
        public static final int notify_new = 2131821175;
        public static final int octave_voice = 2131821176;
        public static final int people_voice = 2131821190;
        public static final int reminde_message_voice = 2131821381;
        public static final int reminder_notify_dialog = 2131821385;
        public static final int reminder_voice = 2131821390;
        public static final int setting_common_setting_title = 2131821455;
        public static final int settings_common_auto_reply = 2131821460;
        public static final int settings_common_auto_reply_des = 2131821461;
        public static final int settings_common_direct_to_message = 2131821462;
        public static final int settings_common_direct_to_message_des = 2131821463;
        public static final int settings_common_storage_cache = 2131821464;
        public static final int settings_common_storage_cache_all = 2131821465;
        public static final int settings_common_storage_cache_all_tip = 2131821466;
        public static final int settings_common_storage_cache_all_wait = 2131821467;
        public static final int settings_common_storage_cache_chatfile = 2131821468;
        public static final int settings_common_storage_cache_chatfile_tip = 2131821469;
        public static final int settings_common_storage_cache_del = 2131821470;
        public static final int settings_common_storage_cache_file = 2131821471;
        public static final int settings_common_storage_cache_pic = 2131821472;
        public static final int settings_common_storage_cache_select_all = 2131821473;
        public static final int settings_common_storage_cache_tip = 2131821474;
        public static final int settings_common_storage_cache_video = 2131821475;
        public static final int settings_common_storage_cache_work = 2131821476;
        public static final int settings_common_storage_cache_work_tip = 2131821477;
        public static final int settings_common_storage_canrelease_room = 2131821478;
        public static final int settings_common_storage_chatfile_manager_tip = 2131821479;
        public static final int settings_common_storage_clear = 2131821480;
        public static final int settings_common_storage_manage = 2131821481;
        public static final int settings_common_storage_manage_clear_tips = 2131821482;
        public static final int settings_common_storage_more = 2131821483;
        public static final int settings_common_verify_friends = 2131821484;
        public static final int settings_common_verify_friends_des = 2131821485;
        public static final int special_message_voice = 2131821493;
        public static final int start_time = 2131821513;
        public static final int urge_message_notify_tips = 2131821889;
        public static final int vibrate_notify = 2131821923;
        public static final int work_message_voice = 2131822653;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimDownToTop = 2131886086;
        public static final int AnimRightToLeft = 2131886087;
        public static final int collect_list_top_horizontal_line_style_type = 2131887200;
        public static final int default_split_split_view_style = 2131887204;
        public static final int dialog_default_style = 2131887209;
        public static final int horizontal_line_style_type3 = 2131887217;

        private style() {
        }
    }

    public static final class styleable {
        public static final int SwipeMenuLayout_contentViewId = 0;
        public static final int SwipeMenuLayout_ios = 1;
        public static final int SwipeMenuLayout_leftSwipe = 2;
        public static final int SwipeMenuLayout_leftViewId = 3;
        public static final int SwipeMenuLayout_rightViewId = 4;
        public static final int SwipeMenuLayout_swipeEnable = 5;
        public static final int[] SwipeMenuLayout = {2130968963, 2130969365, 2130969502, 2130969503, 2130970272, 2130970545};

        private styleable() {
        }
    }
}
