/*
 * Holds the MeetingLivePreview action id with its SetMeetingLivePreviewInfo map payload, the
 * property id with its MeetingLiveRobotInfo map payload, and the String keys for each payload's
 * fields, all as constants that Java copies into readers.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_live_preview;

/**
 * 资源ids
 */
@SuppressWarnings("all")
public class WRViewModel {

    // payload is SetMeetingLivePreviewInfo
    public final static int Action_MeetingLivePreview_kMapSetMeetingLivePreviewInfo = 0x0009d27c;

    // payload is MeetingLiveRobotInfo
    public final static int Prop_MeetingLivePreview_kMapMeetingLiveRobotInfo = 0x00023ad3;

    // SetMeetingLivePreviewInfo field name
    public final static String Action_MeetingLivePreview_SetMeetingLivePreviewInfoFields_kBooleanOpen = "MeetingLivePreviewSetMeetingLivePreviewInfoFields_kBooleanOpen";

    // MeetingLiveRobotInfo field name
    public final static String Prop_MeetingLivePreview_MeetingLiveRobotInfoFields_kStringRobotId = "MeetingLivePreviewMeetingLiveRobotInfoFields_kStringRobotId";
    /**
     * As with the action-side key above, the key string drops the Prop_ or Action_ prefix of the
     * Java name, so keys for action and property payloads share one format.
     */
    public final static String Prop_MeetingLivePreview_MeetingLiveRobotInfoFields_kStringRobotStream = "MeetingLivePreviewMeetingLiveRobotInfoFields_kStringRobotStream";


}
