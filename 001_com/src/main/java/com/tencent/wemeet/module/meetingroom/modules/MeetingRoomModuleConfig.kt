/*
 * Describes the meeting_room module to the modular runtime: its name, plus the router and view
 * mappings it contributes.
 */
package com.tencent.wemeet.module.meetingroom.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MeetingRoomModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "meeting_room"
    override val moduleName: String = NAME
    override val routerMapping: RouterMapping = MeetingRoomRouterMapping
    override val viewMapping: ViewMapping = MeetingRoomViewMapping
}
