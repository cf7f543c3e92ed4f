/*
 * Supplies the module's name, route table and view table to ModuleRuntime;
 * ScreenShareModuleRuntime passes this object to its constructor.
 */
package com.tencent.wemeet.module.screenshare.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScreenShareModuleConfig : ModuleRuntime.ModuleConfig {
    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = ScreenShareRouterMapping
    override val viewMapping: ViewMapping
        get() = ScreenShareViewMapping

    const val NAME = "screen_share"
}
