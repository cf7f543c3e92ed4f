/*
 * Gives this module's code two navigation helpers that go through the audio runtime's router
 * service. One takes a local path with a Bundle and intent flags and always uses the default
 * action flag. The other takes a global scheme with a Variant map and caller-chosen action flags.
 */
package com.tencent.wemeet.module.audio.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Resolves to AudioModuleRuntime, so both helpers below use the audio module's router service.
 */
val ModuleRuntime.Companion.current: ModuleRuntime get() = AudioModuleRuntime

/**
 * 当前模块内使用此方法在路由表中查找路径导航 （模块局部路由）
 * @param path "app/dialog", "audio/dialolg" etc.
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) =
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )

/**
 * 跨模块使用此方法在路由表中查找路径导航 (全局路由)
 * @param path 同"def://bb" 格式的 Scheme
 */
fun Context.navigateGlobally(
    path: String, extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) = ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
