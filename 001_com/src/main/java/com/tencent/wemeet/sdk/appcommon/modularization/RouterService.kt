package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toBundle
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * A module's router. A path the module maps ([RouterMapping]) opens through the global
 * [RouterNavigator] (a fragment of an activity as a push to that activity); any path can also go to the core's router ([navigate] with a Variant map),
 * which hands it to the module that owns it: the core's event 0 reaches each module's router with
 * "scheme", "params" and "action_flags", and the one that maps the path opens it.
 */
class RouterService(
    private val routerMapping: RouterMapping,
    private val currentModuleName: String,
) {
    private var nativeRouterService: Service? = null

    internal fun initNativeRouter(service: Service) {
        check(nativeRouterService == null)
        nativeRouterService = service
        service.subscribe(0) { params ->
            val path = params.getString("scheme")
            if (routerMapping.getRouterTarget(path) != null) {
                navigate(params.getInt("action_flags"), path, params.getMap("params")?.toBundle() ?: Bundle(), 0)
            }
        }
    }

    internal fun unInitRouterService() {
        nativeRouterService?.unsubscribeAll()
        nativeRouterService = null
    }

    /** Opens [path] of this module; a path it does not map is logged and left. */
    fun navigate(actionFlags: Int, path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
        val target = when (val t = routerMapping.getRouterTarget(path)) {
            is RouterActivityTarget -> t.activity
            is RouterFragmentTarget -> t
            null -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "unknown path: $path, module: $currentModuleName", null, "unknown_file", "unknown_method", 0)
                return
            }
        }
        val navigator = RouterNavigator.global
            ?: throw IllegalStateException("no router navigator set, path: $path")
        if (target is RouterFragmentTarget) {
            navigator.navigatePush(
                RouterNavigator.NavigatorPush(path, target, extras, Variant.NULLPTR, Variant.NULLPTR, RouterNavigator.NavigationPushAction.Push)
            )
            return
        }
        navigator.navigate(RouterNavigator.RouterNavigation(target as Class<*>, path, extras, actionFlags, intentFlags))
    }

    /** Hands [path] to the core's router, which finds the module that opens it. */
    fun navigate(
        path: String,
        extras: Variant.Map = Variant.NULLPTR.asMap(),
        actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
    ) {
        val service = nativeRouterService
            ?: throw IllegalStateException("router of module $currentModuleName not initialized")
        service.call(0, Variant.ofMap("scheme" to path, "params" to extras, "action_flags" to actionFlags))
    }
}
