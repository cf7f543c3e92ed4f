package com.sysarix.kuasheng.biz.popupchain;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int close_birth = 2130772024;
        public static final int open_birth = 2130772070;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int bg_birthday_frame = 2131230866;
        public static final int bg_dialog_medal = 2131230902;
        public static final int bg_radius_8_7972fe = 2131230965;
        public static final int shape_btn_background_color_right = 2131231837;
        public static final int shape_btn_backgroup_color = 2131231838;
        public static final int shape_store = 2131231958;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_questionnaire_cancel;
        public static final int btn_questionnaire_confirm;
        public static final int btn_safety_exam_cancel;
        public static final int btn_safety_exam_confirm;
        public static final int fl_content;
        public static final int fl_image;
        public static final int ivClose;
        public static final int ivSaveHead;
        public static final int ivUserHead;
        public static final int iv_close;
        public static final int iv_kye_update_dialog_box;
        public static final int rlAnimation;
        public static final int rlBirth;
        public static final int rlSave;
        public static final int root = 2131300564;
        public static final int tvContent;
        public static final int tvSaveName;
        public static final int tvSaveTip;
        public static final int tvUserName;
        public static final int tv_close;
        public static final int tv_content;
        public static final int tv_hi_word;
        public static final int tv_jump;
        public static final int tv_questionnaire_desc;
        public static final int tv_safety_exam_desc;
        public static final int tv_save;
        public static final int tv_word;
        public static final int update_relative_bg;
        public static final int vSave;

        static {
            btn_questionnaire_cancel = 2131296832;
            btn_questionnaire_confirm = 2131296833;
            btn_safety_exam_cancel = 2131296842;
            btn_safety_exam_confirm = 2131296843;
            fl_content = 2131297815;
            fl_image = 2131297822;
            ivClose = 2131298427;
            ivSaveHead = 2131298582;
            ivUserHead = 2131298621;
            iv_close = 2131298663;
            iv_kye_update_dialog_box = 2131298720;
            rlAnimation = 2131300446;
            rlBirth = 2131300449;
            rlSave = 2131300495;
            tvContent = 2131301537;
            tvSaveName = 2131301999;
            tvSaveTip = 2131302000;
            tvUserName = 2131302108;
            tv_close = 2131302209;
            tv_content = 2131302224;
            tv_hi_word = 2131302319;
            tv_jump = 2131302344;
            tv_questionnaire_desc = 2131302441;
            tv_safety_exam_desc = 2131302468;
            tv_save = 2131302469;
            tv_word = 2131302600;
            update_relative_bg = 2131302679;
            vSave = 2131302784;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_celebrate_entry_time;
        public static final int dialog_mall;
        public static final int dialog_new_birthday;
        public static final int dialog_questionnaire;
        public static final int dialog_safety_exam;

        static {
            dialog_celebrate_entry_time = 2131493207;
            dialog_mall = 2131493232;
            dialog_new_birthday = 2131493236;
            dialog_questionnaire = 2131493240;
            dialog_safety_exam = 2131493242;
        }

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_10_year;
        public static final int bg_11_year;
        public static final int bg_12_year;
        public static final int bg_13_year;
        public static final int bg_14_year;
        public static final int bg_15_year;
        public static final int bg_16_year;
        public static final int bg_17_year;
        public static final int bg_18_year;
        public static final int bg_19_year;
        public static final int bg_1_year;
        public static final int bg_20_year;
        public static final int bg_2_year;
        public static final int bg_3_year;
        public static final int bg_4_year;
        public static final int bg_5_year;
        public static final int bg_6_year;
        public static final int bg_7_year;
        public static final int bg_8_year;
        public static final int bg_9_year;
        public static final int bg_birthday_001 = 2131623974;
        public static final int bg_birthday_002 = 2131623975;
        public static final int bg_birthday_003 = 2131623976;
        public static final int bg_birthday_004 = 2131623977;
        public static final int bg_birthday_005 = 2131623978;
        public static final int bg_birthday_006 = 2131623979;
        public static final int bg_birthday_007 = 2131623980;
        public static final int bg_birthday_008 = 2131623981;
        public static final int bg_birthday_009 = 2131623982;
        public static final int bg_birthday_010 = 2131623983;
        public static final int bg_birthday_011 = 2131623984;
        public static final int bg_birthday_012 = 2131623985;
        public static final int bg_birthday_013 = 2131623986;
        public static final int bg_birthday_014 = 2131623987;
        public static final int bg_birthday_015 = 2131623988;
        public static final int bg_birthday_016 = 2131623989;
        public static final int bg_birthday_017 = 2131623990;
        public static final int bg_birthday_018 = 2131623991;
        public static final int bg_birthday_019 = 2131623992;
        public static final int bg_birthday_020 = 2131623993;
        public static final int bg_birthday_021 = 2131623994;
        public static final int bg_birthday_022 = 2131623995;
        public static final int bg_birthday_023 = 2131623996;
        public static final int bg_birthday_024 = 2131623997;
        public static final int bg_birthday_025 = 2131623998;
        public static final int bg_birthday_026 = 2131623999;
        public static final int bg_birthday_027 = 2131624000;
        public static final int bg_birthday_028 = 2131624001;
        public static final int bg_birthday_029 = 2131624002;
        public static final int bg_birthday_030 = 2131624003;
        public static final int bg_birthday_head = 2131624004;
        public static final int bg_birthday_name = 2131624005;
        public static final int bg_birthday_save_root = 2131624006;
        public static final int bg_save_year_1;
        public static final int bg_save_year_10;
        public static final int bg_save_year_11;
        public static final int bg_save_year_12;
        public static final int bg_save_year_13;
        public static final int bg_save_year_14;
        public static final int bg_save_year_15;
        public static final int bg_save_year_16;
        public static final int bg_save_year_17;
        public static final int bg_save_year_18;
        public static final int bg_save_year_19;
        public static final int bg_save_year_2;
        public static final int bg_save_year_20;
        public static final int bg_save_year_3;
        public static final int bg_save_year_4;
        public static final int bg_save_year_5;
        public static final int bg_save_year_6;
        public static final int bg_save_year_7;
        public static final int bg_save_year_8;
        public static final int bg_save_year_9;
        public static final int bg_save_year_logo = 2131624066;
        public static final int bg_shopping_mall = 2131624067;
        public static final int dialog_questionnaire_top_image = 2131624103;
        public static final int dialog_safety_exam_top_image = 2131624104;
        public static final int ic_close_dialog = 2131624191;

        static {
            bg_10_year = 2131623954;
            bg_11_year = 2131623955;
            bg_12_year = 2131623956;
            bg_13_year = 2131623957;
            bg_14_year = 2131623958;
            bg_15_year = 2131623959;
            bg_16_year = 2131623960;
            bg_17_year = 2131623961;
            bg_18_year = 2131623962;
            bg_19_year = 2131623963;
            bg_1_year = 2131623964;
            bg_20_year = 2131623965;
            bg_2_year = 2131623966;
            bg_3_year = 2131623967;
            bg_4_year = 2131623968;
            bg_5_year = 2131623969;
            bg_6_year = 2131623970;
            bg_7_year = 2131623971;
            bg_8_year = 2131623972;
            bg_9_year = 2131623973;
            bg_save_year_1 = 2131624046;
            bg_save_year_10 = 2131624047;
            bg_save_year_11 = 2131624048;
            bg_save_year_12 = 2131624049;
            bg_save_year_13 = 2131624050;
            bg_save_year_14 = 2131624051;
            bg_save_year_15 = 2131624052;
            bg_save_year_16 = 2131624053;
            bg_save_year_17 = 2131624054;
            bg_save_year_18 = 2131624055;
            bg_save_year_19 = 2131624056;
            bg_save_year_2 = 2131624057;
            bg_save_year_20 = 2131624058;
            bg_save_year_3 = 2131624059;
            bg_save_year_4 = 2131624060;
            bg_save_year_5 = 2131624061;
            bg_save_year_6 = 2131624062;
            bg_save_year_7 = 2131624063;
            bg_save_year_8 = 2131624064;
            bg_save_year_9 = 2131624065;
        }

        private mipmap() {
        }
    }

    public static final class style {
        public static final int birth_dialog_anim_style;

        static {
            birth_dialog_anim_style = 2131887197;
        }

        private style() {
        }
    }
}
