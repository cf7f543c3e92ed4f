package com.tencent.wemeet.module.schedulemeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Ties the module name to its view and router mappings; NAME is const so annotations such as
 * WemeetModule can refer to it.
 */
object ScheduleMeetingModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "schedule_meeting"

    override fun getModuleName(): String = NAME
    override fun getViewMapping(): ViewMapping = ScheduleMeetingViewMapping
    override fun getRouterMapping(): RouterMapping = ScheduleMeetingRouterMapping
}
