package com.tencent.wemeet.components.webview.activity

import android.util.Log
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.ToastUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class UIWebViewActivity : JsWebViewActivity(),
        WebViewNavBar.HeaderViewBtnClickedListener, QQWebpageSharing.QQShareActivityResultListener {

    companion object {
        const val TAG = "UIWebViewActivity"
    }

    private var mContentView: WebViewContainer? = null

    private var loadingUrl: String? = null

    private var isInitialUrlLoaded = false

    // Binds the view model's property handlers and finishes setup once the web view and the view model are ready.
    protected open fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        Log.i(TAG, "webViewLoadTag:${getWebViewLoadTag()}")
        viewModel.bindToastHandler { newValue ->
            val gravity = newValue["flags"] as Long
            val content = newValue["content"] as String
            val duration = newValue["duration"] as Long
            val icon = newValue["icon"] as Long
            ToastUtil.show(
                AppGlobals.topActivity ?: this,
                ToastUtil.ToastParams(
                    gravity.toInt(),
                    content,
                    duration,
                    icon.toInt()
                )
            )
        }

        viewModel.bindProp(130000, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                bindPropHandler(newValue)
            }
        })
        viewModel.bindProp(130003, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                showCameraPermissionRequestDialog(newValue)
            }
        })
        viewModel.bindProp(130005, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "check external url result can open: ${newValue["can_open"] as Boolean}",
                        null, "unknown_file", "unknown_method", 0)
                onReceiveExternalUrlCheckResult(newValue)
            }
        })

        viewModel.bindProp(130001, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                // A missing or null "js" skips the call; this handler wraps the script with
                // wrapJCallJS, while the 130028 handler below runs it as given.
                val js = newValue["js"] as String?
                js?.let {
                    getMContentView()?.webView?.callJS(JavaCallJSMgr.wrapJCallJS(js)) { }
                }
            }
        })
        viewModel.bindProp(130028, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                val js = newValue["js"] as String?
                js?.let {
                    getMContentView()?.webView?.evaluateJavascript(js) { }
                }
            }
        })

        viewModel.bindProp(130002, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                // An unchecked cast: a missing key or a value of another type throws here, unlike
                // the guarded scheme handler further down.
                val scheme = newValue["scheme"] as ArrayList<String>
                Log.i(TAG, "urlLoadWhiteSchemeSuccess:scheme:${scheme}")
                getMContentView()?.webView?.setUrlSchemeAllowList(scheme)
            }
        })
        viewModel.bindProp(130004, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "userAgent changed: $newValue",
                        null, "unknown_file", "unknown_method", 0)
                getMContentView()?.webView?.setNewUserAgent(newValue)

                // A pending URL is only acted on once the user agent is applied, so the page never
                // loads with the old agent; a null or empty loading URL skips this.
                if (getLoadingUrl()?.isNotEmpty() == true) {
                    onReceiveUAResult()
                }

                // Set on every user-agent change, not only the first, and even when no URL is
                // pending.
                isInitialUrlLoaded = true
            }
        })
        viewModel.bindProp(130007, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie changed: $newValue",
                        null, "unknown_file", "unknown_method", 0)
                val url = newValue["url"].toString()
                // The value is turned into text with toString, so a missing "url" becomes "null"
                // rather than failing; cookies are only set for the URL currently loading, and an
                // empty URL is ignored.
                if (url == getLoadingUrl() && url.isNotEmpty()) {
                    CookieUtil.setCookieByUrl(url)
                }
            }
        })

        viewModel.bindProp(130020, object : RemoteViewModel.PropChangeHandler {})

        viewModel.bindProp(130021, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "delete all cookies",
                        null, "unknown_file", "unknown_method", 0)
                // Cookies are refreshed from the completion callback, not right after the call, so
                // the refresh never races the clear.
                CookieUtil.clearAllCookie {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "clear all cookie success",
                            null, "unknown_file", "unknown_method", 0)
                    updateCookie()
                }
            }
        })

        viewModel.bindProp(130016, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: List<Any>) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "menu list: $newValue",
                        null, "unknown_file", "unknown_method", 0)
                bindMoreMenuList(newValue)
            }
        })

        viewModel.bindProp(130008, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: String) {
                refreshWebView()
            }
        })

        viewModel.bindProp(130017, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Boolean) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]:  data=$newValue",
                        null, "unknown_file", "unknown_method", 0)
                NotificationUtil.openNotificationSettings(this@UIWebViewActivity)
            }
        })

        viewModel.bindProp(130022, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update open third app scheme:  data=$newValue",
                        null, "unknown_file", "unknown_method", 0)
                val scheme = newValue["scheme"]
                // Any other type, including a missing key, is ignored without error; the element
                // type is not checked, so the cast below trusts the list to hold strings.
                if (scheme !is ArrayList<*>) {
                    return
                }
                updateOpenThirdAppSchemeAllowList(scheme as ArrayList<String>)
            }
        })

        viewModel.bindProp(130027, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "collect_app , common alert :  data=$newValue",
                        null, "unknown_file", "unknown_method", 0)
                val alertId = newValue["alert_id"] as Long
                WmDialog(this@UIWebViewActivity).show {
                }
            }
        })

        // Runs after every handler is bound, so a cookie update that triggers a property change is
        // already handled; when the clear-cookie flag is set, the update only runs after the clear
        // completes, so fresh cookies are never wiped by a late clear.
        if (CookieUtil.queryClearCookieFlag()) {
            CookieUtil.clearAllCookie {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "clear all cookie success",
                        null, "unknown_file", "unknown_method", 0)
                updateCookie()
            }
        } else {
            updateCookie()
        }

        initialProgressBar()

        // Attaching comes after all bindProp calls so that values pushed on attach reach their
        // handlers instead of being dropped.
        viewModel.attach(NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras))

        // Falls back to an empty string when the container or web view is null, so action 11 is
        // still sent with a "user_agent" key.
        val ua = mContentView?.webView?.getCurrentUserAgent() ?: ""
        viewModel.handle(11, mapOf("user_agent" to ua))

        // Called last, after attach, with the same tag that was logged on entry.
        handleSetLoadTag(getWebViewLoadTag())
    }
}
