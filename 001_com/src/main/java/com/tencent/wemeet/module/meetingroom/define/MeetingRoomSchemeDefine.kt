/*
 * Holds the route string that opens the meeting room web page.
 */
package com.tencent.wemeet.module.meetingroom.define

object MeetingRoomSchemeDefine {
    /** 会议室预定页面
     *  params:
     *  meeting_room_url: 要加载的Url
     */
    const val SCHEME_MEETING_ROOM = "wemeet://page/meeting_room"
}
