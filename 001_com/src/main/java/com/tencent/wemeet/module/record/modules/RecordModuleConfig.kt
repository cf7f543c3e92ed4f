/*
 * Names the module "record" and links it to its router and view mappings, and RecordModuleRuntime
 * receives this object as its config.
 */
package com.tencent.wemeet.module.record.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RecordModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "record"
    override val moduleName: String get() = NAME
    override val routerMapping: RouterMapping get() = RecordRouterMapping
    override val viewMapping: ViewMapping get() = RecordViewMapping
}
