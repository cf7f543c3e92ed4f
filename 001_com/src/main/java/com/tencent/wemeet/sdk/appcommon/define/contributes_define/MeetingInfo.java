/*
 * Constant ids for a meeting info container: one "contributes:" id and thirteen "extension:" ids,
 * each ending in meeting_info after a feature segment. The strings are compile-time constants, so
 * readers hold their own copy of each literal and a changed value reaches them only after they are
 * recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class MeetingInfo {
    public static final String kMeetingInfoContributesId = "contributes:app.meeting_info";

    public static final String kInviteQrCodeMeetingInfoExtensionId = "extension:invite_qr_code.meeting_info";
    public static final String kLiveMeetingInfoExtensionId = "extension:live.meeting_info";
    public static final String kEnrollMeetingInfoExtensionId = "extension:enroll.meeting_info";
    /**
     * The segment here is camel case (enrollCount), while the other values use snake case.
     */
    public static final String kEnrollCountMeetingInfoExtensionId = "extension:enrollCount.meeting_info";
    public static final String kMeetingPayOrderInfoExtensionId = "extension:payorder.meeting_info";
    public static final String kInviteSettingInternalMeetingInfoExtensionId = "extension:invite.setting_internal_meeting_info";
    public static final String kInviteSettingWeworkMeetingInfoExtensionId = "extension:invite.setting_wework_meeting_info";
    public static final String kVoteMeetingInfoExtensionId = "extension:vote.meeting_info";
    public static final String kDocsMeetingInfoExtensionId = "extension:docs.meeting_info";
    public static final String kLocationMeetingInfoExtensionId = "extension:location.meeting_info";
    /**
     * Spelled siminterpret here and meetingroom further down, without underscores, whereas
     * ScheduleMeeting writes sim_interpret and meeting_room.
     */
    public static final String kSimInterpretMeetingInfoExtensionId = "extension:siminterpret.meeting_info";
    public static final String kMeetingRoomMeetingInfoExtensionId = "extension:meetingroom.meeting_info";
    public static final String kHostKeyMeetingInfoExtensionId = "extension:member.host_key_meeting_info";
}
