/*
 * Navigation helpers on any Context. Both send the request to the router service of this module's
 * runtime, which the current extension always returns.
 */
package com.tencent.wemeet.module.breakoutroom.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * 获取各组件以获得模块对外服务
 */

val ModuleRuntime.Companion.current: ModuleRuntime
    get() = BreakoutRoomModuleRuntime

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0,
) {
    // Bundle form: passes the default action flag along with the caller's extras and intent flags.
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path, extras, intentFlags
    )
}


fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
) {
    // Variant form: extras default to a map backed by Variant.NULLPTR, and the caller may choose
    // the action flags.
    ModuleRuntime.current.routerService.navigate(
        path, extras, actionFlags
    )
}
