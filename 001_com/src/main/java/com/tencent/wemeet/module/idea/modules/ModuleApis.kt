/*
 * Context extensions that navigate through the router service of the idea module's runtime, which
 * the current property always returns. navigate passes a Bundle and intent flags, while
 * navigateGlobally passes a Variant map and lets the caller choose the action flags.
 */
package com.tencent.wemeet.module.idea.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

//region navigation

val ModuleRuntime.Companion.current: ModuleRuntime get() = IdeaModuleRuntime

/**
 * 通过当前模块的路由服务导航到 path
 */
fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    // The default router action flag is always sent first here. Callers that need other action
    // flags must use navigateGlobally.
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )
}

/**
 * 通过当前模块的路由服务全局导航到 path
 */
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

//endregion
