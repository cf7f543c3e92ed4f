/*
 * Thin routing helpers: both extension functions send navigation from any Context to the router
 * service of the web share runtime.
 */
package com.tencent.wemeet.module.webshare.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Evaluated on each read and always returns the WebShareModuleRuntime singleton.
 */
val ModuleRuntime.Companion.current: ModuleRuntime
    get() = WebShareModuleRuntime

/**
 * Uses the default router action flag. Extras default to an empty Bundle and intent flags default
 * to zero.
 */
fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags
    )
}

/**
 * Takes Variant extras and lets the caller pick the action flags. Extras default to
 * Variant.NULLPTR viewed as a map.
 */
fun Context.navigateGlobally(
    path: String, extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService.navigate(
        path, extras, actionFlags
    )
}
