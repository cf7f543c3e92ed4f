/*
 * Constant ids for a schedule meeting container: one "contributes:" id and fourteen "extension:"
 * ids. Most values end in schedule_setting. The two invite ids end in setting_internal_schedule
 * and setting_wework_schedule instead, and the sim_interpret id ends in schedule alone. A field
 * name's suffix is therefore no reliable guide to its value.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class ScheduleMeeting {
    public static final String kScheduleMeetingContributesId = "contributes:app.schedule_meeting";

    /**
     * The part before the dot names a feature that recurs in other classes: docs appears here, in
     * MeetingInfo's docs.meeting_info and in Toolbar's "extension:docs".
     */
    public static final String kDocsScheduleSettingExtensionId = "extension:docs.docs_schedule_setting";
    public static final String kWaterMarkScheduleSettingExtensionId = "extension:screen_share.water_mark_schedule_setting";
    public static final String kVoteScheduleSettingExtensionId = "extension:vote.schedule_setting";
    public static final String kQuestionnaireScheduleSettingExtensionId = "extension:settings.questionnaire_schedule_setting";
    public static final String kWaitingRoomScheduleSettingExtensionId = "extension:settings.waiting_room_schedule_setting";
    public static final String kMeetingSettingScheduleSettingExtensionId = "extension:settings.meeting_setting_schedule_setting";
    public static final String kAutoRecordScheduleSettingExtensionId = "extension:record.auto_record_schedule_setting";
    public static final String kCloudRecordScheduleSettingExtensionId = "extension:record.cloud_record_schedule_setting";
    public static final String kMeetingLiveScheduleSettingExtensionId = "extension:meeting_live.schedule_setting";
    public static final String kInviteSettingInternalScheduleExtensionId = "extension:invite.setting_internal_schedule";
    public static final String kInviteSettingWeworkScheduleExtensionId = "extension:invite.setting_wework_schedule";
    public static final String kHostKeyScheduleSettingExtensionId = "extension:member.host_key_schedule_setting";
    public static final String kMeetingRoomScheduleSettingExtensionId = "extension:meeting_room.meeting_room_schedule_setting";
    public static final String kSimInterpretScheduleExtensionId = "extension:sim_interpret.schedule";
}
