package com.tencent.wemeet.module.record.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RecordModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * NAME is the name this module is known by to the modular runtime.
     */
    const val NAME = "record"
    override fun getModuleName(): String = NAME
    override fun getRouterMapping(): RouterMapping = RecordRouterMapping
    override fun getViewMapping(): ViewMapping = RecordViewMapping
}
