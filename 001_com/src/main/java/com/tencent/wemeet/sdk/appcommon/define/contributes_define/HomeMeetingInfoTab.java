/*
 * Holds string ids for a home meeting info tab: one "contributes:" container id and two
 * "extension:" ids, none with a dotted part.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class HomeMeetingInfoTab {
    public static final String kHomeMeetingInfoTabContributesId = "contributes:app.home_meeting_info_tab";

    public static final String kMeetingRecordExtensionId = "extension:meeting_record";
    public static final String kMeetingHistoryExtensionId = "extension:meeting_history";
}
