package com.tencent.wemeet.module.tmsdk.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module registration for "tm_sdk"; both mappings it returns are empty.
 */
object TmSdkModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "tm_sdk"

    override fun getModuleName(): String = NAME

    override fun getRouterMapping(): RouterMapping = TmSdkRouterMapping

    override fun getViewMapping(): ViewMapping? = TmSdkViewMapping
}
