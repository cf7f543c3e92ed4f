/*
 * Adds router shortcuts for the screen-share module: ModuleRuntime.current resolves to
 * ScreenShareModuleRuntime, and two Context extensions forward a route path to that runtime's
 * router service.
 */
package com.tencent.wemeet.module.screenshare.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime
    get() = ScreenShareModuleRuntime
// 跳转扩展
fun Context.navigate(
        path: String,
        extras: Bundle = Bundle(),
        intentFlags: Int = 0,
) {
    // Passes the default router action flag first, then the path, a Bundle of extras and the
    // caller's intent flags; an empty Bundle and flag 0 are the defaults.
    ModuleRuntime.current.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

fun Context.navigateGlobally(
        path: String,
        extras: Variant.Map = Variant.NULLPTR.asMap(),
        actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
) {
    // Unlike navigate, extras travel as a Variant.Map, which defaults to the null variant viewed
    // as a map, and the caller picks the action flags.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}
