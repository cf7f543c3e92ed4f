/*
 * Gives code in this module shortcuts for routing. The current extension always resolves to
 * AppboxModuleRuntime, and both navigate helpers pass the path to that runtime's router service.
 */
package com.tencent.wemeet.module.appbox.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal val ModuleRuntime.Companion.current: ModuleRuntime get() = AppboxModuleRuntime

/**
 * By default it sends an empty Bundle and zero intent flags, always with the default router action
 * flag.
 */
internal fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0,
) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path, extras, intentFlags
    )
}

/**
 * Extras travel as a Variant map, which is null by default, and the caller may override the action
 * flags.
 */
internal fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.CREATOR.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService.navigate(
        path, extras, actionFlags
    )
}
