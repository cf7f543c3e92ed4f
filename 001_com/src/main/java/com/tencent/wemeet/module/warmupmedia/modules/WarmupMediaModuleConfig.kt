/*
 * Describes the warmup_media module to the runtime: its name plus the router and view mappings it
 * registers, each getter returning the same singleton object.
 */
package com.tencent.wemeet.module.warmupmedia.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object WarmupMediaModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "warmup_media"
    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = WarmupMediaRouterMapping
    override val viewMapping: ViewMapping
        get() = WarmupMediaViewMapping
}
