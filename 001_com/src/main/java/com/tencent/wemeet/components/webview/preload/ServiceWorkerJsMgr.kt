/*
 * Bridges calls from the service-worker web page to native code. The page sends a JSON string
 * carrying module, method, param, callId and callback, and the code routes it by module and
 * method, then answers by calling back into the same WebView. Scene registration updates
 * WeMeetServiceWorkerClient's shared scene list, which later filters which precache entries are
 * dispatched to a remote service client. Replies are always posted on the main thread.
 */
package com.tencent.wemeet.components.webview.preload

import android.webkit.JavascriptInterface
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// js调用java管理
class ServiceWorkerJsMgr {
    companion object {
        const val JS_INTERFACE_NAME = "JSCallJavaMgr" // js call java 接口名

        const val SW_MODULE = "ServiceWorkerPlugin"
        const val COMMON_MODULE = "CommonPlugin"

        /** 注册预缓存场景 */
        const val SW_METHOD_REGISTER_PRECACHE_SCENE = "RegisterPrecacheScene"

        /** 移除预缓存场景 */
        const val SW_METHOD_UNREGISTER_PRECACHE_SCENE = "UnRegisterPrecacheScene"

        /** native执行serviceWorker的dispatch用到的js字符串 */
        const val SW_METHOD_EXEC_SERVICE_WORKER_DISPATCH_JS =
            "ExecServiceWorkerDispatchJs"

        /** 获取当前正常网页的票据 */
        const val COMMON_METHOD_GET_CURRENTPAGE_TICKET = "GetCurrentPageTicket"
    }

    @JavascriptInterface
    fun JSCallNative(params: String) {
        // An empty string fails check and throws IllegalStateException. Malformed JSON throws
        // JSONException from the JSONObject constructor in parseParamsAndExecJs.
        check(params.isNotEmpty())
        LoggerHolder.d(
            LogTag.DEFAULT,
            "jsCallNative: $params"
        )
        this.parseParamsAndExecJs(params)
    }

    private fun parseParamsAndExecJs(params: String) {
        val paramsObject = JSONObject(params)
        // If module, method or param is missing or has the wrong type, the call ends here and the
        // page gets no reply at all.
        val module = paramsObject.opt("module") as? String ?: return
        val method = paramsObject.opt("method") as? String ?: return
        val requestParams = paramsObject.opt("param") as? JSONObject ?: return
        // 外层判断是那个模块的功能再决定是由哪些方法来实现的
        if (module == SW_MODULE) {
            when (method) {
                SW_METHOD_EXEC_SERVICE_WORKER_DISPATCH_JS -> {
                    // 这里规定了应用层传的参数必须传
                    val precacheList = requestParams.opt("precacheSceneList") as? JSONArray
                        ?: return responseToWebJs(params, false)
                    val dispatchArrays: ArrayList<String> = arrayListOf()
                    for (i in 0 until precacheList.length()) {
                        // Entries that are not JSON objects are skipped without notice.
                        val precacheObject = precacheList[i] as? JSONObject
                        if (precacheObject != null) {
                            // 未传scene，或scene已在注册列表中时，才加入分发
                            val node = if (precacheObject.has("scene")) precacheObject["scene"] as? String else null
                            // Example: with registered scenes ["a"], {"scene":"a"} and {"url":"x"}
                            // are kept and {"scene":"b"} is dropped. A scene value that is not a
                            // string also becomes null, so that entry is kept.
                            if (node == null || WeMeetServiceWorkerClient.registerSceneList.contains(node)) {
                                dispatchArrays.add(precacheObject.toString())
                            }
                        }
                    }
                    // When nothing passes the filter, the method returns without sending any reply
                    // to the page.
                    if (dispatchArrays.isEmpty()) {
                        // 说明此时没有对应的场景
                        return
                    }
                    // The remote call runs in a background coroutine. A returned js_str is
                    // evaluated in the shared WebView on the main thread, and a null or non-map
                    // result is ignored.
                    GlobalScope.launch {
                        val serviceClient = RemoteManager.getServiceClient(22) ?: return@launch
                        val ret = serviceClient.callSync(
                            14,
                            dispatchArrays
                        ) as? Map<*, *>
                        if (ret != null) {
                            AppGlobals.runOnMainThread {
                                val js = ret["js_str"] as? String ?: return@runOnMainThread
                                if (js.isNotEmpty()) {
                                    WeMeetServiceWorkerClient.serviceWorkerWebView?.evaluateJavascript(
                                        JavaCallJSMgr.wrapJCallJS(js)
                                    ) {
                                        LoggerHolder.d(
                                            LogTag.DEFAULT,
                                            "js request value: $it"
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Success is reported as soon as the coroutine is launched, so it does not
                    // reflect whether the remote call or the script succeeded.
                    responseToWebJs(params, true)
                    return
                }
                SW_METHOD_REGISTER_PRECACHE_SCENE, SW_METHOD_UNREGISTER_PRECACHE_SCENE -> {
                    // 这里规定了应用层传的参数必须传
                    val precacheList = requestParams.opt("precacheSceneList") as? JSONArray
                        ?: return responseToWebJs(params, false)
                    val requestList = arrayListOf<String>()
                    for (i in 0 until precacheList.length()) {
                        // Entries that are not strings are skipped.
                        val screenName = precacheList[i] as? String
                        if (screenName != null) {
                            requestList.add(screenName)
                        }
                    }
                    if (method == SW_METHOD_REGISTER_PRECACHE_SCENE) {
                        // 注册
                        WeMeetServiceWorkerClient.addServiceWorkerSceneList(requestList)
                    } else if (method == SW_METHOD_UNREGISTER_PRECACHE_SCENE) {
                        // 取消注册
                        WeMeetServiceWorkerClient.removeServiceWorkerSceneList(requestList)
                    }
                    // Success is reported even when no valid scene names were found.
                    responseToWebJs(params, true)
                    return
                }
                else -> {
                    // Control continues to the failure reply at the end of the method.
                    LoggerHolder.w(LogTag.DEFAULT, "service worker web page not support.")
                }
            }
        } else if (module == COMMON_MODULE) {
            if (method == COMMON_METHOD_GET_CURRENTPAGE_TICKET) {
                // 当前服务端加载的页面的票据
                MainImmediateScope().launch {
                    val currentUrl = WeMeetServiceWorkerClient.serviceWorkerWebView?.url
                    val serviceClient = RemoteManager.getServiceClient(10)
                    if (currentUrl.isNullOrEmpty() || serviceClient == null) {
                        // 没有页面地址或服务不可用
                        responseToWebJs(params, false)
                        return@launch
                    }
                    val ticket =
                        serviceClient.callSync(4, currentUrl) as? String ?: return@launch responseToWebJs(
                            params,
                            false
                        )
                    responseToWebJs(params, true, JSONObject().put("ticket", ticket))
                }
                // Returning here keeps the final failure reply from being sent while the coroutine
                // is still running.
                return
            }
            LoggerHolder.w(LogTag.DEFAULT, "common plugin other method not support.")
        }
        // Reached for an unknown module, an unsupported service-worker method or an unsupported
        // common method.
        responseToWebJs(params, false)
    }

    // 调用js方法
    private fun responseToWebJs(
        params: String,
        isSuccess: Boolean = true,
        additional: JSONObject = JSONObject()
    ) {
        // The reply is built on the main thread. params is parsed again to get callId and
        // callback, and if either is missing or not a string, nothing is sent.
        AppGlobals.runOnMainThread {
            val paramsObject = JSONObject(params)
            val callId = paramsObject.opt("callId") as? String ?: return@runOnMainThread
            val callback = paramsObject.opt("callback") as? String ?: return@runOnMainThread
            // If the WebView is null, the reply is dropped.
            WeMeetServiceWorkerClient.serviceWorkerWebView?.callJS(
                JavaCallJSMgr.wrapBaseJCallJS(
                    callId,
                    callback,
                    isSuccess,
                    additional
                )
            ) {}
        }
    }
}
