/*
 * Extension helpers that send navigation requests through this module's runtime router service.
 * navigate passes an Android Bundle and intent flags under the default router action flag, while
 * navigateGlobally passes a Variant map with an action flag the caller can choose.
 */
package com.tencent.wemeet.module.schedulemeeting.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Resolves to the schedule-meeting runtime object, so both helpers below use its routerService.
 */
internal val ModuleRuntime.Companion.current: ModuleRuntime
    get() = ScheduleMeetingModuleRuntime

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
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}
