/*
 * Hosts a WebViewMain that is created only on first use inside an inflated layout, and passes data
 * both ways between that WebView and an attached view model. loadUrl builds the WebView if it is
 * missing, reports its user agent and load tag to the view model, then shows it and loads the
 * page. Values the view model pushes through VMProperty methods change cookies, the user agent,
 * scheme allow lists, JS calls and loading overlays. The WebView calls back through
 * WebViewViewModelCallback. An ON_DESTROY lifecycle event tears the WebView down, so a later
 * loadUrl builds a new one.
 */
package com.tencent.wemeet.components.webview.main

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.tencent.smtt.sdk.CookieManager
import com.tencent.wemeet.components.webview.databinding.WmWebviewContainerMainBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Container hosting the main WebView
 */
open class WebViewMainContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MVVMStatefulView, BackKeyListener, WebViewViewModelCallback {

    /**
     * Both keys are read by bindPropHandler from the map that handleExternalCallback receives.
     */
    companion object {

        /**
         * Key of the parameter map in bound property values
         */
        const val BIND_PROP_KEY_PARAMS = "param"

        /**
         * Key of the callback action in bound property values
         */
        const val BIND_PROP_KEY_ACTION = "callback_action"

        private const val TAG = "WebViewMainContainer"

        /**
         * Load tag reported to the view model for this container's WebView
         */
        private const val WEBVIEW_LOAD_TAG = "main"
    }

    override val viewModelType: Int
        get() = super.viewModelType

    override val viewParams: Variant
        get() = super.viewParams

    override fun onStateChange(map: Variant.Map) {
        super.onStateChange(map)
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    /**
     * The layout is inflated into this view while it is constructed, so the failure view, progress
     * view and parent container exist before any method runs.
     */
    private val binding: WmWebviewContainerMainBinding =
        WmWebviewContainerMainBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until the first loadUrl and again after destroy. Members that use it through ?.
     * do nothing while it is null.
     */
    private var mWebView: WebViewMain? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(49)

    val loadFailedView: View
        get() = binding.wvLoadFailed.root

    val loadProgressView: View
        get() = binding.wvLoadProgress.root

    val reloadingBtn: Button
        get() = binding.wvLoadFailed.btnReloading

    /**
     * The callback is set before initWebView so that events raised during setup can reach this
     * container. The user agent is reported only after setup, when the WebView's settings can be
     * read.
     */
    private fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "unknown_file", "unknown_method", 0)

        mWebView = WebViewMain(context)

        //record actual webview loading time
        mWebView?.mStatistics?.mClickTime = System.currentTimeMillis()
        // All the statistics timestamps are taken at nearly the same moment, and the process is
        // marked as not preloaded, because the WebView is built here on demand.
        mWebView?.mStatistics?.mInitWebViewTime = System.currentTimeMillis()
        mWebView?.mStatistics?.mGetWebViewTime = System.currentTimeMillis()
        mWebView?.mStatistics?.mWebViewStartTime = System.currentTimeMillis()
        mWebView?.mStatistics?.mIsPreloadWebProcess = false

        // The WebView fills the parent container, which sits beside the failure and progress views
        // in the layout.
        binding.webParentContainer.addView(mWebView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mWebView?.setViewModelCallback(this)
        mWebView?.initWebView()

        getViewModel().handle(
            11, Variant.ofMap(
                "user_agent" to getCurrentUserAgent()
            )
        )

        getViewModel().handle(
            0,
            Variant.ofMap("load_tag" to WEBVIEW_LOAD_TAG)
        )
    }

    fun getCurrentUserAgent(): String? = mWebView?.settings?.getUserAgentString()

    /**
     * Events are dropped with a log entry when no view model is attached. Otherwise they go to the
     * view model under code 3. An empty param omits the "param" key, so onBackPressed's event 9 is
     * sent as just {"action": 9}.
     */
    override fun handleWebViewEvent(action: Int, param: Map<String, Any>) {
        if (!hasAttachViewModel()) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "handleWebViewEvent: viewModel is not attached.",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            return
        }

        if (param.isEmpty()) {
            getViewModel().handle(
                3, Variant.ofMap(
                    "action" to action
                )
            )
        } else {
            getViewModel().handle(
                3, Variant.ofMap(
                    "action" to action,
                    "param" to param
                )
            )
        }
    }

    /**
     * Unlike handleWebViewEvent, this does not check that a view model is attached before
     * forwarding.
     */
    override fun handleAction(action: Int, params: Variant.Map) {
        getViewModel().handle(action, params)
    }

    override fun getActivity(): Activity? {
        // The cast sends the call to the MVVMView extension function rather than back into this
        // override, which would recurse.
        return (this as MVVMView<*>).getActivity()
    }

    override fun hasAttachViewModel(): Boolean {
        return isViewModelAttached()
    }

    /**
     * The WebView is made visible and the failure view hidden before loading, so a retry after a
     * failure shows the page area again.
     */
    fun loadUrl(url: String) {
        if (mWebView == null) {
            initWebView()
        }

        updateVisible(true)
        mWebView?.loadUrl(url)
    }

    /**
     * The WebView and the failure view are always toggled in opposite directions. If no WebView
     * exists yet, only the failure view changes.
     */
    fun updateVisible(success: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "updateVisible success = $success", null, "unknown_file", "unknown_method", 0
        )

        mWebView?.visibility = if (success) VISIBLE else GONE
        loadFailedView.visibility = if (success) GONE else VISIBLE
    }

    fun destroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "unknown_file", "unknown_method", 0)
        // The WebView is destroyed before it is removed from its parent and the reference cleared; a later
        // loadUrl() builds a fresh one.
        mWebView?.destroy()
        mWebView?.let { binding.webParentContainer.removeView(it) }
        mWebView = null
    }

    @VMProperty(name = 130007)
    fun updateTicketCookie(value: Variant.Map) {
        mWebView?.updateTicketCookie(value)
    }

    /**
     * Cookies are written to the shared CookieManager instance, so this works even before any
     * WebView has been created. An empty "cookies_key" does nothing.
     */
    @VMProperty(name = 130020)
    fun updateCookieByCookiesKey(inputVal: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "update cookie key: $inputVal", null, "unknown_file", "unknown_method", 0
        )

        val cookiesKey = inputVal.getString("cookies_key")
        if (cookiesKey.isNotEmpty()) {
            val service = ModuleRuntime.app.getService(10)
            val cookieManager = CookieManager.getInstance()

            val input = mapOf("cookies_key" to cookiesKey)
            val cookies = Variant.empty()
            // The service writes its result into the cookies variant, which is passed as an output
            // argument.
            service.call(0, Variant.ofAny(input), cookies)

            val cookiesList = cookies.asMap()["cookies_list"]
            // 7 is the list type
            if (cookiesList.type() == 7) {
                // If "cookies_list" is not a list, no cookie is set.
                cookiesList.asList().forEach { cookieVariant ->
                    val cookie = cookieVariant.asMap()
                    val name = cookie["name"].asString()
                    val value = cookie["value"].asString()
                    val domain = cookie["domain"].asString()
                    val path = cookie["path"].asString()
                    val expire = cookie["expires"].asInteger()
                    val preValue = setOf(
                        "$name=$value",
                        "Path=$path",
                        "Expires=$expire",
                        "Domain=$domain"
                    ).joinToString(";")
                    cookieManager.setCookie("https://$domain", preValue)

                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "setCookie success, domain: $domain, name: $name",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            }
        }
    }

    @VMProperty(name = 130021)
    fun deleteAllCookies() {
        mWebView?.deleteAllCookie()
    }

    @VMProperty(name = 130004)
    fun updateUserAgentInfo(value: String) {
        mWebView?.updateUserAgentInfo(value)
    }

    @VMProperty(name = 130002)
    fun resetUrlSchemeAllowList(value: Variant.Map) {
        mWebView?.resetUrlSchemeAllowList(value)
    }

    @VMProperty(name = 130022)
    fun updateOpenThirdAppSchemeAllowList(value: Variant.Map) {
        // Each entry of the "scheme" list is turned into a string, and the whole list is handed to
        // the WebView.
        val schemes = value["scheme"].asList().map { it.asString() }
        mWebView?.setOpenThirdAppSchemeAllowList(schemes)
    }

    /**
     * Binding invocations
     */
    open fun bindPropHandler(value: Variant.Map) {
        // For action 219 the "param" map must hold "message", and "backgroundMask" defaults to
        // false when it is absent. For example, {"message":"Saving"} shows the activity's loading
        // dialog. Action 220 dismisses both kinds of loading, and other actions are ignored.
        // Subclasses can override this method, and their version then receives every
        // handleExternalCallback value.
        when (value.getInt(BIND_PROP_KEY_ACTION)) {
            219 -> {
                val param = value[BIND_PROP_KEY_PARAMS].asMap()
                showCommonLoading(
                    param["message"].asString(),
                    if (param.has("backgroundMask")) param.getBoolean("backgroundMask") else false
                )
            }
            220 -> {
                dismissLoading()
            }
        }
    }

    /**
     * Nothing is shown unless the hosting activity is a BaseActivity. With a mask, the progress
     * view inside this container replaces the WebView. Without one, the activity's own loading
     * dialog is used.
     */
    fun showCommonLoading(message: String, showMask: Boolean = false) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "fullScreen = $showMask", null, "unknown_file", "unknown_method", 0
        )

        val activity = (this as MVVMView<*>).getActivity() ?: return
        if (activity !is BaseActivity) return

        if (showMask) {
            binding.wvLoadProgress.root.visibility = VISIBLE
            binding.wvLoadProgress.tvContent.text = message
            mWebView?.visibility = GONE
        } else {
            if (message.isNotEmpty()) {
                activity.showLoading(message)
            } else {
                activity.showLoading("")
            }
        }
    }

    /**
     * Both the in-container progress view and the activity dialog are cleared, whichever of them
     * was shown. The WebView is made visible again.
     */
    fun dismissLoading() {
        val activity = (this as MVVMView<*>).getActivity()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissLoading", null, "unknown_file", "unknown_method", 0)
        binding.wvLoadProgress.root.visibility = GONE
        mWebView?.visibility = VISIBLE
        if (activity is BaseActivity) activity.dismissLoading()
    }

    @VMProperty(name = 130000)
    fun handleExternalCallback(value: Variant.Map) {
        bindPropHandler(value)
    }

    @VMProperty(name = 130001)
    fun handleNativeCallJS(value: Variant.Map) {
        mWebView?.handleNativeCallJS(value)
    }

    /**
     * Sends {"module", "action", "param"} under code 2. "param" is left out when it is null.
     */
    fun handleExternalAction(module: String, action: Int, param: Variant.Map?) {
        val map = Variant.ofMap()
        map.set("module", module)
        map.set("action", action)
        if (param != null) {
            map.set("param", param)
        }

        getViewModel().handle(2, map)
    }

    /**
     * Back is consumed only when the WebView has page history. Event 9 is reported before going
     * back. With no WebView, or no history, false lets the host handle back.
     */
    override fun onBackPressed(): Boolean {
        val webView = mWebView ?: return false
        if (webView.canGoBack()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            handleWebViewEvent(9)
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * destroy runs after the parent class has handled the event.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)

        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy()
        }
    }
}
