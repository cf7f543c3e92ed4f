package com.sysarix.kuansheng.biz_profile;

public final class R {
   private R() {}
   public static final class anim {
     private anim() {}

     public static final int pop_in_bottom_to_top = 0x7f01007b;

     public static final int pop_out_top_to_bottom = 0x7f01007d;
   }

   public static final class attr {
     private attr() {}

     public static final int bottom_left = 0x7f0400c3;

     public static final int bottom_right = 0x7f0400c4;

     public static final int suffixMode = 0x7f0407a8;

     public static final int text = 0x7f0407f7;

     public static final int top_left = 0x7f040887;

     public static final int top_right = 0x7f040888;
   }

   public static final class color {
     private color() {}

     public static final int black = 0x7f060032;

     public static final int color_90000000 = 0x7f0600a5;

     public static final int color_FF0CB84B = 0x7f0600c8;

     public static final int color_FF25C45F = 0x7f0600c9;

     public static final int color_FF3CABFF = 0x7f0600ca;

     public static final int color_FF6E6D72 = 0x7f0600cc;

     public static final int color_FF7972EF = 0x7f0600cd;

     public static final int color_FFD4EFDE = 0x7f0600ce;

     public static final int color_FFDCECF8 = 0x7f0600cf;

     public static final int color_FFE4E3FF = 0x7f0600d0;

     public static final int color_FFFBE1E1 = 0x7f0600d1;

     public static final int color_FFFF6E70 = 0x7f0600d2;

     public static final int color_FFFF7F80 = 0x7f0600d3;

     public static final int color_ad_ff = 0x7f0600d6;

     public static final int color_ffd200 = 0x7f060110;

     public static final int purple_200 = 0x7f0602c4;

     public static final int purple_500 = 0x7f0602c5;

     public static final int purple_700 = 0x7f0602c6;

     public static final int selector_score_label_item_text = 0x7f06031b;

     public static final int selector_text_white = 0x7f06031e;

     public static final int teal_200 = 0x7f060334;

     public static final int teal_700 = 0x7f060335;

     public static final int white = 0x7f06039a;
   }

   public static final class dimen {
     private dimen() {}

     public static final int profile_card_bottom_btn_bg_radius = 0x7f070380;

     public static final int profile_card_item_add_margin = 0x7f070381;

     public static final int profile_card_item_height = 0x7f070382;

     public static final int profile_card_item_text_size = 0x7f070383;
   }

   public static final class drawable {
     private drawable() {}

     public static final int bg_action_bar_btn = 0x7f08007b;

     public static final int bg_profile_card_white_radius_top = 0x7f0800e9;

     public static final int bg_salary_list_radius_top = 0x7f080101;

     public static final int bg_white_radius10 = 0x7f080132;

     public static final int bg_white_radius16 = 0x7f080135;

     public static final int horizontal_dotted_line = 0x7f0801e7;

     public static final int ic_launcher_background = 0x7f0801f9;

     public static final int kye_605bcb_btn_bg_radius26 = 0x7f08026a;

     public static final int kye_profile_card_little_blue_btn_bg_radius26 = 0x7f080275;

     public static final int kye_profile_card_mute_bg = 0x7f080277;

     public static final int my_fragment_metal_label_round_corner_bg = 0x7f0802a7;

     public static final int selector_score_label_item_bg = 0x7f08040d;

     public static final int shap_blue_radios8 = 0x7f080444;

     public static final int shape_bg_communication = 0x7f08044d;

     public static final int shape_bg_dde1ff_rad8 = 0x7f08044e;

     public static final int shape_bg_f4f6f9 = 0x7f08044f;

     public static final int shape_bg_f5f5f8_rad17 = 0x7f080450;

     public static final int shape_gray_radios26_bg = 0x7f080482;

     public static final int shape_history_type_jiang_ji = 0x7f080485;

     public static final int shape_history_type_jin_sheng = 0x7f080486;

     public static final int shape_history_type_ping_diao = 0x7f080487;

     public static final int shape_history_type_ru_zhi = 0x7f080488;

     public static final int shape_profile_card_clock_time_head = 0x7f0804a7;

     public static final int shape_profile_card_translucent_radius_top = 0x7f0804a8;

     public static final int shape_rad10_26ffffff_80ffffff = 0x7f0804ad;

     public static final int shape_rad14__9ab0b3bf = 0x7f0804b0;

     public static final int shape_rad14__9aff6667 = 0x7f0804b1;

     public static final int shape_rad14__9aff9300 = 0x7f0804b2;

     public static final int shape_rad14_fff4f4fa = 0x7f0804b3;

     public static final int shape_rad14_ffffeaea = 0x7f0804b4;

     public static final int shape_rad14_fffff3e3 = 0x7f0804b5;

     public static final int shape_radius_8_bg_ff6269fb = 0x7f0804c2;

     public static final int shape_radius_white = 0x7f0804c8;

     public static final int shape_salary_item_bg = 0x7f0804cb;

     public static final int shape_salary_type_jiang_ji = 0x7f0804cc;

     public static final int shape_salary_type_jin_sheng = 0x7f0804cd;

     public static final int shape_salary_type_normal = 0x7f0804ce;

     public static final int shape_salary_type_ru_zhi = 0x7f0804cf;

     public static final int shape_score_label_bg = 0x7f0804d0;
   }

   public static final class id {
     private id() {}

     public static final int action_bar = 0x7f090066;

     public static final int adjustAmountName = 0x7f09008a;

     public static final int adjustAmountValue = 0x7f09008b;

     public static final int back_text = 0x7f09012e;

     public static final int birthdayParent = 0x7f09014b;

     public static final int bottomButtonViewParent = 0x7f090170;

     public static final int btnView = 0x7f090209;

     public static final int btn_add_friend = 0x7f090214;

     public static final int btn_add_friend_parent = 0x7f090215;

     public static final int btn_add_friend_parent_fl = 0x7f090216;

     public static final int btn_enter = 0x7f090228;

     public static final int btn_p2p = 0x7f09023e;

     public static final int btn_send_phone = 0x7f09024e;

     public static final int btn_share = 0x7f09024f;

     public static final int card_name = 0x7f0902a8;

     public static final int card_name_ll = 0x7f0902a9;

     public static final int card_online_time = 0x7f0902aa;

     public static final int card_online_time_name = 0x7f0902ab;

     public static final int card_remark = 0x7f0902ac;

     public static final int card_work_content_name = 0x7f0902b0;

     public static final int card_work_content_value = 0x7f0902b1;

     public static final int communication_person_dec = 0x7f0903c7;

     public static final int communication_person_value = 0x7f0903c8;

     public static final int communication_status_img = 0x7f0903c9;

     public static final int container = 0x7f0903e6;

     public static final int containerSpecialCard = 0x7f0903e8;

     public static final int contentPullView = 0x7f090402;

     public static final int contentRootScrollView = 0x7f090404;

     public static final int contentRootScrollViewParent = 0x7f090405;

     public static final int departmentNameParent = 0x7f090471;

     public static final int desc2 = 0x7f090477;

     public static final int desc2Content = 0x7f090478;

     public static final int desc3 = 0x7f090479;

     public static final int desc3Content = 0x7f09047a;

     public static final int descContent2 = 0x7f09047b;

     public static final int dimission_head_img = 0x7f0904ac;

     public static final int dimission_name = 0x7f0904ad;

     public static final int dismiss_view_stub = 0x7f0904ba;

     public static final int divider = 0x7f0904be;

     public static final int dutyName = 0x7f0904f7;

     public static final int dutyName2 = 0x7f0904f8;

     public static final int dutyTime = 0x7f0904f9;

     public static final int dutyTime2 = 0x7f0904fa;

     public static final int employeeMetalCount = 0x7f090537;

     public static final int employeeMetalCountParent = 0x7f090538;

     public static final int fl_clock_content = 0x7f090612;

     public static final int fl_heade = 0x7f09061c;

     public static final int fl_heade_content = 0x7f09061d;

     public static final int forbiddenAndOnlineTime = 0x7f090643;

     public static final int fuLiParent = 0x7f090662;

     public static final int full_width = 0x7f090669;

     public static final int hLine = 0x7f0906a6;

     public static final int half_width = 0x7f0906ab;

     public static final int headImageView = 0x7f0906ba;

     public static final int head_content1 = 0x7f0906be;

     public static final int head_shadow = 0x7f0906c2;

     public static final int header_progressbar = 0x7f0906cc;

     public static final int iconEye = 0x7f09071a;

     public static final int iconLocationArrowRight = 0x7f09071d;

     public static final int iconProfileCardNamePopRootView = 0x7f09071f;

     public static final int iconSubRank = 0x7f090722;

     public static final int iconSubSalary = 0x7f090723;

     public static final int icon_li_cheng_right = 0x7f090731;

     public static final int icon_remark_right = 0x7f090733;

     public static final int icon_responsibility_right = 0x7f090734;

     public static final int icon_scan_icon = 0x7f090735;

     public static final int icon_score_right = 0x7f090736;

     public static final int icon_sub = 0x7f090737;

     public static final int icon_sub_professional = 0x7f090738;

     public static final int icon_sub_work_circle = 0x7f090739;

     public static final int icon_support_leader_sub = 0x7f09073a;

     public static final int img_fu_li_icon = 0x7f09077e;

     public static final int increaseName = 0x7f0907d0;

     public static final int increaseRange = 0x7f0907d1;

     public static final int inductionDateParent = 0x7f0907d5;

     public static final int item_desc = 0x7f09081d;

     public static final int item_title = 0x7f090839;

     public static final int item_title_icon = 0x7f09083a;

     public static final int iv0RightIcon = 0x7f090842;

     public static final int iv1RightIcon = 0x7f090843;

     public static final int iv2RightIcon = 0x7f090844;

     public static final int ivCircle = 0x7f090873;

     public static final int ivDesc1Icon = 0x7f09088d;

     public static final int ivExc = 0x7f090897;

     public static final int ivLine = 0x7f0908cf;

     public static final int ivMetalEmpty = 0x7f0908d8;

     public static final int ivMetalLabel = 0x7f0908d9;

     public static final int ivPopTop = 0x7f0908f6;

     public static final int ivTopDown = 0x7f090938;

     public static final int ivWorkLocation = 0x7f090947;

     public static final int iv_add_frequent_contacts = 0x7f09094e;

     public static final int iv_add_special = 0x7f09094f;

     public static final int iv_score_raw = 0x7f0909e1;

     public static final int iv_top_bk = 0x7f090a0b;

     public static final int iv_unfriend = 0x7f090a0e;

     public static final int layoutWorkLocationLine = 0x7f090abd;

     public static final int layout_station_code_change = 0x7f090b25;

     public static final int layout_work_location = 0x7f090b44;

     public static final int left = 0x7f090b4a;

     public static final int leftBackView = 0x7f090b4b;

     public static final int leftTimeContent = 0x7f090b55;

     public static final int line = 0x7f090b63;

     public static final int line1 = 0x7f090b64;

     public static final int line2 = 0x7f090b65;

     public static final int llEyesContent = 0x7f090bc9;

     public static final int llLocationFullName = 0x7f090be5;

     public static final int llLocationReason = 0x7f090be6;

     public static final int llProfileCardBottomTransparent = 0x7f090c04;

     public static final int llResponsibilitie = 0x7f090c12;

     public static final int llRvContent = 0x7f090c17;

     public static final int llWorkCircleItem = 0x7f090c40;

     public static final int llWorkYearsParent = 0x7f090c41;

     public static final int ll_add_frequent_contacts = 0x7f090c44;

     public static final int ll_add_special = 0x7f090c45;

     public static final int ll_attendance_time = 0x7f090c48;

     public static final int ll_container = 0x7f090c5c;

     public static final int ll_empty_view = 0x7f090c64;

     public static final int ll_leader = 0x7f090c71;

     public static final int ll_leader_professional = 0x7f090c72;

     public static final int ll_location = 0x7f090c73;

     public static final int ll_native_place = 0x7f090c79;

     public static final int ll_score_recycler_container = 0x7f090c88;

     public static final int ll_show_more_location = 0x7f090c8f;

     public static final int ll_station_code = 0x7f090c9b;

     public static final int ll_transparent_top = 0x7f090ca6;

     public static final int ll_unfriend = 0x7f090ca8;

     public static final int mActivityTitle = 0x7f090cde;

     public static final int mBackView = 0x7f090cdf;

     public static final int mCenterView = 0x7f090ce1;

     public static final int mImageHead = 0x7f090ce7;

     public static final int mKyeActionBarLine = 0x7f090ceb;

     public static final int mRightView = 0x7f090cf2;

     public static final int mRightViewTwoIcon = 0x7f090cf4;

     public static final int mRootView = 0x7f090cf5;

     public static final int metalHeadFrame = 0x7f090dc3;

     public static final int metalLabel1 = 0x7f090dc4;

     public static final int metalLabelIconParent = 0x7f090dc5;

     public static final int middleContent = 0x7f090dd3;

     public static final int middleSecondContent = 0x7f090dd6;

     public static final int middle_content = 0x7f090dd7;

     public static final int name_content_rl = 0x7f090e36;

     public static final int no_net_submit_txt = 0x7f090e74;

     public static final int onLineTimeContainer = 0x7f090e9a;

     public static final int oneLineContent = 0x7f090e9c;

     public static final int personContent2 = 0x7f090ee5;

     public static final int pop_line1 = 0x7f090f0b;

     public static final int pop_line2 = 0x7f090f0c;

     public static final int profileCardNamePopTxt = 0x7f090f31;

     public static final int ptr_classic_header_rotate_view = 0x7f090f6e;

     public static final int ptr_classic_header_rotate_view_header_title = 0x7f090f6f;

     public static final int qian_ming_content = 0x7f090f81;

     public static final int right = 0x7f09103f;

     public static final int rightCellContent = 0x7f091042;

     public static final int rightCellContent2 = 0x7f091043;

     public static final int rightContent = 0x7f091046;

     public static final int rightFirstContents = 0x7f091048;

     public static final int rightFirstContents2 = 0x7f091049;

     public static final int rightSecondContents = 0x7f09104d;

     public static final int rightThirdContents = 0x7f09104e;

     public static final int right_text = 0x7f091055;

     public static final int right_text_two = 0x7f091057;

     public static final int rlKyeLiCheng = 0x7f09107c;

     public static final int rlNowWorkContent = 0x7f091085;

     public static final int rlRankClickRightContent = 0x7f09108a;

     public static final int rlRootContent = 0x7f09108d;

     public static final int rlSalaryClickRightContent = 0x7f09108e;

     public static final int rl_profile_score = 0x7f0910b7;

     public static final int root = 0x7f0910d4;

     public static final int rootContents = 0x7f0910d9;

     public static final int rvHistoryView = 0x7f09110c;

     public static final int rvSalaryView = 0x7f091125;

     public static final int rvTimeView = 0x7f091130;

     public static final int rv_act = 0x7f091139;

     public static final int rv_score_recycler = 0x7f09114d;

     public static final int salaryDate = 0x7f091158;

     public static final int salaryTypeContent = 0x7f091159;

     public static final int salaryValue = 0x7f09115a;

     public static final int salaryYear = 0x7f09115b;

     public static final int score_view = 0x7f09119e;

     public static final int scroll_view = 0x7f0911b1;

     public static final int sessionBottomView = 0x7f091213;

     public static final int subListView = 0x7f0912eb;

     public static final int tel_content = 0x7f09135f;

     public static final int temp_support_leader = 0x7f091360;

     public static final int titleLeftName = 0x7f0913c7;

     public static final int title_tv = 0x7f0913e1;

     public static final int topBar = 0x7f091401;

     public static final int topContent = 0x7f091405;

     public static final int tvApproveMembers = 0x7f091449;

     public static final int tvChangeTypeName = 0x7f091483;

     public static final int tvDesc1 = 0x7f0914c1;

     public static final int tvDesc2 = 0x7f0914c2;

     public static final int tvDesc3 = 0x7f0914c3;

     public static final int tvDescName1 = 0x7f0914c5;

     public static final int tvDescName2 = 0x7f0914c6;

     public static final int tvEducationAllName = 0x7f0914dc;

     public static final int tvEducationAllParent = 0x7f0914dd;

     public static final int tvEducationAllValue = 0x7f0914de;

     public static final int tvLeftDesc = 0x7f091563;

     public static final int tvLocationName = 0x7f09156e;

     public static final int tvName = 0x7f0915ba;

     public static final int tvNoData = 0x7f0915c7;

     public static final int tvNoLocationReason = 0x7f0915c9;

     public static final int tvSalaryType = 0x7f09166e;

     public static final int tvTime = 0x7f0916b8;

     public static final int tvWorkYearValue = 0x7f0916f5;

     public static final int tv_add_frequent_contacts = 0x7f0916fb;

     public static final int tv_add_special = 0x7f0916fd;

     public static final int tv_attendance = 0x7f09170a;

     public static final int tv_birthday_name = 0x7f091715;

     public static final int tv_birthday_value = 0x7f091716;

     public static final int tv_card_remark_name = 0x7f091739;

     public static final int tv_clock = 0x7f09173e;

     public static final int tv_clock_item = 0x7f09173f;

     public static final int tv_clock_time = 0x7f091740;

     public static final int tv_date = 0x7f09175d;

     public static final int tv_date_item = 0x7f09175e;

     public static final int tv_departmentName = 0x7f091767;

     public static final int tv_department_name1 = 0x7f09176a;

     public static final int tv_educationBackground = 0x7f09177b;

     public static final int tv_educationBackgroundParent = 0x7f09177c;

     public static final int tv_educationBackground_name1 = 0x7f09177d;

     public static final int tv_fu_li_name = 0x7f0917a3;

     public static final int tv_fu_li_value = 0x7f0917a4;

     public static final int tv_induction_date = 0x7f0917bd;

     public static final int tv_induction_date_name1 = 0x7f0917be;

     public static final int tv_leader1_name1 = 0x7f0917cc;

     public static final int tv_leaderName = 0x7f0917cd;

     public static final int tv_leaderName_professional = 0x7f0917ce;

     public static final int tv_leaderName_professional_name = 0x7f0917cf;

     public static final int tv_li_cheng_name = 0x7f0917d8;

     public static final int tv_li_cheng_value = 0x7f0917d9;

     public static final int tv_location = 0x7f0917e1;

     public static final int tv_location_name = 0x7f0917e3;

     public static final int tv_mute_content = 0x7f0917fa;

     public static final int tv_native_place_name = 0x7f0917ff;

     public static final int tv_native_place_value = 0x7f091800;

     public static final int tv_no_data = 0x7f091807;

     public static final int tv_postName = 0x7f091821;

     public static final int tv_rank = 0x7f09182d;

     public static final int tv_rankParent = 0x7f09182e;

     public static final int tv_rank_name1 = 0x7f09182f;

     public static final int tv_responsibilitie = 0x7f091840;

     public static final int tv_responsibility_name = 0x7f091841;

     public static final int tv_schedual = 0x7f091847;

     public static final int tv_schedual_item = 0x7f091848;

     public static final int tv_score_label_item = 0x7f09184c;

     public static final int tv_score_label_item1 = 0x7f09184d;

     public static final int tv_station_code = 0x7f09186b;

     public static final int tv_station_code_change = 0x7f09186c;

     public static final int tv_station_code_name = 0x7f09186d;

     public static final int tv_support_leader_name1 = 0x7f091873;

     public static final int tv_support_leader_name_value = 0x7f091874;

     public static final int tv_tel = 0x7f09187c;

     public static final int tv_tel_name = 0x7f09187d;

     public static final int tv_unfriend = 0x7f0918a6;

     public static final int tv_work_circle_content = 0x7f0918cb;

     public static final int tv_work_circle_name = 0x7f0918cd;

     public static final int tv_work_location = 0x7f0918d6;

     public static final int tv_work_year_name = 0x7f0918d9;

     public static final int tv_work_year_value = 0x7f0918da;

     public static final int vLine = 0x7f091973;

     public static final int vLine1 = 0x7f091974;

     public static final int vLine2 = 0x7f091975;

     public static final int vLine3 = 0x7f091976;

     public static final int view_status = 0x7f0919f3;

     public static final int view_work_status = 0x7f0919fc;

     public static final int waterMarkLayout = 0x7f091a3c;

     public static final int waterMarkView = 0x7f091a53;

     public static final int webChart = 0x7f091a5d;

     public static final int web_progress = 0x7f091a65;

     public static final int workHandoverView = 0x7f091aaf;

     public static final int workYearsParent = 0x7f091ab4;

     public static final int work_content = 0x7f091ab5;
   }

   public static final class layout {
     private layout() {}

     public static final int activity_head_img = 0x7f0c008d;

     public static final int activity_kye_course = 0x7f0c0091;

     public static final int activity_kye_salary_course = 0x7f0c0092;

     public static final int activity_profile_card = 0x7f0c00bc;

     public static final int activity_profile_card_score = 0x7f0c00bd;

     public static final int activity_special_account_card = 0x7f0c00d3;

     public static final int dialog_delete_special_focus = 0x7f0c015e;

     public static final int dimission_user_info = 0x7f0c0190;

     public static final int fragment_profile_card = 0x7f0c020f;

     public static final int fragment_special_account_card = 0x7f0c0233;

     public static final int item_score_lable = 0x7f0c0310;

     public static final int item_score_lable1 = 0x7f0c0311;

     public static final int kye_history_sub_list_item = 0x7f0c0357;

     public static final int kye_job_course_item = 0x7f0c0358;

     public static final int kye_profile_action_bar = 0x7f0c0359;

     public static final int profile_card_attendance_item_layout = 0x7f0c0427;

     public static final int profile_card_bottom_layout = 0x7f0c0428;

     public static final int profile_card_location_pop = 0x7f0c0429;

     public static final int profile_card_top_more_pop = 0x7f0c042a;

     public static final int profile_location_no_data_pop = 0x7f0c042b;

     public static final int profile_location_pop_layout = 0x7f0c042c;

     public static final int recent_7_days_attendance_pop_top_layout = 0x7f0c044b;

     public static final int recent_7_days_attendance_time = 0x7f0c044c;

     public static final int refresh_header = 0x7f0c0450;

     public static final int salary_info_item = 0x7f0c0454;
   }

   public static final class mipmap {
     private mipmap() {}

     public static final int bg_profile_card_bg = 0x7f0e006c;

     public static final int bg_profile_card_score_v1 = 0x7f0e006d;

     public static final int bg_show_more_location = 0x7f0e0084;

     public static final int bg_show_more_location_pop = 0x7f0e0085;

     public static final int empty_view = 0x7f0e00b2;

     public static final int fu_li_invisible = 0x7f0e00c5;

     public static final int fu_li_visible = 0x7f0e00c6;

     public static final int ic_metal_entrance_my_center = 0x7f0e0141;

     public static final int ic_my_fragment_metal_label_icon = 0x7f0e0148;

     public static final int ic_profile_card_add_frequent = 0x7f0e0168;

     public static final int ic_profile_card_add_frequent_black = 0x7f0e0169;

     public static final int ic_profile_card_add_frequent_white1 = 0x7f0e016a;

     public static final int ic_profile_card_add_special = 0x7f0e016b;

     public static final int ic_profile_card_add_special_black = 0x7f0e016c;

     public static final int ic_profile_card_add_special_white = 0x7f0e016d;

     /**
      * 添加好友
      */
     public static final int ic_profile_card_btn_add_friends = 0x7f0e016e;

     /**
      * 音视频/电话
      */
     public static final int ic_profile_card_btn_call613 = 0x7f0e016f;

     public static final int ic_profile_card_btn_chat613 = 0x7f0e0170;

     public static final int ic_profile_card_btn_share613 = 0x7f0e0171;

     public static final int ic_profile_card_cacel_frequent_black = 0x7f0e0172;

     public static final int ic_profile_card_cacel_frequent_white1 = 0x7f0e0173;

     public static final int ic_profile_card_cacel_special_black = 0x7f0e0174;

     public static final int ic_profile_card_cacel_special_white = 0x7f0e0175;

     public static final int ic_profile_card_curwork = 0x7f0e0176;

     public static final int ic_profile_card_curwork2 = 0x7f0e0177;

     /**
      * 解除好友关系
      */
     public static final int ic_profile_card_delete_friend = 0x7f0e0178;

     public static final int ic_profile_card_delete_friend_black = 0x7f0e0179;

     /**
      * 编辑图片
      */
     public static final int ic_profile_card_edit = 0x7f0e017a;

     public static final int ic_profile_card_head_shadow_bg = 0x7f0e017b;

     public static final int ic_profile_card_head_shadow_bg2 = 0x7f0e017c;

     public static final int ic_profile_card_leader_arrow_right = 0x7f0e017d;

     public static final int ic_profile_card_leader_arrow_right2 = 0x7f0e017e;

     public static final int ic_profile_card_location = 0x7f0e017f;

     public static final int ic_profile_card_location2 = 0x7f0e0180;

     public static final int ic_profile_card_more_black = 0x7f0e0181;

     public static final int ic_profile_card_more_white = 0x7f0e0182;

     public static final int ic_profile_card_online_time2 = 0x7f0e0183;

     public static final int ic_profile_card_online_time5 = 0x7f0e0184;

     public static final int ic_scan_icon = 0x7f0e0192;

     public static final int ic_special_card_dest = 0x7f0e019a;

     public static final int ic_work_status_location3 = 0x7f0e0200;

     public static final int ic_work_status_location3_dianxin = 0x7f0e0201;

     public static final int icon_added_communication2 = 0x7f0e0215;

     public static final int icon_added_communication_up = 0x7f0e0216;

     public static final int icon_blue_right = 0x7f0e022e;

     public static final int icon_circle = 0x7f0e027a;

     public static final int icon_dismiss = 0x7f0e02a6;

     public static final int icon_focus_down_v2 = 0x7f0e02be;

     public static final int icon_focus_up = 0x7f0e02bf;

     public static final int icon_focused_up = 0x7f0e02c0;

     public static final int icon_gray_right = 0x7f0e02cd;

     public static final int icon_history_agree = 0x7f0e02d9;

     public static final int icon_history_change = 0x7f0e02da;

     public static final int icon_history_no_agree = 0x7f0e02db;

     public static final int icon_no_net = 0x7f0e0359;

     public static final int icon_profile_card_namexxx = 0x7f0e0378;

     public static final int icon_profile_delete_friend2 = 0x7f0e0379;

     public static final int icon_profile_delete_friend_up = 0x7f0e037a;

     public static final int icon_profile_delete_friend_up1 = 0x7f0e037b;

     public static final int icon_profile_score_white_next2 = 0x7f0e037c;

     public static final int icon_profile_score_white_next3 = 0x7f0e037d;

     /**
      * 关注
      */
     public static final int icon_profile_special_focus = 0x7f0e037e;

     /**
      * 取消关注
      */
     public static final int icon_profile_special_focus_cancel = 0x7f0e037f;

     public static final int icon_request_fail = 0x7f0e038b;

     public static final int icon_salary_list_eye_close = 0x7f0e038f;

     public static final int icon_salary_list_eye_open = 0x7f0e0390;

     public static final int icon_score_no_data = 0x7f0e0393;

     public static final int icon_score_raw_down = 0x7f0e0394;

     public static final int icon_sex_men1 = 0x7f0e03c0;

     public static final int icon_sex_women1 = 0x7f0e03c1;

     public static final int icon_show_more_location = 0x7f0e03cd;

     public static final int icon_special_focus2 = 0x7f0e03dd;

     public static final int icon_unadd_communication = 0x7f0e03fb;

     public static final int icon_unadd_communication_up = 0x7f0e03fc;

     public static final int icon_unfocuse = 0x7f0e03fd;

     public static final int icon_unfocuse_up = 0x7f0e03fe;

     public static final int kye_icon_back = 0x7f0e04e2;

     public static final int kye_icon_back_white = 0x7f0e04e3;

     public static final int nim_avatar_default = 0x7f0e0511;

     public static final int profile_card_attendance_pop_topu = 0x7f0e052c;

     public static final int profile_card_salary_bg = 0x7f0e052d;

     public static final int profile_cur_location_white_up_pop = 0x7f0e0530;

     public static final int profile_location_no_data_popp = 0x7f0e0531;

     public static final int profile_location_no_data_popp_b = 0x7f0e0532;

     public static final int profile_location_no_data_white_popp_down = 0x7f0e0533;

     public static final int profile_location_no_data_white_popp_up = 0x7f0e0534;

     public static final int profile_white_leave_pop = 0x7f0e0535;

     public static final int profile_white_normal_pop = 0x7f0e0536;

     public static final int profile_white_work_location_pop = 0x7f0e0537;

     public static final int profile_work_location_black_pop = 0x7f0e0538;

     public static final int profile_work_location_white_pop = 0x7f0e053a;

     public static final int proflie_card_bottoms_bg = 0x7f0e053b;

     public static final int ptr_rotate_down_arrow = 0x7f0e053c;

     public static final int score_middle_bg = 0x7f0e0556;

     public static final int score_middle_bg1 = 0x7f0e0557;
   }

   public static final class string {
     private string() {}

     public static final int add_friend = 0x7f11003e;

     public static final int card_tip_app_assert = 0x7f110069;

     public static final int card_tip_biz_news = 0x7f11006a;

     public static final int card_tip_corp_team_apply = 0x7f11006b;

     public static final int card_tip_corp_team_at = 0x7f11006c;

     public static final int card_tip_data__malfuction_alarm = 0x7f11006d;

     public static final int card_tip_data_qulity_alert = 0x7f11006e;

     public static final int card_tip_file_assert = 0x7f11006f;

     public static final int card_tip_system_notice = 0x7f110070;

     public static final int card_tip_yx_assist = 0x7f110071;

     public static final int copy_info_done = 0x7f1100c3;

     public static final int delete_friend = 0x7f1100d3;

     public static final int department_name = 0x7f1100d4;

     public static final int four_xin = 0x7f110158;

     public static final int gang_wei_zhi_ze = 0x7f11015f;

     public static final int ge_xing_qian_ming = 0x7f110161;

     public static final int ll_leader1_name = 0x7f1101da;

     /**
      * 工作地点
      */
     public static final int ll_location = 0x7f1101db;

     public static final int ll_station_code = 0x7f1101dc;

     public static final int ll_support_leader_name = 0x7f1101dd;

     public static final int location_checking = 0x7f1101e1;

     public static final int look_chat_history = 0x7f1101ec;

     public static final int net_broken = 0x7f11026a;

     public static final int online_time = 0x7f11027b;

     public static final int online_time_average = 0x7f11027c;

     public static final int profile_card_enter_im = 0x7f1102e2;

     public static final int profile_card_global_mute = 0x7f1102e3;

     public static final int profile_card_online_time_name = 0x7f1102e4;

     public static final int profile_card_send_phone = 0x7f1102e5;

     public static final int profile_card_work_content_name = 0x7f1102e6;

     public static final int relative_business_com = 0x7f110344;

     public static final int ri_zhi_time = 0x7f110355;

     public static final int special_focus_group_numbers = 0x7f1103b4;

     public static final int str_birthday_time = 0x7f1103ce;

     public static final int str_fu_li_name = 0x7f1103cf;

     public static final int str_work_years = 0x7f1103d0;

     public static final int tv_leaderName_professional_name = 0x7f110504;

     public static final int tv_profile_card_btn_share2 = 0x7f110505;

     public static final int txt_no_net_dimission_submit = 0x7f110506;

     public static final int txt_quit_for_inputPanel = 0x7f110507;

     public static final int wait_accept_friend = 0x7f110566;

     public static final int work_circle_name = 0x7f11083b;

     public static final int xue_li_name = 0x7f110848;

     public static final int zhi_ji_name = 0x7f110864;

     public static final int zuo_ji = 0x7f110865;
   }

   public static final class style {
     private style() {}

     public static final int Theme_Appkuasheng = 0x7f120266;

     public static final int ProfileCardHorizontalDottedLineStyle = 0x7f12017c;

     public static final int dialog_default_style = 0x7f120469;
   }

   public static final class styleable {
     private styleable() {}

     public static final int[] AlignTextView = { 0x7f040056, 0x7f0407a8, 0x7f0407f7 };

     public static final int AlignTextView_alignOnlyOneLine = 0;

     public static final int AlignTextView_suffixMode = 1;

     public static final int AlignTextView_text = 2;

     public static final int[] cornersWebView = { 0x7f0400c3, 0x7f0400c4, 0x7f040887, 0x7f040888 };

     public static final int cornersWebView_bottom_left = 0;

     public static final int cornersWebView_bottom_right = 1;

     public static final int cornersWebView_top_left = 2;

     public static final int cornersWebView_top_right = 3;
   }
}
