/*
 * Holds the one deep-link constant for the smart-room tablet meeting settings.
 */
package com.tencent.wemeet.sdk.appcommon.define

object RoomsMeetingSchemeDefine {
    /**
     * 智能会议平板会议设置页
     */
    const val SCHEME_ROOMS_MEETING_SETTING = "wemeet://page/rooms_meeting_setting"
}
