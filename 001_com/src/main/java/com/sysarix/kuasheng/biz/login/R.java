package com.sysarix.kuasheng.biz.login;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int showSelectBorder = 0x7f040727;
        public static final int smsCodeMaxLength = 0x7f040736;
        public static final int smsCodeTextColor = 0x7f040737;
        public static final int smsCodeTextSize = 0x7f040738;
        public static final int smsCodeTextStyleBold = 0x7f040739;




        private attr() {
        }
    }

    public static final class dimen {

        public static final int biz_login_multi_login_hint_1 = 0x7f07005b;
        public static final int biz_login_multi_login_hint_2 = 0x7f07005c;




        private dimen() {
        }
    }

    public static final class drawable {

        public static final int anim_face_verify = 0x7f08006a;
        public static final int bg_login_phones_popup = 0x7f0800d6;
        public static final int bg_login_phones_popup_item1 = 0x7f0800d7;
        public static final int bg_login_phones_popup_item2 = 0x7f0800d8;
        public static final int bg_login_phones_popup_item3 = 0x7f0800d9;
        public static final int bg_text_bind_self = 0x7f080119;
        public static final int bg_white_radius = 0x7f080131;
        public static final int btn_selector_gradient = 0x7f08014f;
        public static final int btn_selector_hollow_out = 0x7f080150;
        public static final int kye_login_gray_btn_bg = 0x7f08026d;
        public static final int kye_login_purple_btn_bg = 0x7f08026e;
        public static final int kye_login_transparent_btn_bg = 0x7f08026f;
        public static final int kye_login_w_stroke_bg = 0x7f080270;
        public static final int kye_profile_card_blue_translucent_btn_bg = 0x7f080273;
        public static final int kye_profile_card_little_blue_translucent_btn_bg = 0x7f080276;
        public static final int kye_update_dialog_bg = 0x7f080278;
        public static final int main_green_btn_bg2 = 0x7f08028a;
        public static final int selector_btn_8d88fe_7972fe_rad8 = 0x7f0803c0;
        public static final int selector_btn_bg_white_frame_purple = 0x7f0803c9;
        public static final int selector_check = 0x7f0803da;
        public static final int selector_check_text_color = 0x7f0803db;
        public static final int selector_color_ffffff_99999 = 0x7f0803e3;
        public static final int selector_color_sms_code_retry = 0x7f0803e4;
        public static final int selector_login_text_color = 0x7f080400;
        public static final int selector_off_open_eye = 0x7f080406;
        public static final int selector_protocol = 0x7f08040b;
        public static final int selector_stroke_fd4948_f7f8fa = 0x7f08041b;
        public static final int selector_text_color = 0x7f08041c;
        public static final int shape_bg_ks_qrcode_login = 0x7f080452;
        public static final int shape_bg_ks_qrcode_msg = 0x7f080453;
        public static final int sms_verify_code_view_shape_bg = 0x7f0804ed;
        public static final int sms_verify_code_view_shape_select_bg = 0x7f0804ee;




        private drawable() {
        }
    }

    public static final class id {

        public static final int action_bar = 0x7f090066;
        public static final int btn_cancel = 0x7f09021c;
        public static final int btn_login = 0x7f090234;
        public static final int btn_recollect = 0x7f090242;
        public static final int btn_return_home = 0x7f090247;
        public static final int btn_start_face_verify = 0x7f090250;
        public static final int cancel_web_login = 0x7f09028f;
        public static final int cb_login_bind = 0x7f0902d6;
        public static final int cb_temporary_login_bind = 0x7f0902da;
        public static final int changeEnvironment = 0x7f0902e9;
        public static final int commiteTv = 0x7f0903c2;
        public static final int confirmPwdView = 0x7f0903cd;
        public static final int confirm_login_error_text = 0x7f0903d2;
        public static final int confirm_login_tip = 0x7f0903d3;
        public static final int container = 0x7f0903e6;
        public static final int container_state_account = 0x7f0903f4;
        public static final int container_state_pwd = 0x7f0903f5;
        public static final int container_state_sel_type = 0x7f0903f6;
        public static final int container_state_sms = 0x7f0903f7;
        public static final int count_down_time = 0x7f090434;
        public static final int et_auth_code = 0x7f090597;
        public static final int et_confirm_password = 0x7f090599;
        public static final int et_id = 0x7f09059a;
        public static final int et_job_code = 0x7f09059c;
        public static final int et_old_password = 0x7f0905a0;
        public static final int et_password = 0x7f0905a1;
        public static final int et_phone = 0x7f0905a2;
        public static final int et_register_face_apply = 0x7f0905a3;
        public static final int forgetPwd = 0x7f090646;
        public static final int iconFaceAuthenticatingClose = 0x7f09071b;
        public static final int idCheckDes = 0x7f09073d;
        public static final int idNumberLl = 0x7f09073e;
        public static final int image_failure_icon = 0x7f090757;
        public static final int image_tip_icon = 0x7f090760;
        public static final int img_client_icon = 0x7f09077b;
        public static final int include_login_state_account = 0x7f0907c7;
        public static final int include_login_state_pwd = 0x7f0907c8;
        public static final int include_login_state_sel_type = 0x7f0907c9;
        public static final int include_login_state_sms = 0x7f0907ca;
        public static final int include_login_state_sms_input = 0x7f0907cb;
        public static final int ivContent = 0x7f090885;
        public static final int iv_back = 0x7f09095b;
        public static final int iv_close = 0x7f090967;
        public static final int iv_register_header = 0x7f0909d0;
        public static final int iv_register_success = 0x7f0909d1;
        public static final int key_videoview = 0x7f090a2d;
        public static final int ll_pwd = 0x7f090c83;
        public static final int ll_super_man = 0x7f090c9c;
        public static final int login_btn = 0x7f090cd0;
        public static final int login_panel = 0x7f090cd1;
        public static final int login_phones_layout_content = 0x7f090cd2;
        public static final int message_fragment_container = 0x7f090d97;
        public static final int multiport_desc_text = 0x7f090e2b;
        public static final int newPwdCheckDes = 0x7f090e4e;
        public static final int newPwdView = 0x7f090e4f;
        public static final int nextTv = 0x7f090e52;
        public static final int oldPwdCheckDes = 0x7f090e95;
        public static final int phoenNumberLl = 0x7f090ee6;
        public static final int phoneCheckDes = 0x7f090ee7;
        public static final int popmenu_listview = 0x7f090f0d;
        public static final int popup_menu_title = 0x7f090f11;
        public static final int qr_ed_account = 0x7f090fae;
        public static final int qr_txt_hint = 0x7f090faf;
        public static final int rb_login_bind_add = 0x7f090fc6;
        public static final int rb_login_bind_replace = 0x7f090fc7;
        public static final int rb_login_bind_temporary = 0x7f090fc8;
        public static final int rePwdCheckDes = 0x7f090fd1;
        public static final int relogin_btn = 0x7f09100e;
        public static final int rg_login_bind = 0x7f091023;
        public static final int rv_login_bind = 0x7f091146;
        public static final int rv_unbind_device = 0x7f091155;
        public static final int space_bottom = 0x7f091258;
        public static final int state_account_cb_protocol = 0x7f091280;
        public static final int state_account_et_account = 0x7f091281;
        public static final int state_account_iv_clear = 0x7f091282;
        public static final int state_account_iv_login_header = 0x7f091283;
        public static final int state_account_layout_protocol = 0x7f091284;
        public static final int state_account_pv_login_header = 0x7f091285;
        public static final int state_account_tv_employee_number = 0x7f091286;
        public static final int state_account_tv_notice = 0x7f091287;
        public static final int state_account_tv_operation = 0x7f091288;
        public static final int state_account_tv_protocol = 0x7f091289;
        public static final int state_account_tv_title = 0x7f09128a;
        public static final int state_account_view_header = 0x7f09128b;
        public static final int state_account_view_input = 0x7f09128c;
        public static final int state_account_view_title = 0x7f09128d;
        public static final int state_account_view_user = 0x7f09128e;
        public static final int state_pwd_cb_password_visible = 0x7f091291;
        public static final int state_pwd_et_password = 0x7f091292;
        public static final int state_pwd_iv_clear = 0x7f091293;
        public static final int state_pwd_iv_login_header = 0x7f091294;
        public static final int state_pwd_pv_login_header = 0x7f091295;
        public static final int state_pwd_rl_switch_view = 0x7f091296;
        public static final int state_pwd_tv_employee_number = 0x7f091297;
        public static final int state_pwd_tv_forget_password = 0x7f091298;
        public static final int state_pwd_tv_operation = 0x7f091299;
        public static final int state_pwd_tv_switch_account = 0x7f09129a;
        public static final int state_pwd_tv_switch_face = 0x7f09129b;
        public static final int state_pwd_view_header = 0x7f09129c;
        public static final int state_pwd_view_input = 0x7f09129d;
        public static final int state_pwd_view_login_wait = 0x7f09129e;
        public static final int state_pwd_view_user = 0x7f09129f;
        public static final int state_sel_type_iv_login_header = 0x7f0912a2;
        public static final int state_sel_type_ll_login_mode_switch = 0x7f0912a3;
        public static final int state_sel_type_pv_login_header = 0x7f0912a4;
        public static final int state_sel_type_rl_switch_view = 0x7f0912a5;
        public static final int state_sel_type_tv_employee_number = 0x7f0912a6;
        public static final int state_sel_type_tv_face_login = 0x7f0912a7;
        public static final int state_sel_type_tv_forget_password = 0x7f0912a8;
        public static final int state_sel_type_tv_notice = 0x7f0912a9;
        public static final int state_sel_type_tv_password_login = 0x7f0912aa;
        public static final int state_sel_type_tv_sms_code_login = 0x7f0912ab;
        public static final int state_sel_type_tv_switch_account = 0x7f0912ac;
        public static final int state_sel_type_tv_title = 0x7f0912ad;
        public static final int state_sel_type_view_header = 0x7f0912ae;
        public static final int state_sel_type_view_title = 0x7f0912af;
        public static final int state_sel_type_view_user = 0x7f0912b0;
        public static final int state_sms_inputsms_verify_code_view_new = 0x7f0912b1;
        public static final int state_sms_inputtv_notice_sms_code_retry = 0x7f0912b2;
        public static final int state_sms_inputtv_notice_sms_phone = 0x7f0912b3;
        public static final int state_sms_inputtv_sms_code_back = 0x7f0912b4;
        public static final int state_sms_inputtv_title_sms_code = 0x7f0912b5;
        public static final int state_sms_inputview_title_sms_code = 0x7f0912b6;
        public static final int state_sms_iv_login_header = 0x7f0912b7;
        public static final int state_sms_iv_phone_expend = 0x7f0912b8;
        public static final int state_sms_layout_phone_show = 0x7f0912b9;
        public static final int state_sms_pv_login_header = 0x7f0912ba;
        public static final int state_sms_rl_switch_view = 0x7f0912bb;
        public static final int state_sms_tv_employee_number = 0x7f0912bc;
        public static final int state_sms_tv_phone_number = 0x7f0912bd;
        public static final int state_sms_tv_sms_code_send = 0x7f0912be;
        public static final int state_sms_tv_switch_account = 0x7f0912bf;
        public static final int state_sms_tv_switch_face = 0x7f0912c0;
        public static final int state_sms_view_header = 0x7f0912c1;
        public static final int state_sms_view_sms_code = 0x7f0912c2;
        public static final int state_sms_view_user = 0x7f0912c3;
        public static final int text_des_tips = 0x7f091385;
        public static final int text_err_message = 0x7f091386;
        public static final int text_err_tips = 0x7f091387;
        public static final int text_tip_message = 0x7f09138f;
        public static final int tvContentTop = 0x7f0914a4;
        public static final int tvEnvironment = 0x7f0914ea;
        public static final int tvPrivatePolicy = 0x7f091614;
        public static final int tv_authority = 0x7f09170f;
        public static final int tv_cancel = 0x7f091736;
        public static final int tv_close = 0x7f091741;
        public static final int tv_code_parent = 0x7f091744;
        public static final int tv_login_bind_confirm = 0x7f0917e4;
        public static final int tv_login_bind_notice = 0x7f0917e5;
        public static final int tv_login_no_face_bind = 0x7f0917e6;
        public static final int tv_login_temporary = 0x7f0917e7;
        public static final int tv_register_face = 0x7f091833;
        public static final int tv_register_face_apply = 0x7f091834;
        public static final int tv_register_face_apply_num = 0x7f091835;
        public static final int tv_register_notice = 0x7f091836;
        public static final int tv_register_title = 0x7f091837;
        public static final int tv_tips1 = 0x7f09188c;
        public static final int tv_tips4 = 0x7f09188d;
        public static final int tv_unbind_device_face_unbind = 0x7f0918a1;
        public static final int tv_unbind_device_name = 0x7f0918a2;
        public static final int tv_unbind_device_no_unbind = 0x7f0918a3;
        public static final int tv_unbind_device_self = 0x7f0918a4;
        public static final int tv_unbind_device_title = 0x7f0918a5;
        public static final int v_codeInvisibleInputView = 0x7f09198c;
        public static final int v_content = 0x7f09198d;
        public static final int v_line = 0x7f091993;
        public static final int view_old_password = 0x7f0919ec;




        private id() {
        }
    }

    public static final class layout {

        public static final int activity_bound_devices = 0x7f0c0040;
        public static final int activity_face_register = 0x7f0c0072;
        public static final int activity_face_register_apply = 0x7f0c0073;
        public static final int activity_face_register_first = 0x7f0c0074;
        public static final int activity_forget_pwd = 0x7f0c007a;
        public static final int activity_login = 0x7f0c0097;
        public static final int activity_login_auth = 0x7f0c0098;
        public static final int activity_login_face_verify = 0x7f0c0099;
        public static final int activity_login_security = 0x7f0c009a;
        public static final int activity_login_work_loading = 0x7f0c009b;
        public static final int activity_qr_code_login_erp_face_verify = 0x7f0c00be;
        public static final int activity_qrcode_login = 0x7f0c00c0;
        public static final int activity_qrcode_login_common = 0x7f0c00c1;
        public static final int activity_reset_pwd = 0x7f0c00c3;
        public static final int dialog_face_register = 0x7f0c0163;
        public static final int dialog_login_bind = 0x7f0c016d;
        public static final int dialog_login_bind_list = 0x7f0c016e;
        public static final int dialog_login_safe = 0x7f0c016f;
        public static final int fragment_login = 0x7f0c0201;
        public static final int include_login_state_account = 0x7f0c0269;
        public static final int include_login_state_pwd = 0x7f0c026a;
        public static final int include_login_state_sel_type = 0x7f0c026b;
        public static final int include_login_state_sms = 0x7f0c026c;
        public static final int include_login_state_sms_input = 0x7f0c026d;
        public static final int item_device = 0x7f0c02d2;
        public static final int item_login_phones_popup_list = 0x7f0c0301;
        public static final int popup_base_layout_login_phones = 0x7f0c0409;
        public static final int popup_menu_layout_login_phones = 0x7f0c040d;
        public static final int view_sms_verify_code = 0x7f0c04e6;
        public static final int view_sms_verify_code_single_space = 0x7f0c04e7;
        public static final int view_sms_verify_code_single_text = 0x7f0c04e8;




        private layout() {
        }
    }

    public static final class mipmap {

        public static final int bg_login = 0x7f0e0065;
        public static final int checkbox = 0x7f0e0095;
        public static final int checkbox_e = 0x7f0e0096;
        public static final int checkbox_n = 0x7f0e0097;
        public static final int ic_login_sms_code_expend = 0x7f0e0139;
        public static final int icon_dialog_close = 0x7f0e02a5;
        public static final int icon_face_register = 0x7f0e02b8;
        public static final int icon_ks_login2 = 0x7f0e02ed;
        public static final int icon_login_auth = 0x7f0e02fb;
        public static final int icon_login_back = 0x7f0e02fc;
        public static final int icon_login_input_close = 0x7f0e02fd;
        public static final int icon_logo_header = 0x7f0e02fe;
        public static final int icon_mac = 0x7f0e02ff;
        public static final int icon_password_gone = 0x7f0e036f;
        public static final int icon_password_visible = 0x7f0e0370;
        public static final int icon_phone_verify = 0x7f0e0373;
        public static final int icon_protocol_check = 0x7f0e0381;
        public static final int icon_protocol_check_false = 0x7f0e0382;
        public static final int icon_register_header = 0x7f0e0387;
        public static final int icon_register_success = 0x7f0e0388;
        public static final int icon_safe_logo = 0x7f0e038e;
        public static final int img_face_common_net_fail = 0x7f0e0461;
        public static final int img_face_common_verify = 0x7f0e0462;
        public static final int img_face_common_verify_fail = 0x7f0e0463;
        public static final int img_face_verify_1 = 0x7f0e0464;
        public static final int img_face_verify_10 = 0x7f0e0465;
        public static final int img_face_verify_11 = 0x7f0e0466;
        public static final int img_face_verify_12 = 0x7f0e0467;
        public static final int img_face_verify_13 = 0x7f0e0468;
        public static final int img_face_verify_14 = 0x7f0e0469;
        public static final int img_face_verify_15 = 0x7f0e046a;
        public static final int img_face_verify_16 = 0x7f0e046b;
        public static final int img_face_verify_17 = 0x7f0e046c;
        public static final int img_face_verify_18 = 0x7f0e046d;
        public static final int img_face_verify_19 = 0x7f0e046e;
        public static final int img_face_verify_2 = 0x7f0e046f;
        public static final int img_face_verify_20 = 0x7f0e0470;
        public static final int img_face_verify_21 = 0x7f0e0471;
        public static final int img_face_verify_22 = 0x7f0e0472;
        public static final int img_face_verify_23 = 0x7f0e0473;
        public static final int img_face_verify_24 = 0x7f0e0474;
        public static final int img_face_verify_25 = 0x7f0e0475;
        public static final int img_face_verify_26 = 0x7f0e0476;
        public static final int img_face_verify_27 = 0x7f0e0477;
        public static final int img_face_verify_28 = 0x7f0e0478;
        public static final int img_face_verify_29 = 0x7f0e0479;
        public static final int img_face_verify_3 = 0x7f0e047a;
        public static final int img_face_verify_30 = 0x7f0e047b;
        public static final int img_face_verify_31 = 0x7f0e047c;
        public static final int img_face_verify_32 = 0x7f0e047d;
        public static final int img_face_verify_33 = 0x7f0e047e;
        public static final int img_face_verify_34 = 0x7f0e047f;
        public static final int img_face_verify_35 = 0x7f0e0480;
        public static final int img_face_verify_36 = 0x7f0e0481;
        public static final int img_face_verify_37 = 0x7f0e0482;
        public static final int img_face_verify_38 = 0x7f0e0483;
        public static final int img_face_verify_39 = 0x7f0e0484;
        public static final int img_face_verify_4 = 0x7f0e0485;
        public static final int img_face_verify_40 = 0x7f0e0486;
        public static final int img_face_verify_41 = 0x7f0e0487;
        public static final int img_face_verify_42 = 0x7f0e0488;
        public static final int img_face_verify_43 = 0x7f0e0489;
        public static final int img_face_verify_44 = 0x7f0e048a;
        public static final int img_face_verify_45 = 0x7f0e048b;
        public static final int img_face_verify_46 = 0x7f0e048c;
        public static final int img_face_verify_47 = 0x7f0e048d;
        public static final int img_face_verify_48 = 0x7f0e048e;
        public static final int img_face_verify_49 = 0x7f0e048f;
        public static final int img_face_verify_5 = 0x7f0e0490;
        public static final int img_face_verify_50 = 0x7f0e0491;
        public static final int img_face_verify_51 = 0x7f0e0492;
        public static final int img_face_verify_52 = 0x7f0e0493;
        public static final int img_face_verify_53 = 0x7f0e0494;
        public static final int img_face_verify_54 = 0x7f0e0495;
        public static final int img_face_verify_55 = 0x7f0e0496;
        public static final int img_face_verify_56 = 0x7f0e0497;
        public static final int img_face_verify_57 = 0x7f0e0498;
        public static final int img_face_verify_58 = 0x7f0e0499;
        public static final int img_face_verify_59 = 0x7f0e049a;
        public static final int img_face_verify_6 = 0x7f0e049b;
        public static final int img_face_verify_60 = 0x7f0e049c;
        public static final int img_face_verify_7 = 0x7f0e049d;
        public static final int img_face_verify_8 = 0x7f0e049e;
        public static final int img_face_verify_9 = 0x7f0e049f;
        public static final int img_face_verify_failure_error = 0x7f0e04a0;
        public static final int img_face_verify_failure_network_error = 0x7f0e04a1;
        public static final int img_face_verify_success = 0x7f0e04a2;
        public static final int kye_icon_update_dialog_cancel = 0x7f0e04eb;
        public static final int title_closed_normal = 0x7f0e056d;




        private mipmap() {
        }
    }

    public static final class raw {

        public static final int login_background = 0x7f100013;




        private raw() {
        }
    }

    public static final class string {

        public static final int id_check_error = 0x7f1101ae;
        public static final int login_account_not_null = 0x7f1101e2;
        public static final int login_next = 0x7f1101e3;
        public static final int login_password = 0x7f1101e4;
        public static final int login_please_input_account = 0x7f1101e5;
        public static final int login_please_login = 0x7f1101e6;
        public static final int login_please_select_login_mode = 0x7f1101e7;
        public static final int login_select_login_mode = 0x7f1101e8;
        public static final int login_success = 0x7f1101e9;
        public static final int login_text = 0x7f1101ea;
        public static final int login_text_loading = 0x7f1101eb;
        public static final int phone_check_error = 0x7f110287;
        public static final int pwd_conform_waring_tip = 0x7f110338;
        public static final int pwd_new_old_are_same_waring = 0x7f110339;
        public static final int pwd_new_pwd_rule_waring = 0x7f11033a;
        public static final int pwd_old_waring_tip = 0x7f11033b;
        public static final int web_login_confirm = 0x7f110567;




        private string() {
        }
    }

    public static final class style {

        public static final int Dialog_Full_Screen_Style = 0x7f12010e;
        public static final int LoginTheme = 0x7f12012f;

        public static final int SmsVerifyEditTextStyle = 0x7f1201e1;
        public static final int dialogStyle = 0x7f120466;
        public static final int horizontal_line_style = 0x7f12046d;




        private style() {
        }
    }

    public static final class styleable {

        public static final int[] SmsVerifyCodeViewStyle = {0x7f040727, 0x7f040736, 0x7f040737, 0x7f040738, 0x7f040739};
        public static final int SmsVerifyCodeViewStyle_showSelectBorder = 0;
        public static final int SmsVerifyCodeViewStyle_smsCodeMaxLength = 1;
        public static final int SmsVerifyCodeViewStyle_smsCodeTextColor = 2;
        public static final int SmsVerifyCodeViewStyle_smsCodeTextSize = 3;
        public static final int SmsVerifyCodeViewStyle_smsCodeTextStyleBold = 4;




        private styleable() {
        }
    }

}
