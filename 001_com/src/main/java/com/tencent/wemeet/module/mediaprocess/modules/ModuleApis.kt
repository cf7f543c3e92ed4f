/*
 * Extension helpers that send navigation from a Context through this module's runtime router
 * service. navigate passes the default action flag with a Bundle and intent flags, while
 * navigateGlobally passes a Variant map and action flags chosen by the caller.
 */
package com.tencent.wemeet.module.mediaprocess.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Always resolves to MediaProcessModuleRuntime, so both helpers below use this module's router.
 */
val ModuleRuntime.Companion.current: ModuleRuntime
    get() = MediaProcessModuleRuntime

fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

fun Context.navigateGlobally(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}
