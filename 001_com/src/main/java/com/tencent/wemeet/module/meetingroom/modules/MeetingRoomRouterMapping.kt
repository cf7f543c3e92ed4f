/*
 * Maps the meeting room scheme to a RouterActivityTarget for MeetingRoomWebViewActivity. The page
 * URL travels separately, as the meeting_room_url extra that the activity reads.
 */
package com.tencent.wemeet.module.meetingroom.modules

import com.tencent.wemeet.module.meetingroom.activity.MeetingRoomWebViewActivity
import com.tencent.wemeet.module.meetingroom.define.MeetingRoomSchemeDefine.SCHEME_MEETING_ROOM
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object MeetingRoomRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        SCHEME_MEETING_ROOM to RouterActivityTarget(MeetingRoomWebViewActivity::class.java)
    )
}
