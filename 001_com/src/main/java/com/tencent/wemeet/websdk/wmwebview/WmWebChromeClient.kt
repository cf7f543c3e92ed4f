/*
 * Adapts one set of chrome callbacks to whichever engine a WmWebView uses. At construction it asks
 * the view whether to use the platform WebView, then builds either a platform WebChromeClient or
 * an smtt WebChromeClient as an anonymous object. Each engine callback is forwarded to a method of
 * this class of similar name. On the way, engine-specific arguments are converted into platform
 * types, and the engine's view argument is swapped for the wrapping WmWebView. The base methods
 * are defaults that subclasses replace by overriding the open ones, and getRawWebViewChromeClient
 * hands out whichever engine client init built.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient

/**
 * 等效于WebChromeClient
 */
@Suppress("unused", "UNUSED_PARAMETER", "DEPRECATION", "UNCHECKED_CAST")
open class WmWebChromeClient(private val wmWebView: WmWebView) {
    /**
     * Set in init only when the view uses the platform WebView; otherwise it stays null for the
     * object's whole life.
     */
    private var systemWebChromeClient: WebChromeClient? = null
    /**
     * Set in init only when the view does not use the platform WebView; exactly one of these two
     * client fields is non-null after construction.
     */
    private var x5WebChromeClient: com.tencent.smtt.sdk.WebChromeClient? = null

    /**
     * The default true is overwritten in init before either client is built, and it is read only
     * once, so later engine changes on the view are not seen here.
     */
    private var systemWebView: Boolean = true

    /**
     *
     *     赋值webChromeClient
     *     根据systemWebView的值赋值对应的webChromeClient
     */
    init {
        // Property initializers above run before this block, so both client fields start as null
        // and only the chosen branch fills one.
        systemWebView = wmWebView.isUseSystemWebView()
        if (systemWebView) {
            // Platform client: each override calls the method of the same name on this class
            // through virtual dispatch, so a subclass override of an open method receives the
            // event. Callbacks not overridden here, such as onShowCustomView and
            // onGeolocationPermissionsShowPrompt, keep the platform's own behaviour.
            systemWebChromeClient = object : WebChromeClient() {
                @Deprecated("Deprecated in Java")
                override fun onExceededDatabaseQuota(
                    url: String?,
                    databaseIdentifier: String?,
                    quota: Long,
                    estimatedDatabaseSize: Long,
                    totalQuota: Long,
                    quotaUpdater: WebStorage.QuotaUpdater
                ) {
                    // Only the platform client forwards this callback; the smtt client has no
                    // matching override.
                    this@WmWebChromeClient.onExceededDatabaseQuota(
                        url,
                        databaseIdentifier,
                        quota,
                        estimatedDatabaseSize,
                        totalQuota,
                        quotaUpdater
                    )
                }

                override fun getDefaultVideoPoster(): Bitmap? {
                    // defaultVideoPoster is not open and its getter yields null, so this override
                    // returns null in every case.
                    if (this@WmWebChromeClient.defaultVideoPoster == null) return null
                    return this@WmWebChromeClient.defaultVideoPoster
                }

                override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
                    this@WmWebChromeClient.getVisitedHistory(callback)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    return this@WmWebChromeClient.onConsoleMessage(consoleMessage)
                }

                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // The engine's view argument is dropped and the wrapping WmWebView is passed
                    // instead. Every override below that takes a view does the same, so handlers
                    // never see the raw engine view, even when the event comes from a popup view.
                    return this@WmWebChromeClient.onCreateWindow(
                        this@WmWebChromeClient.wmWebView,
                        isDialog,
                        isUserGesture,
                        resultMsg
                    )
                }

                override fun onGeolocationPermissionsHidePrompt() {
                    this@WmWebChromeClient.onGeolocationPermissionsHidePrompt()
                }

                override fun onHideCustomView() {
                    this@WmWebChromeClient.onHideCustomView()
                }

                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Alerts go to onJsAlert, which takes the platform JsResult. The smtt client
                    // sends alerts to onX5JsAlert instead, so a subclass that handles alerts for
                    // both engines must override both.
                    return this@WmWebChromeClient.onJsAlert(
                        this@WmWebChromeClient.wmWebView,
                        url,
                        message,
                        result
                    )
                }

                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // onJsConfirm is not open, so this always returns false.
                    return this@WmWebChromeClient.onJsConfirm(
                        this@WmWebChromeClient.wmWebView,
                        url,
                        message,
                        result
                    )
                }

                override fun onJsPrompt(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: JsPromptResult?
                ): Boolean {
                    // onJsPrompt is not open, so this always returns false and result is left
                    // untouched.
                    return this@WmWebChromeClient.onJsPrompt(
                        this@WmWebChromeClient.wmWebView,
                        url,
                        message,
                        defaultValue,
                        result
                    )
                }

                override fun onJsBeforeUnload(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    return this@WmWebChromeClient.onJsBeforeUnload(
                        this@WmWebChromeClient.wmWebView,
                        url,
                        message,
                        result
                    )
                }

                @Deprecated("Deprecated in Java")
                override fun onJsTimeout(): Boolean {
                    // onJsTimeout is final and returns true, so every timeout from either engine
                    // gets the same answer.
                    return this@WmWebChromeClient.onJsTimeout()
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    this@WmWebChromeClient.onProgressChanged(this@WmWebChromeClient.wmWebView, newProgress)
                }

                @Deprecated("Deprecated in Java")
                override fun onReachedMaxAppCacheSize(
                    requiredStorage: Long,
                    quota: Long,
                    quotaUpdater: WebStorage.QuotaUpdater
                ) {
                    this@WmWebChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
                }

                override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                    this@WmWebChromeClient.onReceivedIcon(this@WmWebChromeClient.wmWebView, icon)
                }

                override fun onReceivedTouchIconUrl(
                    view: WebView?,
                    url: String?,
                    precomposed: Boolean
                ) {
                    this@WmWebChromeClient.onReceivedTouchIconUrl(this@WmWebChromeClient.wmWebView, url, precomposed)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    this@WmWebChromeClient.onReceivedTitle(this@WmWebChromeClient.wmWebView, title)
                }

                override fun onRequestFocus(view: WebView?) {
                    this@WmWebChromeClient.onRequestFocus(this@WmWebChromeClient.wmWebView)
                }

                override fun onCloseWindow(view: WebView?) {
                    this@WmWebChromeClient.onCloseWindow(this@WmWebChromeClient.wmWebView)
                }

                override fun getVideoLoadingProgressView(): View? {
                    return this@WmWebChromeClient.videoLoadingProgressView
                }

                override fun onShowFileChooser(
                    view: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // filePathCallback is passed through unchanged; the smtt branch has to cast
                    // and wrap its arguments to reach this same method.
                    return this@WmWebChromeClient.onShowFileChooser(
                        this@WmWebChromeClient.wmWebView, filePathCallback, fileChooserParams
                    )
                }

                override fun onPermissionRequest(request: PermissionRequest?) {
                    this@WmWebChromeClient.onPermissionRequest(request)
                }

                override fun onPermissionRequestCanceled(request: PermissionRequest) {
                    this@WmWebChromeClient.onPermissionRequestCanceled(request)
                }
            }
        } else {
            // smtt client: forwards the same way, but it casts or wraps engine-specific argument
            // types into platform types first. Its JS dialog callbacks go to the separate X5
            // methods, which accept the smtt result types directly.
            x5WebChromeClient = object : com.tencent.smtt.sdk.WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return this@WmWebChromeClient.defaultVideoPoster
                }

                override fun getVisitedHistory(callback: com.tencent.smtt.sdk.ValueCallback<Array<String>>?) {
                    // The cast assumes the smtt callback object is also a platform ValueCallback;
                    // a null callback passes through as null.
                    this@WmWebChromeClient.getVisitedHistory(callback as ValueCallback<Array<String>>?)
                }

                override fun onConsoleMessage(consoleMessage: com.tencent.smtt.export.external.interfaces.ConsoleMessage): Boolean {
                    // A new platform ConsoleMessage is built from the smtt fields, and the level
                    // is mapped by enum name: an smtt ERROR becomes MessageLevel.valueOf("ERROR"),
                    // which is MessageLevel.ERROR. valueOf throws IllegalArgumentException for any
                    // name the platform enum lacks.
                    return this@WmWebChromeClient.onConsoleMessage(
                        ConsoleMessage(
                            consoleMessage.message(),
                            consoleMessage.sourceId(),
                            consoleMessage.lineNumber(),
                            ConsoleMessage.MessageLevel.valueOf(consoleMessage.messageLevel().name)
                        )
                    )
                }

                override fun onCreateWindow(
                    view: com.tencent.smtt.sdk.WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    return this@WmWebChromeClient.onCreateWindow(
                        this@WmWebChromeClient.wmWebView,
                        isDialog, isUserGesture, resultMsg
                    )
                }

                override fun onGeolocationPermissionsHidePrompt() {
                    this@WmWebChromeClient.onGeolocationPermissionsHidePrompt()
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
                ) {
                    // Only the smtt client forwards geolocation prompts here; the base method
                    // answers them immediately.
                    this@WmWebChromeClient.onGeolocationPermissionsShowPrompt(origin, callback)
                }

                override fun onHideCustomView() {
                    this@WmWebChromeClient.onHideCustomView()
                }

                override fun onJsAlert(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    // Goes to onX5JsAlert rather than onJsAlert, because the result is an smtt
                    // JsResult, not a platform one.
                    return this@WmWebChromeClient.onX5JsAlert(this@WmWebChromeClient.wmWebView, url, message, result)
                }

                override fun onJsConfirm(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    // onJsX5Confirm is not open, so confirm dialogs under this engine always get
                    // false.
                    return this@WmWebChromeClient.onJsX5Confirm(this@WmWebChromeClient.wmWebView, url, message, result)
                }

                override fun onJsPrompt(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    defaultValue: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsPromptResult?
                ): Boolean {
                    return this@WmWebChromeClient.onJsX5Prompt(
                        this@WmWebChromeClient.wmWebView,
                        url,
                        message,
                        defaultValue,
                        result
                    )
                }

                override fun onJsBeforeUnload(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    message: String?,
                    result: com.tencent.smtt.export.external.interfaces.JsResult?
                ): Boolean {
                    // onJsX5BeforeUnload is not open, so this always returns false.
                    return this@WmWebChromeClient.onJsX5BeforeUnload(
                        this@WmWebChromeClient.wmWebView,
                        url,
                        message,
                        result
                    )
                }

                @Deprecated("")
                override fun onJsTimeout(): Boolean {
                    return this@WmWebChromeClient.onJsTimeout()
                }

                override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, newProgress: Int) {
                    this@WmWebChromeClient.onProgressChanged(this@WmWebChromeClient.wmWebView, newProgress)
                }

                @Deprecated("")
                override fun onReachedMaxAppCacheSize(
                    requiredStorage: Long,
                    quota: Long,
                    quotaUpdater: com.tencent.smtt.sdk.WebStorage.QuotaUpdater
                ) {
                    // The smtt QuotaUpdater is wrapped in a platform QuotaUpdater, so the shared
                    // method can be written against platform types alone. Each updateQuota call on
                    // the wrapper goes straight to the smtt updater.
                    this@WmWebChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota,
                        object : WebStorage.QuotaUpdater {
                            override fun updateQuota(newQuota: Long) {
                                quotaUpdater.updateQuota(newQuota)
                            }
                        }
                    )
                }

                override fun onReceivedIcon(view: com.tencent.smtt.sdk.WebView?, icon: Bitmap?) {
                    this@WmWebChromeClient.onReceivedIcon(this@WmWebChromeClient.wmWebView, icon)
                }

                override fun onReceivedTouchIconUrl(
                    view: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    precomposed: Boolean
                ) {
                    this@WmWebChromeClient.onReceivedTouchIconUrl(this@WmWebChromeClient.wmWebView, url, precomposed)
                }

                override fun onReceivedTitle(view: com.tencent.smtt.sdk.WebView?, title: String?) {
                    this@WmWebChromeClient.onReceivedTitle(this@WmWebChromeClient.wmWebView, title)
                }

                override fun onRequestFocus(view: com.tencent.smtt.sdk.WebView?) {
                    this@WmWebChromeClient.onRequestFocus(this@WmWebChromeClient.wmWebView)
                }

                override fun onShowCustomView(
                    view: View?,
                    callback: IX5WebChromeClient.CustomViewCallback?
                ) {
                    // Only the smtt client forwards full-screen custom views, and the callback
                    // keeps its IX5WebChromeClient type because no platform conversion is made.
                    this@WmWebChromeClient.onShowCustomView(view, callback)
                }

                @Deprecated("")
                override fun onShowCustomView(
                    view: View?,
                    requestedOrientation: Int,
                    callback: IX5WebChromeClient.CustomViewCallback?
                ) {
                    // Deprecated overload that also carries requestedOrientation; it reaches the
                    // non-open three-argument onShowCustomView, not the open two-argument one.
                    this@WmWebChromeClient.onShowCustomView(view, requestedOrientation, callback)
                }

                override fun onCloseWindow(view: com.tencent.smtt.sdk.WebView?) {
                    this@WmWebChromeClient.onCloseWindow(this@WmWebChromeClient.wmWebView)
                }

                override fun getVideoLoadingProgressView(): View? {
                    return this@WmWebChromeClient.videoLoadingProgressView
                }

                override fun openFileChooser(
                    uploadFile: com.tencent.smtt.sdk.ValueCallback<Uri>,
                    acceptType: String?,
                    capture: String?
                ) {
                    // The base openFileChooser does nothing, so uploadFile never receives a value
                    // unless that method is changed.
                    this@WmWebChromeClient.openFileChooser(uploadFile, acceptType, capture)
                }

                override fun onShowFileChooser(
                    view: com.tencent.smtt.sdk.WebView?,
                    filePathCallback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>,
                    fileChooserParams: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams
                ): Boolean {
                    // The callback is cast to the platform type, and the params are wrapped in an
                    // anonymous platform FileChooserParams, so onShowFileChooser receives the same
                    // types from both engines.
                    return this@WmWebChromeClient.onShowFileChooser(
                        this@WmWebChromeClient.wmWebView,
                        filePathCallback as ValueCallback<Array<Uri>>,
                        object : WebChromeClient.FileChooserParams() {
                            override fun getMode(): Int {
                                // Each getter reads the smtt params at call time rather than
                                // copying them when the wrapper is built.
                                return fileChooserParams.mode
                            }

                            override fun getAcceptTypes(): Array<String> {
                                return fileChooserParams.acceptTypes
                            }

                            override fun isCaptureEnabled(): Boolean {
                                return fileChooserParams.isCaptureEnabled
                            }

                            override fun getTitle(): CharSequence? {
                                return fileChooserParams.title
                            }

                            override fun getFilenameHint(): String? {
                                return fileChooserParams.filenameHint
                            }

                            override fun createIntent(): Intent {
                                return fileChooserParams.createIntent()
                            }
                        }
                    )
                }

                override fun onPermissionRequest(request: com.tencent.smtt.export.external.interfaces.PermissionRequest?) {
                    // A platform PermissionRequest wrapper is built around the smtt request, even
                    // when that request is null. Getters then return null, and grant and deny do
                    // nothing, so the handler never receives a null request.
                    this@WmWebChromeClient.onPermissionRequest(object : PermissionRequest() {
                        override fun getOrigin(): Uri? {
                            return if (request == null) null else request.origin
                        }

                        override fun getResources(): Array<String?>? {
                            return if (request == null) null else request.resources
                        }

                        // grant is forwarded with the same resources array, so the handler decides
                        // which of the requested resources to grant.
                        override fun grant(resources: Array<String?>?) {
                            request?.grant(resources)
                        }

                        override fun deny() {
                            request?.deny()
                        }
                    })
                }

                override fun onPermissionRequestCanceled(request: com.tencent.smtt.export.external.interfaces.PermissionRequest?) {
                    // A fresh wrapper is built on each call, so the object passed on cancel is
                    // never the same instance as the one passed to onPermissionRequest. Code
                    // matching the two by reference will not find a match.
                    this@WmWebChromeClient.onPermissionRequestCanceled(object : PermissionRequest() {
                        override fun getOrigin(): Uri? {
                            return if (request == null) null else request.origin
                        }

                        override fun getResources(): Array<String?>? {
                            return if (request == null) null else request.resources
                        }

                        override fun grant(resources: Array<String?>?) {
                            request?.grant(resources)
                        }

                        override fun deny() {
                            request?.deny()
                        }
                    })
                }
            }
        }
    }

    /**
     * 新打开一个窗口时调用
     */
    fun onCreateWindow(
        webView: WmWebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Not open, so false is returned for every request; it tells the engine that no new window
        // was created, so resultMsg is never sent.
        return false
    }

    /**
     * js关闭窗口回调
     */
    open fun onCloseWindow(window: WmWebView?) {}

    /**
     * 处理js的alert提示框
     */
    open fun onJsAlert(
        webview: WmWebView, url: String?, message: String?,
        result: JsResult?
    ): Boolean {
        // false leaves the alert to the engine's default handling, and result is not touched here.
        return false
    }

    fun onJsX5BeforeUnload(
        webView: WmWebView?,
        url: String?,
        message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        // Not open, so beforeunload dialogs under the smtt engine always get false.
        return false
    }

    fun onJsX5Confirm(
        webView: WmWebView?,
        url: String?,
        message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        // Not open; the smtt confirm callback always receives false from here.
        return false
    }

    fun onJsX5Prompt(
        webView: WmWebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: com.tencent.smtt.export.external.interfaces.JsPromptResult?
    ): Boolean {
        // Not open; defaultValue and result are ignored and false is returned.
        return false
    }

    /**
     * 控制台信息
     */
    open fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // false marks the message as not handled, leaving it to the engine's default handling;
        // both engines reach this method, the smtt one after conversion.
        return false
    }

    /**
     * 返回一个视频缓冲时显示的视频的默认截屏
     */
    val defaultVideoPoster: Bitmap?
        get() = null

    /**
     * 返回视频加载时显示的进度视图
     */
    val videoLoadingProgressView: View?
        get() = null

    /**
     * webview请求访问记录时回调
     */
    fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {}

    /**
     * Counterpart of onJsAlert for the smtt engine; it is open, so a subclass can handle smtt
     * alerts by overriding it.
     */
    open fun onX5JsAlert(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: com.tencent.smtt.export.external.interfaces.JsResult?
    ): Boolean {
        return false
    }

    /**
     * Not open, so the platform beforeunload callback always gets false.
     */
    fun onJsBeforeUnload(webView: WmWebView?, url: String?, message: String?, result: JsResult?): Boolean {
        return false
    }

    /**
     * 处理js的confirm
     */
    fun onJsConfirm(
        webView: WmWebView?, url: String?, message: String?,
        result: JsResult?
    ): Boolean {
        return false
    }

    /**
     * 处理js的prompt
     */
    fun onJsPrompt(
        webView: WmWebView?, url: String?, message: String?,
        defaultValue: String?, result: JsPromptResult?
    ): Boolean {
        return false
    }

    /**
     * 在程序获取页面内容时更新进度
     * 告诉宿主应用程序更新当前加载到指定的进度。这驱动应用程序的进度条更新
     */
    open fun onProgressChanged(view: WmWebView, newProgress: Int) {}

    /**
     * Open hook reached only from the smtt client's two-argument onShowCustomView; under the
     * platform engine this is never called by the client built in init.
     */
    open fun onShowCustomView(
        view: View?,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {
    }

    /**
     * Not open and empty; the deprecated smtt overload that carries an orientation ends here.
     */
    @Deprecated("")
    fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {
    }

    /**
     * 接收到的新的favicon时
     */
    fun onReceivedIcon(view: WmWebView?, icon: Bitmap?) {}

    /**
     * 接收到的新的页面标题
     */
    open fun onReceivedTitle(view: WmWebView?, title: String?) {}

    /**
     * webview请求获取焦点时回调
     */
    fun onRequestFocus(view: WmWebView?) {}

    /**
     * Reached only from the platform client; quotaUpdater is never called here.
     */
    fun onExceededDatabaseQuota(
        url: String?, databaseIdentifier: String?,
        quota: Long, estimatedDatabaseSize: Long,
        totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater
    ) {
    }

    /**
     * 获取真实WebChromeClient实例
     */
    fun getRawWebViewChromeClient(): Any {
        // The !! holds because init always fills the field that matches systemWebView. The result
        // is typed Any, so the caller must cast it to the engine's own client type before
        // installing it.
        return (if (systemWebView) systemWebChromeClient else x5WebChromeClient)!!
    }

    /**
     * 接收到touch icon的url时
     */
    fun onReceivedTouchIconUrl(view: WmWebView?, url: String?, precomposed: Boolean) {}

    /**
     * Reached only from the smtt client; empty, so uploadFile is never called back.
     */
    fun openFileChooser(
        uploadFile: com.tencent.smtt.sdk.ValueCallback<Uri>,
        acceptType: String?,
        capture: String?
    ) {
    }

    /**
     * Forwarded by both engine clients; empty.
     */
    fun onGeolocationPermissionsHidePrompt() {}

    /**
     * 处理地理定位权限请求
     */
    fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
    ) {
        // Both flags are passed as true, which in this allow-and-retain style callback grants the
        // origin and asks the engine to remember the choice. Every origin is answered this way,
        // since the method is not open.
        callback.invoke(origin, true, true)
    }

    /**
     * js超时回调
     */
    @Deprecated("")
    fun onJsTimeout(): Boolean {
        // Returns true unconditionally for every timeout from either engine.
        return true
    }

    @Deprecated("")
    fun onReachedMaxAppCacheSize(
        requiredStorage: Long,
        quota: Long,
        quotaUpdater: WebStorage.QuotaUpdater
    ) {
        // The updater is given the current quota, not requiredStorage. With requiredStorage 10 MB
        // and quota 5 MB, updateQuota(5 MB) is called, so the limit stays at 5 MB. The same path
        // serves both engines through the smtt wrapper.
        quotaUpdater.updateQuota(quota)
    }

    /**
     * 全屏时隐藏当前的view
     */
    open fun onHideCustomView() {}

    /**
     * 打开文件选择器
     */
    open fun onShowFileChooser(
        webView: WmWebView, filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // false tells the engine that filePathCallback will not be invoked; a subclass that shows
        // a chooser must return true and call it exactly once.
        return false
    }

    /**
     * 网页请求权限时回调
     */
    fun onPermissionRequest(request: PermissionRequest?) {}

    /**
     * 权限请求被取消时回调
     */
    fun onPermissionRequestCanceled(request: PermissionRequest) {}
}
