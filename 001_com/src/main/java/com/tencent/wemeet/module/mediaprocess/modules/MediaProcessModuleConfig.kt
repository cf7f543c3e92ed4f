/*
 * Supplies the media_process module's name together with its router and view mappings, each
 * returned by a getter as a singleton object.
 */
package com.tencent.wemeet.module.mediaprocess.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object MediaProcessModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "media_process"

    override val moduleName: String
        get() = NAME

    override val routerMapping: RouterMapping
        get() = MediaProcessRouterMapping

    override val viewMapping: ViewMapping
        get() = MediaProcessViewMapping
}
