/*
 * Supplies the handsup module's name, view mapping and router mapping to its ModuleRuntime; each
 * getter returns the same singleton object on every read.
 */
package com.tencent.wemeet.module.handsup.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object HandsupModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "handsup"
    override val moduleName
        get() = NAME
    override val viewMapping: ViewMapping
        get() = HandsupViewMapping
    override val routerMapping: RouterMapping
        get() = HandsupRouterMapping
}
