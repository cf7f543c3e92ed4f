/*
 * Gives the video module runtime its name and its router and view mappings; each getter returns
 * the same object on every read.
 */
package com.tencent.wemeet.module.video.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object VideoModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "video"

    override val routerMapping: RouterMapping
        get() = VideoRouterMapping

    override val viewMapping: ViewMapping
        get() = VideoViewMapping

    override val moduleName: String
        get() = NAME
}
