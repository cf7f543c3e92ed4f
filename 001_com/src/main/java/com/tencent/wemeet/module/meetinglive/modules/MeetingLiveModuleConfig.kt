/*
 * Gives the module runtime the name "meeting_live" and the view and router mappings that register
 * this module's layouts and pages with it.
 */
package com.tencent.wemeet.module.meetinglive.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object MeetingLiveModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "meeting_live"

    override val moduleName get() = NAME

    override val viewMapping: ViewMapping get() = MeetingLiveViewMapping

    override val routerMapping: RouterMapping get() = MeetingLiveRouterMapping
}
