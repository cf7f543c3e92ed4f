package com.tencent.wemeet.components.webview.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webview.BrowserStateMachineScheduler
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.components.webview.X5InitFinishEvent
import com.tencent.wemeet.components.webview.databinding.WmActivityWebviewBinding
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebBackForwardList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.HeaderViewBtnClickedListener,
    QQWebpageSharing.QQShareActivityResultListener {
    private var binding: WmActivityWebviewBinding? = null
    private var mContentView: WebViewContainer? = null
    private var mCustomView: View? = null
    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var qqShareListener: QQWebpageSharing? = null
    private var isInitialUrlLoaded = false
    private var isReported = false

    private val CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT = 0
    private var mCreateLoopNextStep: Int = CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT
    private lateinit var mCreateLoopScheduler: BrowserStateMachineScheduler

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyX5InitFinished(x5InitFinishEvent: X5InitFinishEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 init finished: $x5InitFinishEvent", null, "unknown_file", "unknown_method", 0)
        // Reschedules only while the loop is still parked at the X5 init step with messages
        // queued; the queue is cleared first so the pending step does not run twice once a fresh
        // Bundle is scheduled.
        if (mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT && mCreateLoopScheduler.isNotEmptyMessageQueue()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "create looper is not empty and this step is init x5", null, "unknown_file", "unknown_method", 0)
            mCreateLoopScheduler.removeAllMessages()
            mCreateLoopScheduler.schedule(Bundle())
        }
    }

    private fun doSaveImgToAlbum(picInfo: Map<*, *>) {
        // Keys that are missing become empty strings; a present key with a non-String value fails
        // the cast and throws before the coroutine starts.
        val fileUrl: String = if (picInfo.containsKey("path")) picInfo["path"] as String else ""
        val callId: String = if (picInfo.containsKey("callId")) picInfo["callId"] as String else ""
        val callback: String = if (picInfo.containsKey("callback")) picInfo["callback"] as String else ""
        // Without a path nothing is saved, and neither the view model nor the page callback is
        // notified.
        if (fileUrl.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null, "unknown_file", "unknown_method", 0)
            return
        }
        val handler = CoroutineExceptionHandler { _, throwable ->
            LoggerHolder.log(3, LogTag.DEFAULT.name, "save img to album error: ${throwable.message}", null, "unknown_file", "unknown_method", 0)
        }
        lifecycleScope.launch(handler) {
            // The save runs on the IO dispatcher; results are reported back on the lifecycle
            // scope's dispatcher, and the job is cancelled if the activity is destroyed.
            val result = withContext(Dispatchers.IO) {
                saveImg(
                    fileUrl,
                    this@UIWebViewActivity
                )
            }
            if (result) {
                // The view model receives 0 for success and 1 for failure, while the external
                // action below uses the opposite coding: 1 for success, 0 for failure.
                viewModel.handle(7, mapOf("result" to 0))
                getMContentView()?.webView?.callJS(JavaCallJSMgr.wrapBaseJCallJS(callId, callback, true)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$it", null, "unknown_file", "unknown_method", 0)
                }
            } else {
                viewModel.handle(7, mapOf("result" to 1))
                getMContentView()?.webView?.callJS(JavaCallJSMgr.wrapBaseJCallJS(callId, callback, false)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$it", null, "unknown_file", "unknown_method", 0)
                }
            }
            handleExternalAction("CommonPlugin", 25, mapOf("status" to if (result) 1 else 0))
        }.invokeOnCompletion {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "save img to album completed: $it", null, "unknown_file", "unknown_method", 0)
        }
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowCustomView", null, "unknown_file", "unknown_method", 0)
        // Only one custom view is shown at a time; a second request is released at once through
        // its own callback so the web content is not left waiting for it.
        if (mCustomView != null) {
            callback?.onCustomViewHidden()
            return
        }
        mCustomView = view
        getBinding().customWebViewRootView.addView(mCustomView)
        getBinding().customWebViewRootView.setBackgroundResource(android.R.color.black)
        mCustomViewCallback = callback
        mContentView?.webView?.visibility = View.GONE
        getWebViewHeaderView()?.visibility = View.GONE
        BarUtil.setStatusBarVisibility(this, false)
        // Fullscreen custom views force landscape and onHideCustomView restores portrait, so the
        // page's original orientation is not kept.
        requestOrientationSafely(isPortrait = false)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onHideCustomView", null, "unknown_file", "unknown_method", 0)
        getWebViewHeaderView()?.visibility = View.VISIBLE
        mContentView?.webView?.visibility = View.VISIBLE
        // Header and web view are made visible again before this check, so a hide without a prior
        // show still restores the normal layout.
        if (mCustomView == null) {
            return
        }
        mCustomView?.visibility = View.GONE
        getBinding().customWebViewRootView.removeView(mCustomView)
        getBinding().customWebViewRootView.setBackgroundResource(R.color.wm_white)
        // The web content is told the custom view is gone only after it has been detached from the
        // root view.
        mCustomViewCallback?.onCustomViewHidden()
        mCustomView = null
        BarUtil.setStatusBarVisibility(this, true)
        requestOrientationSafely(isPortrait = true)
    }

    private fun requestOrientationSafely(isPortrait: Boolean) {
        val orientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        try {
            // Setting the orientation can throw on some activities, so a failure is logged and the
            // current orientation is kept.
            this.requestedOrientation = orientation
        } catch (ex: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "request orientation error: ${ex.message}", null, "unknown_file", "unknown_method", 0)
        }
    }

    open fun onReceiveExternalUrlCheckResult(value: Map<String, Any?>) {
    }

    private fun isCustomView(): Boolean {
        return mCustomView != null
    }

    open fun onReceiveUAResult() {
        loadUrl()
    }

    private fun loadUrl() {
        mContentView?.webView?.loadUrl(getNotNullLoadingUrl())
        WebviewOOMDetector.loadUrl(getNotNullLoadingUrl())
    }

    fun loadNewIntentUrlIfNeed() {
        // Only a URL arriving after the first load is handled here: the title is blanked and
        // history cleared so back navigation cannot return to the previous page.
        if (isInitialUrlLoaded) {
            getWebViewHeaderView()?.setTitleText("")
            getWebView()?.clearHistory()
            updateCookie()
            loadUrl()
        }
    }

    protected fun reportProcessData(curProgress: Int, viewId: Int, url: String) {
        // Reported at most once per activity instance, at the first progress value of 50 or above;
        // the payload always carries 50 rather than the actual progress.
        if (curProgress >= 50 && !isReported) {
            handleWebViewEvent(6, mapOf("process" to 50, "view_id" to viewId, "url" to url))
            isReported = true
        }

    }

    protected fun getNotNullLoadingUrl(): String {
        // A missing loading URL becomes an empty string, which is passed to both the web view and
        // the OOM detector.
        return getLoadingUrl() ?: ""
    }

    fun getWebViewHeaderView(): WebViewNavBar? {
        return mContentView?.binding?.webHeaderView
    }

    protected fun getRootView(): FrameLayout {
        return getBinding().customWebViewRootView
    }

    protected fun getContentView(): View? {
        return mContentView
    }

    /**
     * Numeric codes returned to JS: 1 granted, 2 denied, 0 undetermined.
     */
    enum class PermissionJSResult(private val result: Int) {
        PermissionGranted(1),
        PermissionDenied(2),
        PermissionNotSure(0);

        fun getResult(): Int {
            return result
        }
    }

    protected fun isSkipBlankHtml(history: WmWebBackForwardList?, i: Int): Boolean {
        if (history == null) {
            return false
        }
        // i is an offset from the current entry, so -1 is the previous page; an index off the list
        // yields a null item, whose url compares unequal to "about:blank" and so counts as a real
        // page.
        val webHistoryItem = history.getItemAtIndex(history.currentIndex + i)
        return webHistoryItem?.url != "about:blank"
    }

    protected fun goBackInWebView() {
        getWebView()?.let { view ->
            val history = view.copyBackForwardList()
            var i = -1
            var targetUrl: String? = null
            // Step back past blank pages to the nearest real entry; finish when none is left
            while (view.canGoBackOrForward(i)) {
                if (!isSkipBlankHtml(history, i)) {
                    i--
                    continue
                }
                view.goBackOrForward(i)
                // The lookup uses -i, the positive distance stepped back, not the current index
                // plus the offset that isSkipBlankHtml uses; targetUrl only signals that a step
                // happened, so a null item here also leads to finish().
                targetUrl = history.getItemAtIndex(-i)?.url
                break
            }
            if (targetUrl == null) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setIUListener(listener: QQWebpageSharing) {
        qqShareListener = listener
    }

    private fun vmSafeHandle(func: () -> Unit) {
        // Calls made after the view model is gone are dropped and logged rather than run.
        if (isViewModelAlive()) {
            func.invoke()
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "web vm is not created or destoried.", null, "unknown_file", "unknown_method", 0)
        }
    }

    open fun bindMoreMenuList(list: List<Any>) {
    }

    override fun getViewModelType(): Int {
        return 49
    }

    object BottomNavBarStatus {
        const val AUTO = "0"
        const val SHOW = "1"
        const val HIDE = "2"
    }

    companion object
}
