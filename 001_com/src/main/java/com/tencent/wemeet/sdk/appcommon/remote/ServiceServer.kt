/*
 * Serves cross-process requests as the binder stub `ServiceInterface.Stub`, passing each one to
 * the service that `ModuleRuntime.app.getService` picks by service type. Parameters and results go
 * through `RemoteVariant`. The synchronous methods use `runBlocking` to hold the binder thread
 * while the work runs on the main dispatcher, so they return only after the service has answered.
 * Two pieces of shared state live here: `returnedBundlesFromWeb`, filled by `returnToMainProcess`,
 * and `permissionResourceCallback`, which `queryPermissionString` needs before it can return
 * anything but an empty map.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import android.os.RemoteException
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object ServiceServer : ServiceInterface.Stub() {

    /**
     * Binder threads write this map through `returnToMainProcess`. Nothing in this object removes
     * its entries.
     */
    val returnedBundlesFromWeb = ConcurrentHashMap<String, Bundle>()

    override fun onWebViewActivityLanunch() {
        AppGlobals.post {
        }
    }

    /**
     * Fire-and-forget: this returns at once. The service's output goes into a `Variant` that is
     * thrown away, so the caller never sees a result.
     */
    override fun call(serviceType: Int, func: Int, params: MutableMap<Any, Any>?) {
        MainScope().launch {
            ModuleRuntime.app.getService(serviceType)
                .call(
                    func,
                    RemoteVariant.toVariant(params),
                    Variant.empty()
                )
        }
    }

    override fun callSync(
        serviceType: Int,
        func: Int,
        params: MutableMap<Any, Any>?
    ): Map<Any?, Any?> {
        // Holds the calling thread until the main-thread block has finished and `retMap` is
        // filled.
        return runBlocking {
            withContext(Dispatchers.Main) {
                LinkedHashMap<Any?, Any?>().also { retMap ->
                    if (params == null) {
                        LoggerHolder.log(
                            3,
                            LogTag.DEFAULT.name,
                            "params is null , func=${func} , serviceType=${serviceType}",
                            null,
                            "unknown_file",
                            "unknown_method",
                            0
                        )
                    }
                    val inParams = RemoteVariant.toVariant(params)
                    val outParams = Variant.empty()
                    ModuleRuntime.app.getService(serviceType).call(
                        func, inParams, outParams
                    )
                    // Copies what the service wrote into `outParams` into `retMap`. Because `also`
                    // returns `retMap`, that map is the value returned.
                    RemoteVariant.setVariant(retMap, outParams)
                }
            }
        }
    }

    override fun subscribe(serviceType: Int, event_id: Int, event_callback: ServiceEventCallback?) {
        runBlocking {
            withContext(Dispatchers.Main) {
                // The subscription is registered on the main thread. Each event arrives as a
                // `Variant.Map` and is converted before it is forwarded.
                ModuleRuntime.app.getService(serviceType).subscribe(event_id, object : Service.OnEventCallback {
                    override fun onEvent(params: Variant.Map) {
                        try {
                            // If `event_callback` is null, events are silently dropped, but the
                            // subscription stays in place.
                            event_callback?.onEvent(RemoteVariant.fromVariant(params.variant))
                        }catch (e: RemoteException) {
                            // A `RemoteException` means the other side could not be reached. After
                            // logging it, the subscription for this event id is removed so later
                            // events stop trying to reach it.
                            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                            ModuleRuntime.app.getService(serviceType).unsubscribe(event_id)
                        }
                    }
                })
            }
        }

    }

    override fun unsubscribe(serviceType: Int, event_id: Int) {
        runBlocking {
            withContext(Dispatchers.Main) {
                ModuleRuntime.app.getService(serviceType).unsubscribe(event_id)
            }
        }
    }

    override fun returnToMainProcess(result: Bundle?) {
        // A Bundle without "return_id" gives the key "null" here, since toString on a null
        // receiver yields that text.
        val returnId = result?.get("return_id").toString()
        // The map holds no null values, so a null result is not stored; a later put with the same
        // return_id replaces the earlier entry.
        if (result != null) {
            returnedBundlesFromWeb.put(returnId, result)
        }
    }

    override fun queryPermissionString(permission: String?): Map<Any?, Any?> {
        return runBlocking {
            withContext(Dispatchers.Main) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, permission.toString(), null, "unknown_file", "unknown_method", 0)
                // If either `permission` or the callback is null, the result is an empty map
                // rather than an error.
                if(permission != null && permissionResourceCallback != null){
                    val map = permissionResourceCallback!!.queryPermissionRes(permission)
                    val queryPermissionRes = mutableMapOf<Any?, Any?>()
                    // Only three keys are copied across. A key the callback did not supply still
                    // appears, with a null value.
                    queryPermissionRes["title"] = map["title"]
                    queryPermissionRes["content"] = map["content"]
                    queryPermissionRes["enable"] = map["enable"]
                    queryPermissionRes
                } else {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "${permission} , ${permissionResourceCallback}",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                    LinkedHashMap<Any?, Any?>()
                }
            }
        }
    }
    /**
     * 权限资源回调
     */
    var permissionResourceCallback: PermissionResourceCallback? = null

    interface PermissionResourceCallback{
        /**
         * 查询权限资源
         * @param permission 需要查询的权限
         * @return 返回查询结果
         */
        fun queryPermissionRes(permission:String):Map<Any?,Any?>
    }
}
