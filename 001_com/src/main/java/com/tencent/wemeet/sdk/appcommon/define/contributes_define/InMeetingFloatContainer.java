/*
 * Constant ids for an in-meeting float container: one "contributes:" id followed by thirteen
 * "extension:" ids, most of them a feature.name pair after the colon. Each is a static final
 * String set from a literal, so its value is inlined into every class that reads it, and changing
 * a value needs those classes recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InMeetingFloatContainer {
    public static final String kInMeetingFloatContainerContributesId = "contributes:app.inmeeting_float";

    /**
     * Three values here share the webinar segment: guide_video_player, give_like and
     * preparation_mode.
     */
    public static final String kWebinarGuideVideoPlayerExtensionId = "extension:webinar.guide_video_player";
    public static final String kInMeetingFloatingSwitchToToolboxAppExtensionId = "extension:inmeeting.floating_switch_to_toolbox_app";
    public static final String kChatBulletExtensionId = "extension:chat.bullet";
    public static final String kCaptionMeetingTextExtensionId = "extension.caption.caption_meeting_text";
    public static final String kRecordStatusExtensionId = "extension:record.record_status";
    public static final String kInMeetingGlobalWatermarkExtensionId = "extension:setting.inmeeting_global_watermark";
    public static final String kSimInterpretSpeakSwitchExtensionId = "extension:sim_interpret.speak_switch";
    public static final String kPureAudioSpeakingMembersTipsExtensionId = "extension:audio.pure_audio_speaking_members_tips";
    public static final String kGiveLikeExtensionId = "extension:webinar.give_like";
    public static final String kPPTControlCardExtensionId = "extension:screen_share.ppt_control_card";
    public static final String kWebinarPreparationExtensionId = "extension:webinar.preparation_mode";
    /**
     * Unlike most of its neighbours, this value has no dotted part after the colon.
     */
    public static final String kBreakoutRoomIconExtensionId = "extension:breakout_room_icon";
    public static final String kRemindTimerCradExtensionId = "extension:screen_share.remind_timer_crad";
}
