/*
 * Maps the rooms meeting settings scheme to RoomsMeetingSettingActivity. Navigating to that path
 * opens the settings activity, which uses its default layout.
 */
package com.tencent.wemeet.module.roomsmeeting.modules

import com.tencent.wemeet.module.roomsmeeting.activity.RoomsMeetingSettingActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object RoomsMeetingRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/rooms_meeting_setting" to RouterActivityTarget(
            RoomsMeetingSettingActivity::class.java,
        ),
    )
}
