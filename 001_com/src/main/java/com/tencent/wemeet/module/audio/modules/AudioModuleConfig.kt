/*
 * Registers the audio module with the modular runtime by giving its name and the objects that hold
 * its router and view mappings.
 */
package com.tencent.wemeet.module.audio.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AudioModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * Also used as the WemeetModule name on this module's views.
     */
    const val NAME = "audio"

    override val moduleName: String = NAME

    override val routerMapping: RouterMapping = AudioRouterMapping

    override val viewMapping: ViewMapping = AudioViewMapping
}
