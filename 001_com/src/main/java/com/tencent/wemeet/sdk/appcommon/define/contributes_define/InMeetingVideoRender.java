/*
 * Holds one "contributes:" id for in-meeting video render and a single screen_share remote-control
 * "extension:" id.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

public class InMeetingVideoRender {
    public static final String kVideoRenderContributesId = "contributes:in_meeting.video_render";

    public static final String kScreenShareRemoteControlExtensionId = "extension:screen_share.remote_control";
}
