/*
 * Routing helpers that go through the router service of MeetingLiveModuleRuntime, which getCurrent
 * returns. navigate forwards a Bundle and intent flags and always uses the default action flag.
 * navigateGlobally forwards a Variant map and action flags chosen by the caller, and passes no
 * intent flags.
 */
package com.tencent.wemeet.module.meetinglive.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Because getCurrent is fixed to this runtime, both helpers below always use this module's router.
 */
fun ModuleRuntime.Companion.getCurrent(): ModuleRuntime = MeetingLiveModuleRuntime

/**
 * 路由跳转
 *
 * [path] 形如 wemeet://page/settings
 * [extras] redirect 参数
 * [intentFlags] redirect_intent_flags 参数
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    // This overload takes the action flag first, followed by the path, extras and intent flags.
    ModuleRuntime.getCurrent().routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )
}

/**
 * 路由跳转
 *
 * [path] 形如 wemeet://page/settings
 * [extras] redirect_params 参数
 * [actionFlags] redirect_action_flags 参数
 */
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
) {
    ModuleRuntime.getCurrent().routerService.navigate(
        path,
        extras,
        actionFlags
    )
}
