package com.tencent.wemeet.components.webview.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webview.BrowserStateMachineScheduler
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.ReuseWebView
import com.tencent.wemeet.components.webview.WebAccelerator
import com.tencent.wemeet.components.webview.WebBaseSharingToolKit
import com.tencent.wemeet.components.webview.WebUrlSharingToolKit
import com.tencent.wemeet.components.webview.WebViewBase
import com.tencent.wemeet.components.webview.WebViewContainer
import com.tencent.wemeet.components.webview.WebViewNavBar
import com.tencent.wemeet.components.webview.WebViewStatistics
import com.tencent.wemeet.components.webview.databinding.WmActivityWebviewBinding
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

open class UIWebViewActivity constructor(override fun getLayoutId(): Int = R.layout.wm_activity_webview) : JsWebViewActivity(),
    WebViewNavBar.HeaderViewBtnClickedListener,
    QQWebpageSharing.QQShareActivityResultListener {

    companion object {
        private const val TAG: String = "UIWebViewActivity"
        const val COMMON_MODULE = "CommonPlugin"
        const val DEVICE_MODULE = "DevicePlugin"
        const val UI_MODULE = "UIPlugin"
        const val SHARE_MENU = "1"
        const val MEETING_SETTING_MENU = "2"
        const val MORE_MENU = "3"
        const val JUMP_FACE_BEAUTY = 1L
        const val JUMP_BLUR_BACKGROUND = 2L
        const val PROCESS_HALF = 50
        const val PROCESS_DONE = 100
        const val CHECK_UPDATE = "check_update"
        const val SAVE_STATUS_FAILED = 0
        const val SAVE_STATUS_SUCCESS = 1
        private const val ANIMATION_DURATION = 500
    }

    open var rightBtnMode: Int = 2
    open var rightBtnVisible: Boolean = false
    open var rightBtnContentDescRes: Int = 0
    open var rightBtnImgRes: Int = 0
    protected open var loadingUrl: String? = ""
    var mContentView: WebViewContainer? = null
    val webView: WebViewBase?
        get() = mContentView?.webView
    lateinit var binding: WmActivityWebviewBinding
        private set

    // 外部指定页面标题
    protected open var webViewTitle: String = ""

    // 外部指定页面子标题
    protected open var webViewSubTitle: String = ""

    // 使用webview中的标题
    protected open var useWebTitle: Boolean = true

    protected open var showSubTitle: Boolean = true
    val webRootView: ViewGroup
        get() = binding.customWebViewRootView
    protected open var webViewLoadTag: String = "default"
    private var mWvToolbarAnimation: ValueAnimator? = null
    private var mUsePreloadBrowserView: Boolean = false
    private var mCustomView: View? = null
    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    internal var alreadyToMiniProgram = false

    private var mStartTime: Long = 0
    private var mCreateTime: Long = 0
    private var mIsViewModelCreated: Boolean = false

    private var mUseWebviewCache = false
    private var enableBackButton = false
    private var hiddenBottomNavBarDoing = false
    private var showBottomNavBarDoing = false
    private var isBottomNavBarShow = false
    private var isInitialUrlLoaded = false
    protected open var hiddenHeaderViewDivider = false
    private var isCloudRecordShare = false
    private var mCloudRecordSetShareParams: Map<*, *>? = null
    /**
     * The click time is taken when the activity object is constructed, so it comes before onCreate
     * and before any create step.
     */
    private var mStatistics: WebViewStatistics = WebViewStatistics().apply {
        mClickTime = System.currentTimeMillis()
    }

    internal open val webSharingToolKit: WebBaseSharingToolKit by lazy {
        WebUrlSharingToolKit(this)
    }
    /**
     * Relative path, e.g. "Download/WeMeet" on platforms where the separator is "/".
     */
    private val WEB_SAVE_DIR =
        "Download" + File.separator + "WeMeet"

    private var bottomNavBarStatus = "0"

    private var isReported = false
    private var qqShareListener: QQWebpageSharing? = null

    private var respCallback: Any? = null

    /**
     * Each step is a distinct power of two. The scheduler compares them with == only, so they act
     * as plain ids, not a bit mask.
     */
    private val CREATE_LOOP_STEP_NONE = 1
    private val CREATE_LOOP_STEP_INIT_DATA = 2
    private val CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT = 4
    private val CREATE_LOOP_STEP_INIT_WEBVIEW = 8
    private val CREATE_LOOP_STEP_INIT_UI_CONTENT = 16
    private val CREATE_LOOP_STEP_INIT_UI_FRAME = 32
    private val CREATE_LOOP_STEP_LOAD_URL = 64
    private val CREATE_LOOP_STEP_INIT_TITLE_BAR = 128
    private val CREATE_LOOP_STEP_INIT_BOTTOM = 256
    private val CREATE_LOOP_STEP_FINAL = 512  // 当前create创建流程结束

    /**
     * Starts at NONE, which makes next() return -1 until a step value is stored here.
     */
    protected var mCreateLoopNextStep = CREATE_LOOP_STEP_NONE
    private var mHideProgressBar: Boolean = false

    override var useViewBindingInflate: Boolean = true

    private var enableGoBackOrGoForward = true

    /**
     * Runs one create step per call. Each step stores the following step in mCreateLoopNextStep,
     * giving the fixed order INIT_DATA, INIT_X5_ENVIRONMENT, INIT_WEBVIEW, INIT_UI_CONTENT,
     * INIT_UI_FRAME, LOAD_URL, INIT_TITLE_BAR, INIT_BOTTOM, FINAL, then back to NONE. Steps return
     * 0 and FINAL returns -1.
     */
    private val mCreateLoopScheduler = BrowserStateMachineScheduler(object : BrowserStateMachineScheduler.StateMachine {
        override fun next(extraData: Bundle): Int {
            // Captured before the step runs, so the log line shows both the step that ran and the
            // step it chose next.
            val curStep = mCreateLoopNextStep
            val time = System.currentTimeMillis()
            val ret: Int =
                when {
                    mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_DATA -> doCreateLoopStepInitData()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT -> doCreateLoopStepInitX5Environment()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_WEBVIEW -> doCreateLoopStepInitWebView()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_UI_CONTENT -> doCreateLoopStepInitUIContent()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_UI_FRAME -> doCreateLoopStepInitUIFrame()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_LOAD_URL -> doCreateLoopStepLoadUrl()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_TITLE_BAR -> doCreateLoopStepInitTitleBar()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_BOTTOM -> doCreateLoopStepInitBottomBar()
                    mCreateLoopNextStep == CREATE_LOOP_STEP_FINAL -> doCreateLoopStepFinal()
                    else -> -1
                }
            LoggerHolder.log(7, LogTag.DEFAULT.name, "CreateLoop:step[${curStep}]-> step[$mCreateLoopNextStep] cost ${System.currentTimeMillis() - time} ms.", null, "unknown_file", "unknown_method", 0)
            return ret
        }

    })

    private val activityResultLazy by lazy {
        UIWebViewActivityResultLazy(this)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun doCreateLoopStepInitWebView(): Int {
        checkPreLoadWebView()
        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_UI_CONTENT
        return 0
    }

    /**
     * Reads hide_progress from the loading URL's parameters. Only a Long value of 1 hides the bar.
     * Any other Long shows it, and a missing or non-Long value leaves the bar as it is.
     */
    private fun initialProgressBar() {
        val url = loadingUrl
        if (!url.isNullOrEmpty()) {
            val urlParams = CookieUtil.decodeUrlParams(url)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "wv_ui_style: $urlParams", null, "unknown_file", "unknown_method", 0)

            // 解析wv_ui_style，并且相关参数设置到webview
            urlParams?.also {
                (it["hide_progress"] as? Long)?.also {
                    mHideProgressBar = 1 == it.toInt()
                    mContentView?.apply {
                        // Runs only when mContentView is non-null, but the visibility is set on
                        // binding, not on the container.
                        binding.webProgressBarLayout.visibility = if (mHideProgressBar) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Needs mContentView set by an earlier step. If it is still null, the WebView is acquired but
     * never attached.
     */
    private fun doCreateLoopStepInitUIContent(): Int {
        val webViewCache: ReuseWebView? = ReuseWebView.acquire(this)
        // When no WebView can be acquired, the activity finishes and -1 is returned without
        // advancing the step.
        if (null == webViewCache) { // 分配WebView失败则结束页面
            finish()
            return -1
        }
        // Statistics gathered on this activity before a WebView existed are copied onto the
        // acquired WebView's own statistics object, so they travel with that instance.
        mUseWebviewCache = webViewCache.flag == ReuseWebView.FLAG_CACHE
        mContentView?.webView = webViewCache
        mContentView?.webView?.initWebView()
        webViewCache.mStatistics.mUseWebviewCache = mUseWebviewCache
        webViewCache.mStatistics.mClickTime = mStatistics.mClickTime
        webViewCache.mStatistics.mInitWebViewTime = mStatistics.mInitWebViewTime
        webViewCache.mStatistics.mGetWebViewTime = mStatistics.mGetWebViewTime
        webViewCache.mStatistics.mIsPreloadWebProcess = WebAccelerator.mIsPreloadWebProcess
        webViewCache.mStatistics.mWebViewStartTime = mStatistics.mWebViewStartTime
        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_UI_FRAME
        return 0
    }

    private fun doCreateLoopStepInitUIFrame(): Int {
        initialRefreshBtn()
        mCreateLoopNextStep = CREATE_LOOP_STEP_LOAD_URL
        return 0
    }

    /**
     * This step only advances the loop. The URL is loaded later, from onWebViewAndVMReady.
     */
    private fun doCreateLoopStepLoadUrl(): Int {
        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_TITLE_BAR
        return 0
    }

    private fun doCreateLoopStepInitTitleBar(): Int {
        initialHeaderView()
        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_BOTTOM
        return 0
    }

    /**
     * The bottom bar is built and then hidden at once without animation, so it never shows during
     * creation.
     */
    private fun doCreateLoopStepInitBottomBar(): Int {
        initialBottomView()
        hiddenBottomNavBarWithoutAnim()
        mCreateLoopNextStep = CREATE_LOOP_STEP_FINAL
        return 0
    }

    /**
     * This step resets to NONE before anything else, so a later next() call runs no step again. It
     * returns -1 whether or not the view model exists.
     */
    private fun doCreateLoopStepFinal(): Int {
        mCreateLoopNextStep = CREATE_LOOP_STEP_NONE
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ready for load url,vm created: $mIsViewModelCreated, url: ${getNotNullLoadingUrl()}", null, "unknown_file", "unknown_method", 0)
        // Hands off only when the view model was already created by this point. Otherwise
        // mIsViewModelCreated is false here, and this step does not call onWebViewAndVMReady.
        if (mIsViewModelCreated) {
            onWebViewAndVMReady(getViewModel())
        }
        return -1
    }

}
