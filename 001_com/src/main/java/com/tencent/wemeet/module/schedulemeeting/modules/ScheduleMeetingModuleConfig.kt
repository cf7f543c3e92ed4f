/*
 * Supplies the module name and its view and router mappings to ModuleRuntime. NAME is a
 * compile-time constant, which lets the WemeetModule annotations on this module's views refer to
 * it.
 */
package com.tencent.wemeet.module.schedulemeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScheduleMeetingModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "schedule_meeting"

    override val moduleName: String get() = NAME
    override val viewMapping: ViewMapping get() = ScheduleMeetingViewMapping
    override val routerMapping: RouterMapping get() = ScheduleMeetingRouterMapping
}
