/*
 * Bridges a native navigator Service to the global RouterNavigator for one module.
 * initNativeNavigator may run only once, and it subscribes to events 0 (push), 1 (pop) and 2 (top
 * scheme query). Push and pop resolve the "scheme" URI to a RouterTarget through routerMapping and
 * forward a request built from the params. Only the "app" module answers event 2, by writing into
 * the params map. pageDidPop and unInitNavigatorService need initNativeNavigator first, because
 * the lateinit field is unset until then.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.net.Uri
import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logE
import com.tencent.wemeet.sdk.util.log.logI

class NavigatorService(
    private val routerMapping: RouterMapping,
    private val currentModuleName: String
) {
    private fun getNavigator(): RouterNavigator {
        // If RouterNavigator.global is unset when an event arrives, this throws
        // NullPointerException.
        return RouterNavigator.global!!
    }

    private lateinit var nativeNavigatorService: Service

    internal fun initNativeNavigator(nativeNavigatorService: Service) {
        // A second call throws IllegalStateException, even after unInitNavigatorService, because
        // the field stays set.
        check(this::nativeNavigatorService.isInitialized.not())
        this.nativeNavigatorService = nativeNavigatorService
        nativeNavigatorService.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                // Only the first 100 characters are logged, which keeps large push payloads out of
                // the log.
                logI("navigator ${params.toString().take(100)}")
                navigatorPush(params)
            }
        })

        nativeNavigatorService.subscribe(1, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                logI("navigator $params")
                navigatorPop(params)
            }
        })

        // 默认前台的模块获取前台的 scheme
        nativeNavigatorService.subscribe(2, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                if (currentModuleName != "app") {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "not app module", null, "unknown_file", "unknown_method", 0)
                    return
                }
                // The answer goes back by writing into the event's params map, not through a
                // return value. It may be null.
                params["top_scheme"] = queryTopScheme()
                logI(params.toString())
            }
        })
    }

    private fun queryTopScheme(): String? {
        logI("top ${AppGlobals.topActivity}, fore: ${AppGlobals.foregroundActivity}")
        // The top activity's scheme is used only when both a foreground and a top activity exist.
        // An activity class with no scheme gives "" rather than null.
        return if (AppGlobals.foregroundActivity != null && AppGlobals.topActivity != null) {
            AppGlobals.topActivity?.let { SchemeManager.getSchemeByActivity(it::class.java) } ?: ""
        } else {
            // fallback
            AppGlobals.topScheme
        }
    }

    private fun withAppModuleRuntime(func: () -> Unit) {
        if (currentModuleName != "app") {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "not app module", null, "unknown_file", "unknown_method", 0)
            return
        }
        func()
    }

    private fun navigatorPush(params: Variant.Map) {
        // An unknown path gives a null target, and the push is still forwarded with it.
        val (target, routerParams) = parseParams(params)
        val push = RouterNavigator.NavigatorPush(
            params.getString("scheme"),
            target,
            routerParams,
            params.getVariant(),
            params.get("router_params"),
            getPushAction(params.getInt("action"))
        )
        getNavigator().navigatePush(push)
    }

    private fun getPushAction(action: Int): RouterNavigator.NavigationPushAction {
        return when (action) {
            // Any action value other than Push or PushWithClosingOthers throws
            // IllegalArgumentException out of the event callback.
            RouterNavigator.NavigationPushAction.Push.action -> RouterNavigator.NavigationPushAction.Push
            RouterNavigator.NavigationPushAction.PushWithClosingOthers.action -> RouterNavigator.NavigationPushAction.PushWithClosingOthers
            else -> throw IllegalArgumentException("unknown params $action")
        }
    }

    private fun parseParams(params: Variant.Map): Pair<RouterTarget?, Bundle> {
        val uri = Uri.parse(params.getString("scheme"))
        val path = (uri.scheme ?: "") + "://" + (uri.host ?: "") + (uri.path ?: "")
        // The options Bundle is always empty, whether or not the path resolves.
        val options = Bundle()
        val target = routerMapping.getRouterTarget(path)
        if (target == null) {
            logE("unknown path: $path, rawUri = $params, currentModule: $currentModuleName ")
            return Pair(null, options)
        }
        return target to options
    }

    private fun navigatorPop(params: Variant.Map) {
        // Only the target is used, and the whole params map goes into the pop request.
        val (target) = parseParams(params)
        getNavigator().navigatePop(
            RouterNavigator.NavigatorPop(
                params,
                getPopAction(params.getInt("action")),
                target
            )
        )
    }

    private fun getPopAction(action: Int): RouterNavigator.NavigationPopAction {
        return when (action) {
            RouterNavigator.NavigationPopAction.Pop.action -> RouterNavigator.NavigationPopAction.Pop
            RouterNavigator.NavigationPopAction.PopUntil.action -> RouterNavigator.NavigationPopAction.PopUntil
            else -> throw IllegalArgumentException("unknown params $action")
        }
    }

    fun pageDidPop(params: Variant.Map) {
        // Reports a finished pop back to native code through call id 2.
        nativeNavigatorService.call(2, params)
    }

    fun unInitNavigatorService() {
       // Only the subscriptions are dropped, so pageDidPop can still call the native service
       // afterwards.
       nativeNavigatorService.unsubscribeAll()
    }
}
