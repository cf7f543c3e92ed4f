/*
 * Provides Context extensions that send navigation requests through the handsup module's router
 * service, which is reached via a getCurrent extension that always returns HandsupModuleRuntime.
 */
package com.tencent.wemeet.module.handsup.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal fun ModuleRuntime.Companion.getCurrent(): ModuleRuntime = HandsupModuleRuntime

/**
 * 导航到指定路径
 *
 * @param path  路径地址
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    // Always uses the default router action flag; the Bundle extras and intent flags are passed
    // through unchanged.
    ModuleRuntime.getCurrent().routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )
}

/**
 * 全局导航
 *
 * @param path          路由路径
 * @param extras        路由参数
 * @param actionFlags   路由动作标志
 */
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Takes Variant.Map extras and caller-chosen action flags, which default to Variant.NULLPTR as
    // a map and the default flag.
    ModuleRuntime.getCurrent().routerService.navigate(path, extras, actionFlags)
}
