/*
 * Context extensions that send navigation requests through this module's runtime router service.
 */
package com.tencent.wemeet.module.periodmeeting.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Always returns PeriodMeetingModuleRuntime, so both helpers below use its router service.
 */
fun ModuleRuntime.Companion.getCurrent(): ModuleRuntime {
    return PeriodMeetingModuleRuntime
}


fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    // Always passes the default action flag, along with the Bundle extras and intent flags.
    ModuleRuntime.getCurrent().routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Takes Variant map extras instead, and lets the caller override the action flag.
    ModuleRuntime.getCurrent().routerService.navigate(path, extras, actionFlags)
}
