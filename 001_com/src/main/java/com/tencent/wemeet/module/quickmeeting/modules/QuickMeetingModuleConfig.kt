/*
 * Describes the module to the runtime: its name plus the router and view tables it registers.
 */
package com.tencent.wemeet.module.quickmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object QuickMeetingModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * A constant, so the name can be used at compile time.
     */
    const val NAME = "quick_meeting"
    override val moduleName: String get() = NAME
    override val routerMapping: RouterMapping get() = QuickMeetingRouterMapping
    override val viewMapping: ViewMapping get() = QuickMeetingViewMapping
}
