/*
 * Names this module and gives the module runtime its router and view mappings. NAME is a
 * compile-time constant, so annotations such as WemeetModule can refer to it.
 */
package com.tencent.wemeet.module.joinmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object JoinMeetingModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "join_meeting"

    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = JoinMeetingRouterMapping
    override val viewMapping: ViewMapping
        get() = JoinMeetingViewMapping
}
