package com.tencent.wemeet.module.periodmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module name "period_meeting" plus the router and view tables this runtime resolves.
 */
object PeriodMeetingModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "period_meeting" // 模块名称

    override fun getRouterMapping(): RouterMapping = PeriodMeetingRouterMapping
    override fun getViewMapping(): ViewMapping = PeriodMeetingViewMapping
    override fun getModuleName() = NAME
}
