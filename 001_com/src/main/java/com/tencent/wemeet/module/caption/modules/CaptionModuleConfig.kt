/*
 * Describes the caption module to the module runtime: its name, plus the router mapping and view
 * mapping objects it supplies.
 */
package com.tencent.wemeet.module.caption.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object CaptionModuleConfig:ModuleRuntime.ModuleConfig {

    /**
     * Referenced by the WemeetModule annotation on CaptionControlIconView.
     */
    const val NAME = "caption"

    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = CaptionRouterMapping
    override val viewMapping: ViewMapping
        get() = CaptionViewMapping

}
