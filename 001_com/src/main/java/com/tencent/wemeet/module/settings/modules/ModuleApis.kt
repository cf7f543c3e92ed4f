/*
 * Gives a Context two routing shortcuts that both go through this module's runtime, reached by the
 * current extension, which always resolves to SettingsModuleRuntime.
 */
package com.tencent.wemeet.module.settings.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal val ModuleRuntime.Companion.current: ModuleRuntime
    get() = SettingsModuleRuntime

fun Context.navigate(path: String, extras: Bundle = Bundle(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag, intentFlags: Int = 0) {
    ModuleRuntime.Companion.current.routerService.navigate(actionFlags, path, extras, intentFlags)
}
/**
 * 用于其他模块跨模块路由跳转
 */
fun Context.navigateGlobally(path: String, extras: Variant.Map = Variant.CREATOR.NULLPTR.asMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    // Unlike navigate, this takes a Variant.Map instead of a Bundle and no intent flags, and its
    // extras default to a map made from Variant.CREATOR.NULLPTR.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}
