package com.tencent.rtmp.liteavsdk;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int fill = 2131297737;
        public static final int none = 2131299957;
        public static final int texture_view = 2131301277;

        private id() {
        }
    }

    public static final class string {
        public static final int N_A = 2131820544;
        public static final int TrackType_audio = 2131820545;
        public static final int TrackType_metadata = 2131820546;
        public static final int TrackType_subtitle = 2131820547;
        public static final int TrackType_timedtext = 2131820548;
        public static final int TrackType_unknown = 2131820549;
        public static final int TrackType_video = 2131820550;
        public static final int VideoView_ar_16_9_fit_parent = 2131820551;
        public static final int VideoView_ar_4_3_fit_parent = 2131820552;
        public static final int VideoView_ar_aspect_fill_parent = 2131820553;
        public static final int VideoView_ar_aspect_fit_parent = 2131820554;
        public static final int VideoView_ar_aspect_wrap_content = 2131820555;
        public static final int VideoView_ar_match_parent = 2131820556;
        public static final int VideoView_error_button = 2131820557;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;
        public static final int VideoView_error_text_unknown = 2131820559;
        public static final int VideoView_player_AndroidMediaPlayer = 2131820560;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;
        public static final int VideoView_player_IjkMediaPlayer = 2131820562;
        public static final int VideoView_player_none = 2131820563;
        public static final int VideoView_render_none = 2131820564;
        public static final int VideoView_render_surface_view = 2131820565;
        public static final int VideoView_render_texture_view = 2131820566;
        public static final int a_cache = 2131820567;
        public static final int app_name = 2131820617;
        public static final int bit_rate = 2131820634;
        public static final int close = 2131820690;
        public static final int exit = 2131820827;
        public static final int fps = 2131820889;
        public static final int ijkplayer_dummy = 2131820981;
        public static final int load_cost = 2131821022;
        public static final int media_information = 2131821081;
        public static final int mi__selected_audio_track = 2131821087;
        public static final int mi__selected_subtitle_track = 2131821088;
        public static final int mi__selected_video_track = 2131821089;
        public static final int mi_bit_rate = 2131821090;
        public static final int mi_channels = 2131821091;
        public static final int mi_codec = 2131821092;
        public static final int mi_frame_rate = 2131821093;
        public static final int mi_language = 2131821094;
        public static final int mi_length = 2131821095;
        public static final int mi_media = 2131821096;
        public static final int mi_pixel_format = 2131821097;
        public static final int mi_player = 2131821098;
        public static final int mi_profile_level = 2131821099;
        public static final int mi_resolution = 2131821100;
        public static final int mi_sample_rate = 2131821101;
        public static final int mi_stream_fmt1 = 2131821102;
        public static final int mi_type = 2131821103;
        public static final int recent = 2131821376;
        public static final int sample = 2131821399;
        public static final int seek_cost = 2131821438;
        public static final int seek_load_cost = 2131821439;
        public static final int settings = 2131821459;
        public static final int show_info = 2131821491;
        public static final int tcp_speed = 2131821531;
        public static final int toggle_player = 2131821822;
        public static final int toggle_ratio = 2131821823;
        public static final int toggle_render = 2131821824;
        public static final int tracks = 2131821825;
        public static final int v_cache = 2131821898;
        public static final int vdec = 2131821899;

        private string() {
        }
    }
}
