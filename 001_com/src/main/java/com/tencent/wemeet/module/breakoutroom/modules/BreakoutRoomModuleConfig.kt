/*
 * Describes the breakout_room module to the module runtime: its name plus its view and router
 * mappings, each returned as a singleton object.
 */
package com.tencent.wemeet.module.breakoutroom.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object BreakoutRoomModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "breakout_room"

    override val moduleName: String
        get() = NAME

    override val viewMapping: ViewMapping
        get() = BreakoutRoomViewMapping

    override val routerMapping: RouterMapping
        get() = BreakoutRoomRouterMapping
}
