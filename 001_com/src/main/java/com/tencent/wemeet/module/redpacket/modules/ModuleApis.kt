/*
 * Routing helpers for the red packet module. They find the module runtime through
 * ModuleRuntime.current and forward to its router service. navigate passes a Bundle with the
 * default action flag and the caller's intent flags; navigateGlobally passes a Variant map with
 * caller-chosen action flags.
 */
package com.tencent.wemeet.module.redpacket.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Always RedPacketModuleRuntime; internal, so it is visible only in this module.
 */
internal val ModuleRuntime.Companion.current: ModuleRuntime get() = RedPacketModuleRuntime

/**
 * 使用 module 路由导航到指定页面。
 *
 * @param path module 路由
 * @param extras 页面参数
 */
internal fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )
}

internal fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService
        .navigate(path, extras, actionFlags)
}
