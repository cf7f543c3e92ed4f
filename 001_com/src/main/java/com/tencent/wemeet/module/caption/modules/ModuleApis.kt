/*
 * Routing shortcuts for this module: each helper resolves ModuleRuntime.current, which is always
 * CaptionModuleRuntime here, and passes the path to its router service.
 */
package com.tencent.wemeet.module.caption.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal val ModuleRuntime.Companion.current: ModuleRuntime
    get() = CaptionModuleRuntime

/**
 * Uses the default action flag, while extras default to a new empty Bundle and intent flags
 * default to 0.
 */
internal fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) =
    ModuleRuntime.current.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)

internal fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
) =
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
