/*
 * Gives the ring module short ways to reach the router service of its own runtime. current always
 * resolves to RingModuleRuntime, navigate sends a path with an Android Bundle and intent flags
 * under the default router action flag, and navigateGlobally sends a Variant map with
 * caller-chosen action flags.
 */
package com.tencent.wemeet.module.ring.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime
    get() = RingModuleRuntime

fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags
    )
}

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService.navigate(
        path, extras, actionFlags
    )
}
