/*
 * Extension helpers that send navigation through the router service of the runtime exposed as
 * current, so callers here reach VideoModuleRuntime without naming it.
 */
package com.tencent.wemeet.module.video.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime
    get() = VideoModuleRuntime

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0,
) {
    // Bundle variant: the action flag is fixed to the default, so only the intent flags vary per
    // call.
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )
}

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Variant variant: the caller picks action flags, and extras default to
    // Variant.NULLPTR.asMap().
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}
