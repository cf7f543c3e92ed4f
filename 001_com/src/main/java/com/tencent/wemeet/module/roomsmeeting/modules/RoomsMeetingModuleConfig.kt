/*
 * Configures the rooms meeting module for its runtime. It supplies the module name plus router and
 * view mappings, and the mappings are returned through getters.
 */
package com.tencent.wemeet.module.roomsmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RoomsMeetingModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "rooms_meeting"

    override val moduleName: String = NAME
    override val routerMapping: RouterMapping get() = RoomsMeetingRouterMapping
    override val viewMapping: ViewMapping get() = RoomsMeetingViewMapping
}
