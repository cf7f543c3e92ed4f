/*
 * Describes this module to ModuleRuntime: its name, its router mapping and its view mapping.
 */
package com.tencent.wemeet.module.periodmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object PeriodMeetingModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "period_meeting" // 模块名称

    /**
     * Each getter returns a singleton object, so every read gives back the same mapping instance.
     */
    override val routerMapping: RouterMapping get() = PeriodMeetingRouterMapping
    override val viewMapping: ViewMapping get() = PeriodMeetingViewMapping
    override val moduleName get() = NAME
}
