/*
 * Lets code in this module reach the gift runtime and navigate through its router service. One
 * variant takes an Android Bundle and intent flags with the default action flag; the other takes a
 * Variant map and action flags.
 */
package com.tencent.wemeet.module.gift.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

fun ModuleRuntime.Companion.getCurrent(): ModuleRuntime {
    return GiftModuleRuntime
}

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) =
    ModuleRuntime.getCurrent().routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )


fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) = ModuleRuntime.getCurrent().routerService.navigate(path, extras, actionFlags)
