/*
 * Sends a web navigation request to a router service that RemoteManager returns for service type
 * -1. Both functions put the path, action flags and extras into one map and call router method 4
 * with it from a coroutine on MainImmediateScope. webNavigateGlobally runs the lookup and call
 * straight away through call. webNavigateGloballySync uses callSync instead, and runs it either at
 * once or through IPCQueueProcessingCenter, depending on
 * RemoteManager.CROSS_PROCESS_BIND_CONDITION.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmp.Constant
import kotlinx.coroutines.launch

// Service type used to look up the router service client
private val RouterServiceType = -1

// Router method id for web navigation
private const val ROUTER_METHOD_WEB_NAVIGATE = 4

fun Context.webNavigateGlobally(
    path: String,
    extras: Map<String, Any> = mapOf(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Both functions use the same three keys, and extras is nested whole under router_param rather
    // than merged into the map.
    val params = mutableMapOf<String, Any>()
    params["router_scheme"] = path
    params["router_action_flag"] = actionFlags
    params["router_param"] = extras
    LoggerHolder.log(6, LogTag.DEFAULT.name, "web router, params= $params", null, "unknown_file", "unknown_method", 0)

    MainImmediateScope().launch {
        // If getServiceClient returns null, the safe call skips the call, so the navigation is
        // dropped and only the log line remains.
        val routerService = RemoteManager.getServiceClient(RouterServiceType)
        logInfo("webService: routerService is $routerService")
        routerService?.call(ROUTER_METHOD_WEB_NAVIGATE, params)
    }
}

fun Context.webNavigateGloballySync(
    path: String,
    extras: Map<String, Any> = mapOf(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    val params = mutableMapOf<String, Any>()
    params["router_scheme"] = path
    params["router_action_flag"] = actionFlags
    params["router_param"] = extras
    LoggerHolder.log(6, LogTag.DEFAULT.name, "web router, params= $params", null, "unknown_file", "unknown_method", 0)

    // The work is wrapped in a lambda so the same block can either run now or wait in the IPC
    // queue; the lambda keeps the params map.
    val crossProcessBlock: () -> Unit = {
        MainImmediateScope().launch {
            val routerService = RemoteManager.getServiceClient(RouterServiceType)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webService: sync routerService is $routerService", null, "unknown_file", "unknown_method", 0)
            routerService?.callSync(ROUTER_METHOD_WEB_NAVIGATE, params)
        }
    }

    // When the condition is false, nothing is sent here; the block runs only once
    // IPCQueueProcessingCenter processes the queued message.
    if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
        crossProcessBlock.invoke()
    } else {
        IPCQueueProcessingCenter.addIPCMessageToQueue(
            IPCQueueProcessingCenter.IPCUnitMessage(crossProcessBlock)
        )
    }
}
