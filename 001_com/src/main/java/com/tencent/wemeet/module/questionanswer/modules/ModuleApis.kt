/*
 * Extensions that send navigation requests through this module's runtime router service.
 */
package com.tencent.wemeet.module.questionanswer.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime
    get() = QuestionAnswerModuleRuntime

/**
 * Passes an Android Bundle and intent flags, always with the default router action flag.
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags
    )
}

/**
 * Passes a Variant map and caller-chosen action flags; extras default to Variant.NULLPTR as a map.
 */
fun Context.navigateGlobally(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.current.routerService.navigate(
        path, extras, actionFlags
    )
}
