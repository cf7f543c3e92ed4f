/*
 * Tells the modular runtime which layout to inflate for the two extension slots this module
 * contributes to app.schedule_meeting: the room setting view and the meeting info view. Each
 * LayoutId pairs an extension id with its contribution point.
 */
package com.tencent.wemeet.module.meetingroom.modules

import com.tencent.wemeet.module.meetingroom.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MeetingRoomViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of(
            "extension:meeting_room.meeting_room_schedule_setting",
            "contributes:app.schedule_meeting"
        ) to R.layout.wm_meeting_room_setting_view,
        LayoutId.of(
            "extension:meetingroom.meeting_info",
            "contributes:app.schedule_meeting"
        ) to R.layout.wm_meeting_room_meeting_info_view,
    )
}
