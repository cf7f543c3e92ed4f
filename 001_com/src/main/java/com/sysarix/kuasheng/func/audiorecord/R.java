package com.sysarix.kuasheng.func.audiorecord;

/**
 * Resources files.
 */
public final class R {
    private R() {
        //empty
    }

    public static final class attr {

        public static final int maxAudioHeight =2130969589;

        public static final int radius   =2130970243;

        public static final int ringColor  =2130970273;

        public static final int strokeWidth  =2130970524;

        public static final int text_color  =2130970652;
        private attr() {
        }
    }

    public static final class drawable {
        public static final int audio_dialog_bg =2131230834;

        public static final int bg_audio_mode_change_tip =2131230861;

        public static final int bg_audio_record_r =2131230862;

        public static final int bg_audio_record_rad10_e64040 =2131230863;

        public static final int bg_audio_record_rad10_r =2131230864;

        public static final int bg_record_audio=2131230967;

        public static final int bg_radius17_7972fe =2131230958;

        public static final int bg_radius10_7972fe =2131230957;

        public static final int gif_ellipsis=2131231195;

        public static final int oval_audio_record_cancel =2131231435;

        public static final int oval_audio_record_cancel2 =2131231436;

        public static final int oval_audio_record_cancel_w =2131231437;

        public static final int shape_oval_7972fe=2131231909;

        public static final int shape_rad4_fefefe =2131231928;
        private drawable() {
        }
    }

    public static final class id {

        public static final int audio_waveview =2131296528;

        public static final int audio_waveview1 =2131296529;

        public static final int cp_progress =2131297338;

        public static final int et_translation=2131297704;

        public static final int fl_start_voice =2131297828;

        public static final int fl_text_send =2131297832;

        public static final int iv_audio_content_arrow =2131298646;

        public static final int iv_audio_time_arrow =2131298647;

        public static final int iv_bottom =2131298654;

        public static final int iv_bottom_v =2131298655;

        public static final int iv_cancel =2131298657;

        public static final int iv_ellipsis_translating=2131298683;

        public static final int iv_ellipsis_translation=2131298684;

        public static final int iv_record_short =2131298765;

        public static final int iv_translate_success =2131298828;

        public static final int iv_translation_arrow=2131298829;

        public static final int iv_voice_to_text =2131298836;

        public static final int layoutPlayAudio =2131298978;

        public static final int layout_audio =2131299014;

        public static final int layout_audio_content =2131299015;

        public static final int layout_bottom =2131299020;

        public static final int layout_translation =2131299132;

        public static final int ll_audio_content =2131299402;

        public static final int ll_audio_content1 =2131299403;

        public static final int ll_audio_translate_real=2131299404;

        public static final int pb_translating=2131300060;

        public static final int rl_audio_waveview =2131300516;

        public static final int rl_audio_waveview1 =2131300517;

        public static final int rl_cancel=2131300519;

        public static final int rl_translation =2131300547;

        public static final int rl_voice =2131300549;

        public static final int rl_voice_to_text=2131300550;

        public static final int sawv =2131300708;

        public static final int timer_tip =2131301301;

        public static final int tv_audio_time =2131302157;

        public static final int tv_audio_time1 =2131302158;

        public static final int tv_cancel =2131302198;

        public static final int tv_cancel_send =2131302200;

        public static final int tv_content =2131302224;

        public static final int tv_send =2131302489;

        public static final int tv_start_voice =2131302505;

        public static final int tv_time_count_down =2131302532;

        public static final int tv_unrecognized_prompt =2131302570;

        public static final int tv_voice_send =2131302592;

        public static final int tv_voice_to_text =2131302593;

        public static final int view_cancel =2131302876;

        public static final int view_voice_to_text =2131302907;
        private id() {
        }
    }

    public static final class layout {

        public static final int layout_loading_audio_short =2131493743;

        public static final int view_audio_record =2131494061;

        public static final int view_audio_record_h5_base =2131494062;

        public static final int view_audio_record_weekly =2131494063;
        private layout() {
        }
    }

    public static final class mipmap {

        public static final int cancel_record_1=2131624080;

        public static final int cancel_record_2=2131624081;

        public static final int icon_audio_record_arrow_b=2131624480;

        public static final int icon_audio_record_arrow_e64040=2131624481;

        public static final int icon_audio_record_arrow_r=2131624482;

        public static final int icon_audio_record_cancel=2131624483;

        public static final int icon_audio_record_cancel_black =2131624484;

        public static final int icon_audio_record_cancel_c=2131624485;

        public static final int icon_audio_record_cancel_white=2131624486;

        public static final int icon_audio_record_voice_to_text=2131624487;

        public static final int icon_audio_record_voice_to_text_black =2131624488;

        public static final int icon_audio_record_voice_to_text_p =2131624489;

        public static final int icon_audio_record_voice_to_text_white=2131624490;

        public static final int icon_cancel_send=2131624561;

        public static final int icon_cancel_send_h5=2131624562;

        public static final int icon_record_short=2131624838;

        public static final int icon_translate_success=2131624947;

        public static final int icon_translate_success_grey=2131624948;

        public static final int icon_translate_success_grey_h5=2131624949;

        public static final int icon_translate_success_h5=2131624950;

        public static final int icon_voice_send=2131624964;

        public static final int icon_voice_send_h5=2131624965;

        public static final int img_audio_record_bottom=2131625048;

        public static final int img_audio_record_bottom_cancel=2131625049;

        public static final int img_audio_record_bottom_cancel_v=2131625050;

        public static final int img_audio_record_bottom_v=2131625051;

        public static final int img_audio_record_h5_bottom =2131625052;

        public static final int img_audio_record_h5_bottom_cancel =2131625053;

        public static final int translation_1=2131625333;

        public static final int translation_2=2131625334;

        public static final int unrecognized_prompt=2131625336;
        private mipmap() {
        }
    }

    public static final class string {
        /**
         * String.
         */

        public static final int recording_time_short=2131821379;
        private string() {
        }
    }


    public static final class style {
        /**
         * Style.
         */

        public static final int AudioRecordStyle =2131886102;

        public static final int animation_audio_record =2131887194;
        private style() {
        }
    }


    public static final class styleable {

        public static final int CircleProgressbar_radius = 0;

        public static final int CircleProgressbar_ringColor = 1;

        public static final int CircleProgressbar_strokeWidth = 2;

        public static final int CircleProgressbar_text_color = 3;

        public static final int[] CircleProgressbar = {
                2130970243, 2130970273, 2130970524, 2130970652
        };

        public static final int SensitiveAudioWaveView_maxAudioHeight = 0;

        public static final int[] SensitiveAudioWaveView = {
                2130969589
        };

        private styleable() {
        }
    }
}
