package com.tencent.wemeet.components.webview.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.wemeet.components.webview.BrowserStateMachineScheduler
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.ReuseWebView
import com.tencent.wemeet.components.webview.WebAccelerateHelper
import com.tencent.wemeet.components.webview.WebAccelerator
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.components.webview.WebViewStatistics
import com.tencent.wemeet.module.navigate
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

open class UIWebViewActivity:JsWebViewActivity(), WebViewNavBar.HeaderViewBtnClickedListener, QQWebpageSharing.QQShareActivityResultListener {
    companion object

    var mContentView: WebViewContainer? = null
        private set


    private var mCreateTime: Long = 0
    private var mUsePreloadBrowserView = false
    private var mStatistics: WebViewStatistics


    // ********** State machine variables **********
    private var bottomNavBarStatus: String? = null
    private val CREATE_LOOP_STEP_INIT_DATA: Int
    private var mCreateLoopNextStep = 0
    private var isBottomNavBarShow: Boolean = false
    private var enableGoBackOrGoForward: Boolean = false
    private val mCreateLoopScheduler: BrowserStateMachineScheduler

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        prepareWebPage()

        // The activity registers itself with EventBus on create.
        EventBus.getDefault().register(this)

        registerActivityResultCallback(activityResultLazy)
    }


    /**
     * 启动过程中的核心步骤函数，确定打开的url、加载离线资源并开始依次执行创建流程
     */
    fun prepareWebPage() {
        // 获取loadingUrl启动地址

        handleIntent()

        // clear previous state
        mContentView?.webView?.clearHistory()


        // 统计数据
        mCreateTime = System.currentTimeMillis()

        // get offline local res
        loadOfflineRes()

        // 清空状态机中正在等待执行的任务，并开始依次顺序的加载
        mCreateLoopScheduler.cancel()
        // The step is reset after cancel() so the scheduler always restarts the create flow from
        // the init-data step, not from wherever a previous run stopped.
        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_DATA

        // 池中有可复用的webview时，不进行异步任务
        if (ReuseWebView.sPoolSize > 0) {
            // When the reuse pool holds a webview, the steps run without async actions.
            mCreateLoopScheduler.disableAsyncAction()
        }
        mCreateLoopScheduler.schedule(Bundle())
    }


    /**
     * 检查预先加载的WebView，如果没有预加载，那么重新生成一个WebView，否则使用预先加载的WebView，最后添加到根布局中
     */
    private fun checkPreLoadWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "check preload webview, ${WebAccelerateHelper.preloadBrowserView == null}", null, "unknown_file", "unknown_method", 0)
        if (WebAccelerateHelper.preloadBrowserView == null) {
            mStatistics.mInitWebViewTime = System.currentTimeMillis()
            mContentView = WebViewContainer(this)
        } else {
            mContentView = WebAccelerateHelper.preloadBrowserView
            // For a preloaded view, the init time comes from when the accelerator created it, not
            // from now.
            mStatistics.mInitWebViewTime = WebAccelerator.mWebViewInitTime
            mStatistics.mGetWebViewTime = System.currentTimeMillis()
            // The preload slot is cleared once taken, so the same container is never handed to a
            // second activity.
            WebAccelerateHelper.preloadBrowserView = null
            mUsePreloadBrowserView = true
        }
        binding.customWebViewRootView.addView(mContentView)

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mContentView?.layoutParams = params
        mStatistics.mWebViewStartTime = System.currentTimeMillis()
    }

    private fun loadOfflineRes(){
        MainImmediateScope().launch {
            // Without a service client the offline resource lookup is skipped silently, and the
            // page still loads.
            val serviceClient = RemoteManager.getServiceClient(16) ?: return@launch
            serviceClient.call(1, mapOf("url" to loadingUrl))
        }

    }


    open fun handleIntent(){
        // A missing "url" extra leaves loadingUrl empty rather than null.
        loadingUrl = intent.getStringExtra("url") ?: ""
        intent.getBooleanExtra("clear_cookies", false).let{ needClearCookies ->
            if(needClearCookies){
                CookieUtil.clearAllCookie()
            }
        }

        // The intent flag is inverted. Back/forward stays enabled unless "disable_back_forward" is
        // true, and in that case status "2" keeps the bottom bar hidden.
        enableGoBackOrGoForward = !intent.getBooleanExtra("disable_back_forward", false)
        if (!enableGoBackOrGoForward) {
            // 如果无需使用跳转，那么隐藏底部跳转栏
            setBottomBarStatus("2")
        }
    }

    private fun initialRefreshBtn() {
        getWebViewHeaderView()?.setRefreshBtnClickListener { v ->
            onRefreshButtonClick()
            ClickTracker.trackViewOnClick(v)
        }
        //错误页面刷新
        mContentView?.binding?.wvLoadFailed?.apply {
            btnReloading.setOnClickListener { v ->
                mContentView?.webView?.reloadUrl(loadingUrl)
                ClickTracker.trackViewOnClick(v)
            }
        }
    }

    open fun onRefreshButtonClick() {
        // Statistics are reset before reload so load timing is measured from this reload, not from
        // the first load.
        mContentView?.webView?.mStatistics?.resetForReload()
        mContentView?.webView?.reload()
    }

    private fun refreshWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "refreshWebView: ${mContentView?.webView?.url}", null, "unknown_file", "unknown_method", 0)
        mContentView?.webView?.mStatistics?.resetForReload()
        mContentView?.webView?.reload()
    }

    /**
     * 统一处理OpenUrl
     *
     */
    open fun handleOpenUrl(newValue: Map<String, Any?>) {
        if (newValue.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleOpenUrl no ret datas", null, "unknown_file", "unknown_method", 0)
            return
        }
        // The params map must hold "param" with "url", "jsCallBack", "target", "paramData" and
        // "paramChoice" at exactly these types. The casts are unchecked, so a missing key or a
        // different type throws here before anything opens.
        val params = newValue["param"] as Map<*, *>
        val loadingUrl: String = params["url"] as String
        val jsCallBack: String = params["jsCallBack"] as String
        val target: Map<*, *> = params["target"] as Map<*, *>
        val paramData: Map<*, *> = params["paramData"] as Map<*, *>
        val paramChoice: String = params["paramChoice"] as String

        // The page is opened first and the JS callback fires afterwards, so the callback runs even
        // when doOpenUrl did nothing because destination was not "1".
        doOpenUrl(loadingUrl, target, paramChoice, paramData)
        // callback
        mContentView?.webView?.callJS(JavaCallJSMgr.wrapJCallJS(jsCallBack)) { value ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback:$value", null, "unknown_file", "unknown_method", 0)
        }
    }


    //***------------------------------------------------------------------------------------
    //*** Bottom navbar view
    /**
     * 根据能否前进后退设置底部导航栏按钮的可用状态及显隐
     */
    private fun switchBottomNavBar() {
        val webViewContainer = mContentView ?: return
        webViewContainer.binding.btnGoBack.isEnabled = canGoBack()
        webViewContainer.binding.btnGoForward.isEnabled = canGoForward()
        // With neither direction available the bar is hidden at once without animation.
        if (!webViewContainer.binding.btnGoBack.isEnabled && !webViewContainer.binding.btnGoForward.isEnabled) {
            hiddenBottomNavBarWithoutAnim()
        } else if (!isBottomNavBarShow && bottomNavBarStatus != "2") {
            webViewContainer.binding.wvToolbarCopy.visibility = View.VISIBLE
            webViewContainer.binding.wvToolbar.visibility = View.VISIBLE
            showBottomNavBar()
        }
    }


    /**
     * 底部导航栏按钮的点击事件
     */
    private fun initialBottomView() {
        mContentView?.apply {
            binding.btnGoBack.setOnClickListener { v ->
                this@UIWebViewActivity.goBack()
                ClickTracker.trackViewOnClick(v)
            }
            binding.btnGoForward.setOnClickListener { v ->
                this@UIWebViewActivity.goForward()
                ClickTracker.trackViewOnClick(v)
            }
        }
    }

    private fun showBottomNavBarWithoutAnim() {
        // Status "2" pins the bar hidden.
        if (bottomNavBarStatus == "2") {
            return
        }
        mContentView?.apply {
            binding.wvToolbar.visibility = View.VISIBLE
            binding.wvToolbarCopy.visibility = View.VISIBLE

            val currentHeight = resources.getDimension(R.dimen.wm_webview_bottom_navbar_height).toInt()
            // wvToolbarCopy is sized to the bar height while shown and to 0 when hidden.
            // requestLayout is needed for the height change to take effect.
            binding.wvToolbarCopy.layoutParams.height = currentHeight
            binding.wvToolbarCopy.requestLayout()
            binding.wvToolbar.translationY = 0f
        }
        isBottomNavBarShow = true
    }

    private fun hiddenBottomNavBarWithoutAnim() {
        // Status "1" pins the bar shown, so hiding is ignored.
        if (bottomNavBarStatus == "1") {
            return
        }
        mContentView?.apply {
            binding.wvToolbarCopy.layoutParams.height = 0
            binding.wvToolbarCopy.requestLayout()
            // The bar is shifted down by its own height so a later show starts from off screen.
            binding.wvToolbar.translationY = binding.wvToolbar.height.toFloat()
            binding.wvToolbar.visibility = View.GONE
            binding.wvToolbarCopy.visibility = View.GONE
        }
        isBottomNavBarShow = false
    }

    private fun doOpenUrl(url: String, target: Map<*, *>, paramChoice: String, cookieData: Map<*, *>) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "start open Url cost time: ${System.currentTimeMillis() - mCreateTime}", null, "unknown_file", "unknown_method", 0)
        val destination = if (target.containsKey("destination")) {
            target["destination"] as String
        } else {
            ""
        }
        val schema = if (target.containsKey("schema")) {
            target["schema"] as String
        } else {
            ""
        }
        // paramChoice 为 "1" 时不携带 cookie
        val needCookie = !TextUtils.equals(paramChoice, "1")
        // Only destination "1" navigates. A missing "destination" key becomes "", so nothing
        // opens.
        if (TextUtils.equals(destination, "1")) {
            val bundle = Bundle()
            // An empty or missing schema falls back to the built-in webview page route.
            val pageUrl = if (schema.isEmpty()) "wemeet://page/webview" else schema
            bundle.putString("url", url)
            if (needCookie && cookieData.isNotEmpty()) {
                val builder = StringBuilder()
                for ((key, value) in cookieData) {
                    // Entries are joined as key=value; so {a=1, b=2} gives "a=1;b=2;". The
                    // trailing ";" is removed below, giving "a=1;b=2". Values go in through
                    // toString() unescaped.
                    builder.append("$key=$value;")
                }
                bundle.putString("cookie", builder.removeSuffix(";").toString())
            }
            navigate(pageUrl, bundle)
        }
    }
}
