package com.tencent.wemeet.module.proxy.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Inside this module, ModuleRuntime.current always resolves to ProxyModuleRuntime, so every helper
 * here routes through the proxy module's own runtime.
 */
val ModuleRuntime.Companion.current: ModuleRuntime
    get() = ProxyModuleRuntime

/**
 * 跳转路由
 * @param path String 跳转路由，参考 RouterMapping
 * @param extras Bundle 携带参数
 * @param intentFlags Int Intent Flags
 */
fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    // Always passes the default router action flag, so callers can only choose extras and Intent
    // flags; intentFlags 0 adds no flags.
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )
}

/**
 * 通过路由跳转全局路由
 * @param path String 跳转路由，参考 RouterMapping
 * @param extras Map 携带参数
 * @param actionFlags Int 路由自定义Action
 */
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Extras default to a map view of Variant.NULLPTR, so omitting them forwards that value rather
    // than a freshly built map.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}
