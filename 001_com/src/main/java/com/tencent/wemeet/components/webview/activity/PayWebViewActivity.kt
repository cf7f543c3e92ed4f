/*
 * Hosts a payment web page in a gesture-enabled web view activity and links it to a remote view
 * model and to a WeChat login service. On launch it reads the page URL and a go-back flag from the
 * intent and binds a service whose binder becomes loginService; onDestroy unbinds it. Once the web
 * view and view model are ready, it sends the URL to the PayWebViewPlugin module through
 * handleJsRequest. Property updates then arrive in bindPropHandler, which switches on
 * callback_action to open more pay pages, show toasts or dialogs, push a token into the page, or
 * start a WeChat login whose auth code goes back through handleExternalAction. After each page
 * load the Midas H5 pay API is set up on the raw web view, and some URL schemes are handed to
 * outside apps.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.module.navigate
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.auth.remote.WxLoginCallbackInterface
import com.tencent.wemeet.sdk.auth.remote.WxLoginInterface
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView

class PayWebViewActivity : GestureUIWebViewActivity() {
    companion object {
        private const val TAG = "PayWebViewActivity"
        private const val TYPE_WX_NOT_BIND = "1"
        private const val TYPE_WX_AUTH_EXPIRED = "2"
    }

    /**
     * When false, back and forward are blocked twice over: the toolbar buttons are disabled in
     * initView, and canGoBack/canGoForward return false. It is read in handleIntent, where a
     * missing extra means true.
     */
    private var supportGoBack = false

    /**
     * Null until onServiceConnected runs and null again after a disconnect, so the login call in
     * the 283 dialog does nothing while the service is not bound.
     */
    var loginService: WxLoginInterface? = null

    /**
     * Bound in handleIntent with BIND_AUTO_CREATE and released in onDestroy, so its lifetime
     * matches the activity's.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            LogTag.DEFAULT d "onServiceConnected"
            loginService = WxLoginInterface.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogTag.DEFAULT d "onServiceDisconnected"
            loginService = null
        }
    }

    /**
     * Passed to loginService.login from the 283 dialog. Only a success that carries a non-empty
     * code reaches the plugin; errors, cancels and the other callbacks are only logged.
     */
    val loginCallback: WxLoginCallbackInterface.Stub = object : WxLoginCallbackInterface.Stub() {
        override fun onAuthSuccess(authCode: String?) {
            if (authCode.isNullOrEmpty()) {
                LogTag.DEFAULT w "onAuthSuccess, but no code."
                return
            }
            LogTag.DEFAULT d "onAuthSuccess"
            // Sends the auth code, with the fixed WeChat app id, to the plugin under action code
            // 0.
            handleExternalAction(
                "PayWebViewPlugin", 0, mapOf(
                    "auth_code" to authCode,
                    "wechat_app_id" to AuthConstants.AUTH_WECHAT_APPID,
                )
            )
        }

        override fun onAuthError(errCode: Int, errMsg: String?) {
            LogTag.DEFAULT w "onAuthError code=$errCode msg=$errMsg"
        }

        override fun onAuthCancel() {
            LogTag.DEFAULT d "onAuthCancel"
        }

        override fun onAuth() {
            LogTag.DEFAULT d "onAuth"
        }

        override fun onUnauthorized() {
            LogTag.DEFAULT d "onUnauthorized"
        }
    }

    override fun getLayoutId(): Int = R.layout.wm_activity_webview

    override fun handleIntent() {
        // A missing url extra becomes an empty string rather than null, so the let in
        // onWebViewAndVMReady still calls handleJsRequest.
        loadingUrl = intent.getStringExtra("url") ?: ""
        supportGoBack = intent.getBooleanExtra("support_go_back", true)
        LogTag.DEFAULT d "onCreate url = $loadingUrl"
        // This local intent shadows the activity's intent property. setPackage limits the bind to
        // WxLoginService in this app's own package.
        val intent = Intent(this, WxLoginService::class.java)
        intent.setPackage(packageName)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun initView() {
        super.initView()
        if (!supportGoBack) {
            // Safe calls make this a no-op if the content view or binding is not yet built.
            mContentView?.binding?.btnGoBack?.isEnabled = false
            mContentView?.binding?.btnGoForward?.isEnabled = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in handleIntent.
        unbindService(serviceConnection)
    }

    override fun canGoBack(): Boolean {
        // Both must hold. For example, a page that has history but was opened with
        // support_go_back=false still reports false.
        return super.canGoBack() && supportGoBack
    }

    override fun canGoForward(): Boolean {
        return super.canGoForward() && supportGoBack
    }

    override fun getViewModelType(): Int {
        return 49
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        // Skips the call only when loadingUrl is null, which can follow an onNewIntent whose url
        // extra is present but null.
        loadingUrl?.let {
            handleJsRequest(it, "{\"module\":\"PayWebViewPlugin\"}")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without the url key leave the current page as it is. A present key reloads the
        // page, even if its value is null.
        if (intent.hasExtra("url")) {
            loadingUrl = intent.getStringExtra("url")
            mContentView?.webView?.reloadUrl(loadingUrl)
        }
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        getWebViewHeaderView()?.setTitleText(title)
    }

    override fun bindPropHandler(newValue: Map<String, Any>) {
        // The cast needs callback_action to be a Long, and a missing key or another number type
        // throws. Case 196, and each early return, skip the super.bindPropHandler call at the end;
        // every other path, unknown actions included, falls through to it.
        when ((newValue["callback_action"] as Long).toInt()) {
            // open another pay page, optionally closing this one
            196 -> {
                val param = newValue["param"] as Map<*, *>
                val url = param["url"] as String
                // Comparing with true makes a missing or non-Boolean value count as false.
                val goBack = param["support_go_back"] == true
                val closeCurrentPage = param["close_current_page"] == true
                val bundle = Bundle().apply {
                    putString("url", url)
                    putBoolean("support_go_back", goBack)
                }
                this.navigate("wemeet://page/pay/webview", bundle)
                if(closeCurrentPage){
                    finish()
                }
                return
            }
            // wechat pay page
            282 -> {
                if (!WechatSdk.isWXAppInstalled()) {
                    showToast(R.string.wm_wechat_not_installed)
                    return
                } else {
                    val param = newValue["param"] as Map<*, *>
                    val url = param["url"] as String
                    val bundle = Bundle().apply {
                        putString("url", url)
                        // A page opened this way always has back and forward disabled, and this
                        // page is finished after navigating.
                        putBoolean("support_go_back", false)
                    }
                    this.navigate("wemeet://page/pay/webview", bundle)
                    finish()
                }
            }
            // wechat auth request
            283 -> {
                if (!WechatSdk.isWXAppInstalled()) {
                    showToast(R.string.wm_wechat_not_installed)
                    return
                } else {
                    val param = newValue["param"] as Map<*, *>
                    val type = param["type"] as String
                    // Type "1" selects the bind texts and "2" the expired-auth texts. Any other
                    // type is logged and returns with no dialog and no super call.
                    val (title,desc,action)=if(type == TYPE_WX_NOT_BIND){
                        Triple(getString(R.string.wm_webview_bind_wx_title),getString(R.string.wm_webview_bind_wx_desc),getString(R.string.wm_webview_bind_wx_action))
                    }else if(type == TYPE_WX_AUTH_EXPIRED){
                        Triple(getString(R.string.wm_webview_wx_auth_title),getString(R.string.wm_webview_wx_auth_desc),getString(R.string.wm_webview_wx_auth_action))
                    }else{
                        LogTag.DEFAULT e "invalid type for wx auth requesting. [$type]"
                        return
                    }
                    WmDialog(this).show {
                        title(title)
                        content(desc)
                        setCancelable(true)
                        positiveBtn(action) { _, _ ->
                            handleExternalAction("PayWebViewPlugin",1, mapOf("type" to type))
                            loginService?.login(loginCallback)
                        }
                    }
                }
            }
            // pass the pay token to the page
            284 -> {
                // Unlike the other actions, param here is the token string itself, not a map.
                val token = newValue["param"] as String
                // wrapJCallJS builds the call to UpdatePayWebToken with the token as its only
                // argument. The page's return value is only logged.
                mContentView?.webView?.callJS(
                    JavaCallJSMgr.wrapJCallJS("UpdatePayWebToken", arrayOf(token)),
                ) { value ->
                    LogTag.DEFAULT d "valueCallback:$value"
                }
            }
            // toast
            195 -> {
                val param = newValue["param"] as Map<*, *>
                // The msg key must hold a String; otherwise the cast throws before any toast is
                // shown.
                val msg = param["msg"] as String
                showToast(msg)
            }
            // pay alert
            289 -> {
                onEventShowAlertForPay(newValue)
            }
            else -> {}
        }
        super.bindPropHandler(newValue)
    }

    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        view?.let {
            // Picks the Midas init that matches the raw web view's class. The else branch casts to
            // android.webkit.WebView, so any other class throws ClassCastException.
            if (it.getRawWebView() is com.tencent.smtt.sdk.WebView) {
                LogTag.DEFAULT i "midas h5pay init ..."
                APMidasPayAPI.h5PayInitX5(
                    this,
                    it.getRawWebView() as com.tencent.smtt.sdk.WebView
                )
            } else {
                LogTag.DEFAULT i "midas system h5Pay init ..."
                APMidasPayAPI.h5PayInit(
                    this,
                    it.getRawWebView() as android.webkit.WebView
                )
            }
        }
    }

    private fun onEventShowAlertForPay(newValue: Map<String, Any?>) {
        val param: Map<*, *> = newValue["param"] as Map<*, *>
        // All three keys must be present Strings, or the casts throw before the dialog is built.
        val title = param["title"] as String
        val message = param["msg"] as String
        val positiveText = param["positiveText"] as String
        WmDialog(this).show {
            title(title)
            content(message)
            positiveBtn(positiveText)
        }
    }

    override fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        // handle jump to local app
        if (url.startsWith("mqqapi://") || url.startsWith("weixin://") || url.startsWith(
                "sms://"
            ) || url.startsWith("tel:")
        ) {
            // For these four prefixes, for example "tel:123", the app tries an outside app through
            // ACTION_VIEW and returns true so the web view does not load the URL. If no activity
            // can handle it, the error is logged and super decides instead.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
                return true
            } catch (e: ActivityNotFoundException) {
                LogTag.DEFAULT e e.message
            }
        }

        return super.shouldOverrideUrlLoading(view, url)
    }
}
