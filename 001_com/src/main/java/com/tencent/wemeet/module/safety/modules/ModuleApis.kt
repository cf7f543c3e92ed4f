/*
 * Adds Context extensions that route navigation through this module's runtime router service. One
 * takes a Bundle and passes the default action flag. The other takes a Variant map and lets the
 * caller choose the action flags.
 */
package com.tencent.wemeet.module.safety.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Inside this module, ModuleRuntime.current always resolves to SafetyModuleRuntime.
 */
val ModuleRuntime.Companion.current: ModuleRuntime
    get() = SafetyModuleRuntime

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) = ModuleRuntime.current.routerService.navigate(
    Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags
)

/**
 * Extras default to a null variant viewed as a map, not to an empty map.
 */
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) = ModuleRuntime.current.routerService.navigate(
    path, extras, actionFlags
)
