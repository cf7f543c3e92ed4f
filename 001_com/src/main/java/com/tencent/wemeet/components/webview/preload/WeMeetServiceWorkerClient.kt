/*
 * Keeps one preload web view for a service worker, driven by event 4 from the preload service, and
 * runs precache JavaScript in it on event 5. Scenes enter and leave registerSceneList through the
 * two callback overrides; those overrides and the event 5 reads lock on the list.
 * subscribeServiceWorker must run before any events are handled, and it unsubscribes before each
 * subscribe so that repeated calls leave one handler per event. A stored exception count of three
 * or more makes an enable event close the view instead, and a disable event resets that count to
 * zero.
 */
package com.tencent.wemeet.components.webview.preload

import android.content.Context
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.ReuseWebView
import com.tencent.wemeet.components.webview.WebAccelerator
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.PlatformExt

object WeMeetServiceWorkerClient : ServiceWorkerJsCallback {

    var registerSceneList = mutableListOf<String>()
    internal var serviceWorkerWebView: ReuseWebView? = null

    fun subscribeServiceWorker(preloadService: ServiceClient) {
        // event 4: start or stop the service worker preload web view
        preloadService.unsubscribe(4)
        preloadService.subscribe(4) {
            val sp = AppGlobals.application
                .getSharedPreferences("service_worker_sp_1", Context.MODE_PRIVATE)
            val fastCrashCount = sp.getInt("service_worker_exception_count", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "fastCrashCount: $fastCrashCount", null, "unknown_file", "unknown_method", 0)
            val enable = it["enable"] as? Boolean ?: false
            val serviceWorker = it["sw_url"] as? String ?: ""
            // Past the limit an enable event closes and drops the current view and returns before
            // any user agent is applied; a disable event still falls through below.
            if (enable && fastCrashCount >= 3) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "WebView service worker error more than $fastCrashCount, start skip", null, "unknown_file", "unknown_method", 0)
                serviceWorkerWebView?.closeWebView()
                serviceWorkerWebView = null
                return@subscribe
            }
            if (!enable) {
                sp.edit()
                    .putInt("service_worker_exception_count", 0).commit()
                LoggerHolder.log(3, LogTag.DEFAULT.name, "reset webview service worker exception count", null, "unknown_file", "unknown_method", 0)
            }

            // Any existing view is closed before the assignment, so each enable event replaces the
            // view with a freshly preloaded one.
            serviceWorkerWebView?.closeWebView()
            serviceWorkerWebView = if (!enable) {
                serviceWorkerWebView?.closeWebView()
                null
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "network connected: ${PlatformExt.isNetworkConnected}", null, "unknown_file", "unknown_method", 0)
                WebAccelerator.preloadWebview(true, serviceWorker)
            }
            LoggerHolder.log(7, LogTag.DEFAULT.name, "serviceWorkerWebView = : $serviceWorkerWebView", null, "unknown_file", "unknown_method", 0)
            // Without a user_agent entry the view keeps whatever agent it already has.
            val userAgent = it["user_agent"] as? String ?: return@subscribe
            var currentUserAgent = serviceWorkerWebView?.settings?.getUserAgentString() ?: ""
            if (currentUserAgent.contains("app/tencent_wemeet")) {
                // The regex replaces from the marker to the end of the string, so "Mozilla/5.0
                // app/tencent_wemeet/1.0 extra" with user_agent "X" becomes "Mozilla/5.0 X"; the
                // else branch appends with no separator.
                currentUserAgent = currentUserAgent.replace(Regex("app/tencent_wemeet.*"), userAgent)
            } else {
                currentUserAgent += userAgent
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "currentUserAgent: $currentUserAgent", null, "unknown_file", "unknown_method", 0)
            serviceWorkerWebView?.settings?.setUserAgentString(currentUserAgent)
        }
        // event 5: run precache js in the service worker web view
        preloadService.unsubscribe(5)
        preloadService.subscribe(5) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "registerSceneList: ${synchronized(registerSceneList) { registerSceneList.toString() }}", null, "unknown_file", "unknown_method", 0)
            val scheme_list = it["scheme_list"] as? ArrayList<String> ?: return@subscribe
            // Only a one-item list whose entry is registered passes, so ["a","b"] is ignored even
            // when both scenes are registered.
            if (!(scheme_list.size == 1 && synchronized(registerSceneList) { registerSceneList.contains(scheme_list[0]) })) {
                return@subscribe
            }
            val jsStr = it["js_str"] as? String ?: return@subscribe
            if (jsStr.isEmpty()) {
                return@subscribe
            }
            LoggerHolder.log(7, LogTag.DEFAULT.name, "exec precache js: $jsStr", null, "unknown_file", "unknown_method", 0)
            // The view is read when the main-thread task runs, so if it was set to null by then,
            // no script runs.
            AppGlobals.runOnMainThread {
                serviceWorkerWebView?.evaluateJavascript(
                    JavaCallJSMgr.wrapJCallJS(
                        jsStr
                    )
                ) { }
            }
        }
    }

    @Synchronized
    override  fun addServiceWorkerSceneList(sceneList: List<String>) {
        // Duplicates are skipped, so each scene appears at most once, in first-added order.
        synchronized(registerSceneList) {
            for (it in sceneList) {
                if (!registerSceneList.contains(it)) {
                    registerSceneList.add(it)
                }
            }
        }
    }

    @Synchronized
    override fun removeServiceWorkerSceneList(sceneList: List<String>) {
        synchronized(registerSceneList) {
            registerSceneList.removeAll(sceneList)
        }
    }
}
