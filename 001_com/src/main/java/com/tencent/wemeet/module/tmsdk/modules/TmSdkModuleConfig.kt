/*
 * Describes the module to the runtime through its name and its router and view mappings; each
 * property returns the same singleton object on every read.
 */
package com.tencent.wemeet.module.tmsdk.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object TmSdkModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "tm_sdk"

    override val moduleName: String get() = NAME

    override val routerMapping: RouterMapping get() = TmSdkRouterMapping

    override val viewMapping: ViewMapping get() = TmSdkViewMapping
}
