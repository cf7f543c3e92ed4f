/*
 * Groups one "contributes:" id with eight "extension:" ids under the video, audio, screen_share,
 * web_share and appbox segments. The values are compile-time constants inlined wherever they are
 * read.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InMeetingMain {
    public static final String kInMeetingMainContianerId = "contributes:app.inmeeting_main";

    public static final String kVideoLayoutExtensionId = "extension:video.video_layout";
    public static final String kAudioLayoutExtensionId = "extension:audio.audio_layout";
    public static final String kSmallVideoLayoutExtensionId = "extension:video.small_video_layout";
    public static final String kScreenShareControlExtensionId = "extension:screen_share.control";
    public static final String kScreenShareCooperationBoardExtensionId = "extension:screen_share.cooperation_board";
    public static final String kScreenShareWhiteboardExtensionId = "extension:screen_share.whiteboard";
    public static final String kWebShareLayoutExtensionId = "extension:web_share.web_share_layout";
    /**
     * The value ends in third_part_app and is a different string from ThirdPartyApp's
     * "contributes:app.third_app".
     */
    public static final String kThirdPartAppExtensionId = "extension:appbox.third_part_app";
}
