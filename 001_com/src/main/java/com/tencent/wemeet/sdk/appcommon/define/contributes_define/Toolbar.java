/*
 * Constant ids for the in-meeting toolbar: one "contributes:" id and thirty-six "extension:" ids.
 * Some values are a bare feature name such as "extension:audio", while others add a dotted part
 * such as "extension:audio.disconnect" or sit under tool_bar, appbox or tool_box_app. As
 * compile-time constants they are inlined into the classes that read them, so changing one
 * requires those classes recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class Toolbar {
    public static final String kToolbarContributesId = "contributes:app.toolbar";

    public static final String kMeetingInfoExtensionId = "extension:misc.meeting_info";
    public static final String kMemberExtensionId = "extension:member";
    public static final String kChatExtensionId = "extension:chat";
    public static final String kChatQaExtensionId = "extension:question_answer.chat";
    /**
     * This bare value is a string prefix of "extension:audio.disconnect" on the next line, so only
     * an exact match tells the two apart. The same holds for "extension:video" and
     * "extension:screen_share" with the longer ids after them.
     */
    public static final String kAudioExtensionId = "extension:audio";
    public static final String kAudioDisconnectExtensionId = "extension:audio.disconnect";
    public static final String kVideoExtensionId = "extension:video";
    public static final String kScreenShareExtensionId = "extension:screen_share";
    public static final String kParticipateCooperationExtensionId = "extension:screen_share.participate_cooperation";
    public static final String kStopMemberShareExtensionId = "extension:screen_share.stop_member_share";
    public static final String kFBExtensionId = "extension:tool_bar.fb";
    public static final String kTimerExtensionId = "extension:tool_bar.timer";
    public static final String kVideoVirtualBackgroundExtensionId = "extension:video_virtual_background";
    public static final String kInviteExtensionId = "extension:invite";
    public static final String kHandsUpExtensionId = "extension:handsup";
    public static final String kBreakoutRoomExtensionId = "extension:breakout_room";
    public static final String kPipExtensionId = "extension:pip";
    /**
     * The appbox.caption_control value on the next line is a separate id from this tool_bar one.
     */
    public static final String kCaptionToolbarControlExtensionId = "extension:tool_bar.caption_control";
    public static final String kCaptionControlExtensionId = "extension:appbox.caption_control";
    public static final String kCaptionWholeExtensionId = "extension.caption.caption_whole";
    public static final String kEmojiExtensionId = "extension:emoji";
    public static final String kQuestionAnswerExtensionId = "extension:question_answer";
    public static final String kDocsExtensionId = "extension:docs";
    public static final String kSafetyExtensionId = "extension:safety";
    /**
     * The vote value carries a toolbar segment, unlike bare values such as "extension:docs".
     */
    public static final String kVoteExtensionId = "extension:vote.toolbar";
    public static final String kIdeaExtensionId = "extension:tool_bar.idea";
    public static final String kAppBoxExtensionId = "extension:appbox";
    public static final String kSettingsExtensionId = "extension:settings";
    public static final String kRecordExtensionId = "extension:record";
    public static final String kMeetingLiveExtensionId = "extension:meeting_live";
    public static final String kRedPacketExtensionId = "extension:red_packet";
    public static final String kVideoBeautyExtensionId = "extension:video_beauty";
    public static final String kInRoomsMeetingExtensionId = "extension:in_rooms_meeting";
    public static final String kAnnotationExtensionId = "extension:tool_bar.annotation";
    public static final String kWebAppExtensionId = "extension:tool_box_app.web_app_icon";
    /**
     * Named without the ExtensionId suffix; its value is a prefix of the sim_interpret ids in
     * InMeetingFloatContainer and ScheduleMeeting.
     */
    public static final String kSimInterpret = "extension:sim_interpret";
}
