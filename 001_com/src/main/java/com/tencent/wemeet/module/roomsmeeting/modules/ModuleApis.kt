/*
 * Extension helpers send navigation through this module's runtime. ModuleRuntime.current always
 * resolves to RoomsMeetingModuleRuntime, and both helpers forward to its router service.
 */
package com.tencent.wemeet.module.roomsmeeting.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * 当前的模块运行时
 */
val ModuleRuntime.Companion.current: ModuleRuntime
    get() = RoomsMeetingModuleRuntime

/**
 * 跳转页面
 * @param path 页面路径 eg: [/settings]
 * @param extras 透传参数
 * @param intentFlags 透传打开参数
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    // Passes the default action flag plus the Bundle and intent flags; the receiving Context is
    // not used.
    ModuleRuntime.current.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

/**
 * The global variant takes a Variant map built from Variant.NULLPTR by default, and caller-chosen
 * action flags, instead of a Bundle.
 */
fun Context.navigateGlobally(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}
