/*
 * Shows a web page inside a reusable web view container and links it to a remote view model that
 * sends commands as property changes. Startup runs as a stepped state machine: data, X5
 * environment, web view, content, frame, URL, title bar, bottom bar and final. The final step and
 * the view model's creation callback meet: whichever comes second calls onWebViewAndVMReady, which
 * binds the property handlers, applies cookies and reports the user agent. The page URL is loaded
 * only when the user-agent property arrives. After that, page callbacks, the back key and JS
 * commands drive the header, the animated bottom navigation bar, full-screen custom views, saving
 * files and images, and sharing.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Context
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
import android.Manifest
import android.util.Log
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ExportUtil
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.AlbumSaver
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.websdk.wmwebview.WmWebBackForwardList
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import android.text.TextUtils
import android.widget.FrameLayout
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.WebAccelerateHelper
import com.tencent.wemeet.module.navigate
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.umeng.analytics.autotrack.ClickTracker
import org.greenrobot.eventbus.EventBus
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.ToastUtil
import android.animation.Animator
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceRequest
import com.tencent.wemeet.components.webview.BrowserIdleTaskHelper
import com.tencent.wemeet.components.webview.PreloadIdleTask
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import kotlin.math.max
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.sdk.webview.X5InitFinishEvent
import com.tencent.wemeet.sdk.util.BarUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open base activity. Subclasses may pass another layout and override the right-button fields and
 * the open hooks (handleIntent, bindPropHandler, onWebViewAndVMReady, onReceiveUAResult,
 * bindMoreMenuList, onReceiveExternalUrlCheckResult) while keeping the create loop. It also
 * receives header widget clicks and stores the webpage-sharing listener handed over through
 * setIUListener.
 */
open class UIWebViewActivity constructor(private val layoutRes: Int = R.layout.wm_activity_webview) : JsWebViewActivity(),
    WebViewNavBar.HeaderViewBtnClickedListener,
    QQWebpageSharing.QQShareActivityResultListener {
    /**
     * Several constants mirror values used below. The three menu strings match rightIcon "1" to
     * "3" in handleHeaderViewUpdate. The JUMP values match camera actions 1 and 2. PROCESS_HALF is
     * the threshold in reportProcessData. SAVE_STATUS values match the status sent after an image
     * save. The MENU_ID values are sent to the view model on back and forward navigation, and 500
     * ms is the full bottom-bar animation time.
     */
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
            const val MENU_ID_GO_BACK = 8
            const val MENU_ID_GO_FORWARD = 16
    }

    override fun getLayoutId(): Int = layoutRes

    /**
     * The right-button settings are read by updateHeaderView each time it runs, so an override
     * takes effect when initialHeaderView runs in the title-bar step; handleHeaderViewUpdate later
     * overwrites rightBtnVisible from JS.
     */
    open var rightBtnMode: Int = 2

    open var rightBtnVisible: Boolean = false

    open var rightBtnContentDescRes: Int = 0

    open var rightBtnImgRes: Int = 0

    /**
     * Set from the intent in handleIntent, then replaced by the finished page's URL in
     * onPageFinish and by a failed main-frame URL in onReceiveError, so cookies, the retry button
     * and later loads follow the page actually shown; null and empty both mean "no URL", and
     * getNotNullLoadingUrl turns null into "".
     */
    protected open var loadingUrl: String? = ""

    /**
     * Container holding the web view, header, progress bar and bottom toolbar; it stays null until
     * checkPreLoadWebView runs in the create loop and is set back to null in onDestroy, which is
     * why every access goes through a safe call.
     */
    var mContentView: WebViewContainer? = null

    val webView: WebViewBase?
        get() = mContentView?.webView

    /**
     * Assigned in initViewBinding; being lateinit, any read before that throws.
     */
    lateinit var binding: WmActivityWebviewBinding
        private set

    // 外部指定页面标题
    protected open var webViewTitle: String = ""

    // 外部指定页面子标题
    protected open var webViewSubTitle: String = ""

    // 使用webview中的标题
    protected open var useWebTitle: Boolean = true

    /**
     * Lets a subclass suppress the subtitle in updateHeaderView; handleHeaderViewUpdate sets it
     * back to true whenever JS sends a non-empty subtitle.
     */
    protected open var showSubTitle: Boolean = true

    val webRootView: ViewGroup
        get() = binding.customWebViewRootView

    /**
     * Passed to handleSetLoadTag as the last action of onWebViewAndVMReady.
     */
    protected open var webViewLoadTag: String = "default"

    /**
     * The single bottom-bar animator shared by showBottomNavBar and hiddenBottomNavBar, so
     * starting either one cancels whatever the other was doing.
     */
    private var mWvToolbarAnimation: ValueAnimator? = null

    private var mUsePreloadBrowserView: Boolean = false

    /**
     * A non-null value means a full-screen custom view is showing; isCustomView, the back key and
     * onShowCustomView all test it.
     */
    private var mCustomView: View? = null

    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    internal var alreadyToMiniProgram = false

    /**
     * Timestamp used only to log how long page loads took; it is reset on URL override, load start
     * and back navigation.
     */
    private var mStartTime: Long = 0

    /**
     * Set in prepareWebPage and used to log the delay from creation to opening or loading a URL.
     */
    private var mCreateTime: Long = 0

    /**
     * Flag for the view-model half of the startup handshake; doCreateLoopStepFinal calls
     * onWebViewAndVMReady itself only when this is already true.
     */
    private var mIsViewModelCreated: Boolean = false

    private var mUseWebviewCache = false

    /**
     * Set from JS header settings; when true and history allows, the header close button goes back
     * one page instead of finishing the activity.
     */
    private var enableBackButton = false

    /**
     * Guard flags for the show and hide animations, true only between onAnimationStart and end or
     * cancel, so a repeated request does not restart a running animation.
     */
    private var hiddenBottomNavBarDoing = false

    private var showBottomNavBarDoing = false

    /**
     * Whether the bottom bar counts as shown; set by the no-animation helpers at once and by the
     * animations only when they end normally.
     */
    private var isBottomNavBarShow = false

    /**
     * Becomes true after the first user-agent property arrives, which is also when the first URL
     * load is triggered; loadNewIntentUrlIfNeed does nothing before then.
     */
    private var isInitialUrlLoaded = false

    protected open var hiddenHeaderViewDivider = false

    /**
     * Once a share request carrying biz_type arrives, its params are kept in
     * mCloudRecordSetShareParams and later share requests become a scheme navigation instead of
     * going to the default sharing kit.
     */
    private var isCloudRecordShare = false

    private var mCloudRecordSetShareParams: Map<*, *>? = null

    /**
     * The click time is stamped when the activity object is built and later copied into the
     * acquired web view's own statistics.
     */
    private var mStatistics: WebViewStatistics = WebViewStatistics().apply {
        mClickTime = System.currentTimeMillis()
    }

    internal open val webSharingToolKit: WebBaseSharingToolKit by lazy {
        WebUrlSharingToolKit(this)
    }

    /**
     * Folder under the storage root used by the pre-Android-Q save path; the Q path builds its
     * return value from the same folder.
     */
    private val WEB_SAVE_DIR =
        "Download" + File.separator + "WeMeet"

    /**
     * "0" lets page history decide, "1" keeps the bar shown and "2" keeps it hidden; see
     * BottomNavBarStatus.
     */
    private var bottomNavBarStatus = "0"

    /**
     * Makes reportProcessData report at most once per activity instance.
     */
    private var isReported = false

    private var qqShareListener: QQWebpageSharing? = null

    private var respCallback: Any? = null

    /**
     * Create-loop step codes are distinct powers of two. NONE means no loop is pending: it is the
     * value before prepareWebPage, after the final step and after resetScheduler.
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
     * The next step the scheduler will run. Each step function sets it before returning, and
     * onRemoteViewModelCreated, ensureCreateLoopFinished and notifyX5InitFinished read it to tell
     * whether startup is still in progress.
     */
    protected var mCreateLoopNextStep = CREATE_LOOP_STEP_NONE

    /**
     * When true (hide_progress=1 in the URL), onProgressChanged skips everything, including the
     * bottom-bar check it normally does at 100%.
     */
    private var mHideProgressBar: Boolean = false

    override var useViewBindingInflate: Boolean = true

    /**
     * Cleared by the disable_back_forward intent extra; while false, canGoBack and canGoForward
     * both return false, which also disables the back key's page navigation and the bottom
     * buttons.
     */
    private var enableGoBackOrGoForward = true

    /**
     * Each scheduled run calls next, which dispatches on mCreateLoopNextStep. Ordinary steps
     * return 0 after setting the following step. -1 comes from the final step, from a failed web
     * view acquisition and from any step value not listed, NONE included.
     */
    private val mCreateLoopScheduler = BrowserStateMachineScheduler(object : BrowserStateMachineScheduler.StateMachine {
        override fun next(extraData: Bundle): Int {
            // Captured before the step runs, because the step function overwrites
            // mCreateLoopNextStep; the log line then shows old and new step and the elapsed time,
            // e.g. "step[8]-> step[16] cost 12 ms".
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

    /**
     * Lazy, so the very same callback instance is registered in onCreateSafely and unregistered in
     * onDestroy.
     */
    private val activityResultLazy by lazy {
        UIWebViewActivityResultCallback(this)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        // The inflated root becomes the content view; the web container is added later into
        // customWebViewRootView inside it.
        binding = WmActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Web-view step: places a preloaded or newly built container in the root view, then moves on
     * to the content step.
     */
    private fun doCreateLoopStepInitWebView(): Int {
        checkPreLoadWebView()
        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_UI_CONTENT
        return 0
    }

    /**
     * Decodes the query parameters of loadingUrl and acts only on hide_progress, and only when it
     * decodes as a Long. For example, hide_progress=1 sets mHideProgressBar and makes the progress
     * layout GONE, while hide_progress=0 leaves it visible. It runs from onWebViewAndVMReady, when
     * the container already exists.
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
                        // Inside apply the receiver is the container, so binding here is the
                        // container's binding, not the activity's.
                        binding.webProgressBarLayout.visibility = if (mHideProgressBar) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Content step: takes a web view from ReuseWebView.acquire and ends the activity with -1 when
     * none is available. FLAG_CACHE marks a cached instance. The activity's statistics so far are
     * copied onto the web view's own statistics object, which is the one later reset by reloads.
     */
    private fun doCreateLoopStepInitUIContent(): Int {
        val webViewCache: ReuseWebView? = ReuseWebView.acquire(this)
        if (null == webViewCache) { // 分配WebView失败则结束页面
            finish()
            return -1
        }
        mUseWebviewCache = webViewCache.flag == ReuseWebView.FLAG_CACHE
        mContentView?.webView = webViewCache
        // initWebView runs only after the web view is assigned, so the container already holds it
        // when it is initialised.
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

    /**
     * Frame step: wires the header refresh button and the error page's retry button.
     */
    private fun doCreateLoopStepInitUIFrame(): Int {
        initialRefreshBtn()
        mCreateLoopNextStep = CREATE_LOOP_STEP_LOAD_URL
        return 0
    }

    /**
     * Only advances the step; the URL is actually loaded when the user-agent property arrives in
     * onWebViewAndVMReady.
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
     * Bottom step: binds the back and forward buttons, then collapses the bar without animation so
     * it starts hidden until switchBottomNavBar decides; status "1" keeps it shown because the
     * collapse returns early.
     */
    private fun doCreateLoopStepInitBottomBar(): Int {
        initialBottomView()
        hiddenBottomNavBarWithoutAnim()
        mCreateLoopNextStep = CREATE_LOOP_STEP_FINAL
        return 0
    }

    /**
     * Final step: the step is set to NONE first, so a view model created later sees NONE in
     * onRemoteViewModelCreated and runs the ready hook there; a view model that already exists
     * gets the hook here instead.
     */
    private fun doCreateLoopStepFinal(): Int {
        mCreateLoopNextStep = CREATE_LOOP_STEP_NONE
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ready for load url,vm created: $mIsViewModelCreated, url: ${getNotNullLoadingUrl()}", null, "unknown_file", "unknown_method", 0)
        if (mIsViewModelCreated) {
            onWebViewAndVMReady(viewModel)
        }
        return -1
    }

    // 权限结果
    // 权限状态标识key
    enum class PermissionJSResult(val result: Int) {
        // 已授权
        PermissionGranted(1),

        // 未授权
        PermissionDenied(2),

        // 状态未知
        PermissionNotSure(0);

    }

    /**
     * X5 step: logs that the environment is ready and turns off the scheduler's asynchronous
     * action for the remaining steps; while the loop sits on this step, notifyX5InitFinished may
     * reschedule it.
     */
    private fun doCreateLoopStepInitX5Environment(): Int {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "x5-environment init finished", null, "unknown_file", "unknown_method", 0)
        mCreateLoopScheduler.disableAsyncAction()

        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_WEBVIEW
        return 0
    }

    /**
     * Data step: calls WebAccelerator.switch2RealWorld and moves to the X5 step; an uninitialised
     * X5 environment is only logged here, not waited for.
     */
    private fun doCreateLoopStepInitData(): Int {
        WebAccelerator.switch2RealWorld()

        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT

        if (!WebAccelerator.mIsX5EnviromentInited) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "x5-environment not init", null, "unknown_file", "unknown_method", 0)
        }
        return 0
    }

    /**
     * Stops a running loop and marks it NONE; it does nothing when no loop is pending. After this,
     * a later view model creation runs onWebViewAndVMReady directly, because it sees NONE.
     */
    private fun resetScheduler() {
        if (mCreateLoopNextStep != CREATE_LOOP_STEP_NONE) {
            mCreateLoopScheduler.cancel()
            mCreateLoopNextStep = CREATE_LOOP_STEP_NONE
        }
    }

    /**
     * Called on page start, page finish and load error. It cancels pending scheduled work,
     * switches off asynchronous action and schedules once more, so the rest of startup runs on
     * from the current step. It does nothing when the loop is already NONE.
     */
    open fun ensureCreateLoopFinished() {
        val rl = mCreateLoopNextStep
        if (CREATE_LOOP_STEP_NONE == rl) {
            return
        }
        mCreateLoopScheduler.cancel()
        mCreateLoopScheduler.disableAsyncAction()
        mCreateLoopScheduler.schedule(Bundle())
        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "call ensureCreateLoopFinished: create loop next step:" + rl.toString(),
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }

    /**
     * Close button: with enableBackButton set by JS and history available it goes back one page;
     * otherwise it finishes. After the button is wired, the sharing kit is configured from
     * onWebSharingConfigRequired and the title fields are applied through updateHeaderView.
     */
    open fun initialHeaderView() {
        getWebViewHeaderView()?.let { headerView ->
            headerView.setCloseBtnClickListener {
                vmSafeHandle { }
                // 允许返回且可回退时回退网页，否则关闭页面
                if (enableBackButton && canGoBack()) {
                    goBack()
                } else {
                    finish()
                }
            }
            if (hiddenHeaderViewDivider) {
                headerView.background = null
            }
        }
        webSharingToolKit.setUpConfig(onWebSharingConfigRequired())
        updateHeaderView()
    }

    // 将 js 传来的权限名转换为 Android 权限
    private fun convertToPermission(permissionString: String): String {
        // 只适配了以下几个权限，其余返回空字符串
        return when (permissionString) {
            "contacts" -> (Manifest.permission.READ_CONTACTS)
            "calendar" -> (Manifest.permission.WRITE_CALENDAR)
            "phone" -> Manifest.permission.CALL_PHONE
            "photo" -> Manifest.permission.READ_EXTERNAL_STORAGE
            else -> {
                ""
            }
        }
    }

    //获取授权结果，转换格式
    //转换规则：-1 -> PermissionDenied   0 -> PermissionGranted else -> PermissionNotSure
    private fun convertToNative(permissionResult: Int): Int {
        // Maps checkSelfPermission results: PERMISSION_DENIED (-1) becomes PermissionDenied 2,
        // PERMISSION_GRANTED (0) becomes PermissionGranted 1, and any other value is logged and
        // becomes PermissionNotSure 0.
        return when (permissionResult) {
            -1 -> PermissionJSResult.PermissionDenied.result
            0 -> PermissionJSResult.PermissionGranted.result
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $permissionResult", null, "unknown_file", "unknown_method", 0)
                PermissionJSResult.PermissionNotSure.result
            }
        }
    }

    /**
     * Handler for property 130000. newValue must hold callback_action as a Long, since the cast
     * throws otherwise, and most branches cast "param" to a Map or read fields with hard casts, so
     * their keys must be present with those types. Action codes not listed fall into the empty
     * else.
     */
    open fun bindPropHandler(newValue: Map<String, Any>) {
        val callbackAction = (newValue["callback_action"] as Long).toInt()
        Log.i("UIWebViewActivity", "callback_action:$callbackAction")
        when (val event = callbackAction) {
            // 查询权限状态，结果回传给 js
            274 -> {
                // Example: param ["contacts","photo"] with contacts granted and photo denied gives
                // {"contacts":1,"photo":2}, which is sent back through DevicePlugin action 186.
                // Non-string entries are skipped, and a param that is not a list yields an empty
                // map.
                val result = mutableMapOf<String, Any>()
                val permissions = newValue["param"]
                if (permissions is List<*>) {
                    permissions.forEach {
                        if (it is String) {
                            val permissionResult = convertToNative(
                                ContextCompat.checkSelfPermission(
                                    this,
                                    convertToPermission(it)
                                )
                            )
                            result[it] = permissionResult
                        }
                    }
                }
//webview 中返回的是map[string:number]类型
                Log.i("UIWebViewActivity", "${newValue["param"]} $result")
                handleExternalAction("DevicePlugin", 186, result)
            }
            //关闭页面
            198 -> {
                finish()
            }
            // show loading
            219 -> {
                // A missing or non-string message shows nothing; an empty string shows the default
                // loading view through showCommonLoading.
                val message = (newValue["param"] as Map<*, *>)["message"] as? String
                if (message != null) {
                    showCommonLoading(message)
                }
            }
            // dismiss loading
            220 -> {
                dismissLoading()
            }
            //loadStateChanged
            193 -> {
                // Load-state rule: an error hides the web view and shows the failure layout; no
                // error and not loading shows the web view; still loading without error only hides
                // the failure layout and leaves the web view's visibility as it was.
                val param = newValue["param"] as Map<*, *>
                val isLoading = param["is_loading"] as Boolean
                val isLoadError = param["load_error"] as Boolean
                val contentView = mContentView ?: return
                Log.i(
                    "UIWebViewActivity",
                    "loadStateChanged:isLoading:$isLoading,loadError:$isLoadError"
                )
                val wvLoadFailed = contentView.findViewById<View>(R.id.wvLoadFailed)
                if (isLoadError) {
                    contentView.webView?.visibility = View.GONE
                    wvLoadFailed.visibility = View.VISIBLE
                } else {
                    if (!isLoading) {
                        contentView.webView?.visibility = View.VISIBLE
                    }
                    wvLoadFailed.visibility = View.GONE
                }
            }

            //查看文件
            231 -> {
                val map = newValue["param"] as Map<*, *>
                val filePath: String = map["path"] as String
                // An empty path is ignored; a missing path fails the String cast.
                if (filePath.isNotEmpty()) {
                    ExportUtil.openFileByOtherApps(this, filePath)
                }
            }
            // 查看图片
            384 -> {
                ((newValue["param"] as Map<*, *>)["path"] as? String)?.let {
                    // A missing or non-string path does nothing; otherwise the image preview
                    // screen opens with the path as the "path" extra.
                    val intent = ModuleBase.imagePreviewIntentBuilder.invoke(this)
                    intent.putExtra("path", it)
                    startActivity(intent)
                }
            }
            //update header view
            366 -> {
                resetHeaderView()
            }
            // CLIPBOARD_PLAIN_TEXT
            223 -> {
                // The clipboard is read and the reply sent from the UI thread.
                runOnUiThread {
                    onReceiveClipboardText(newValue["param"] as Map<*, *>)
                }
            }

            // header view
            361 -> {
                handleHeaderViewUpdate(newValue["param"] as Map<*, *>)
            }
            // 保存图片到相册
            205 -> {
                handleSaveImgToAlbum(newValue["param"] as Map<*, *>)
            }
            // open url
            206 -> {
                handleOpenUrl(newValue)
            }
            // check app version
            273 -> {
                val versionCheckIntent = ModuleBase.versionCheckIntentBuilder.invoke(this)
                versionCheckIntent.putExtra("check_update", true)
                startActivity(versionCheckIntent)
            }
            // 设置 配置
            362 -> {
                handleUpdateWebViewConfig(newValue["param"] as Map<*, *>)
            }
            // 关于www页面请求分享
            204 -> {
                val params = newValue["param"] as Map<*, *>
                LoggerHolder.log(6, LogTag.DEFAULT.name, "setShareParams:$params", null, "unknown_file", "unknown_method", 0)
                // Example: a first request {"biz_type":b,"id":"9"} is stored and switches to
                // cloud-record mode. A later {"title":"T","id":"1"} then sends the scheme URL with
                // {"title":"T","id":"9","biz_type":b}, because the stored entries are copied last
                // and win on equal keys. Any later request with biz_type replaces the stored
                // params.
                if (params.containsKey("biz_type")) {
                    mCloudRecordSetShareParams = params
                    isCloudRecordShare = true
                } else if (!isCloudRecordShare) {
                    webSharingToolKit.handleSharingAction(newValue)
                } else {
                    val schemeUrl = "wemeet://page/cloud_record_share_sheet"
                    val schemeParams = mutableMapOf<String, Any?>()
                    params.forEach {
                        schemeParams[it.key.toString()] = it.value
                    }
                    mCloudRecordSetShareParams?.forEach {
                        schemeParams[it.key.toString()] = it.value
                    }
                    viewModel.handle(
                        4, mapOf(
                            "scheme_url" to schemeUrl,
                            "params" to schemeParams
                        )
                    )
                }
            }

            // 更新bottom navbar状态
            363 -> {
                val params = newValue["param"]
                if (params is Map<*, *>) {
                    // Only a String status is applied; through setBottomBarStatus, values other
                    // than "0", "1" or "2" change nothing.
                    params["status"].let { status ->
                        if (status is String) {
                            setBottomBarStatus(status)
                        }
                    }
                } else {
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "BottomNavBarStatus params is illegal: $newValue",
                        null,
                        "unknown_file",
                        "unknown_method",
                        0
                    )
                }
            }
            // Reads originId, path and miniProgramType (a Long) and passes them to
            // WechatSdk.sendMiniProgramReq, with the release flag taken from
            // isReleaseVersionOnMiniProgram.
            209 -> {
                val param = newValue["param"] as Map<*, *>
                val originId = param["originId"] as String
                val path = param["path"] as String
                val miniProgramType = param["miniProgramType"] as Long
                WechatSdk.sendMiniProgramReq(
                    this,
                    path,
                    WechatSdk.isReleaseVersionOnMiniProgram(miniProgramType.toInt()),
                    originId
                )
            }
            //授权 跳转系统APP设置页面
            275 -> {
                routerToAppDetailSettingForResult()
            }
            else -> {
            }
        }
    }

    /**
     * Asks for write-storage permission with the app-named rationale. On grant it saves through
     * AlbumSaver using the application context and shows the saved toast as soon as save returns.
     * Denial is only logged.
     */
    protected fun saveAlbum(path: String) {
        val appName: String = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_storage_rationale, appName)
        val setting = getString(R.string.wm_permission_storage_settings)
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale, setting,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    val albumSave = AlbumSaver()
                    albumSave.save(
                        this@UIWebViewActivity.applicationContext,
                        path
                    )
                    showToast(R.string.wm_image_save_to_album)
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save album permission onDenied", null,
                        "unknown_file", "unknown_method", 0
                    )
                }
            })
    }

    /**
     * On grant, the copy runs in MainImmediateScope; the returned path is not used here.
     */
    protected fun saveFileToSdcardDownload(path: String) {
        val appName: String = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_storage_rationale, appName)
        val setting = getString(R.string.wm_permission_storage_settings)
        requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationale,
            setting,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    MainImmediateScope().launch {
                        saveShareFileToSdCard(File(path))
                    }
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save file permission onDenied", null,
                        "unknown_file", "unknown_method", 0
                    )
                }
            })
    }

    /**
     * return @path of save file
     */
    fun saveShareFileToSdCard(shareFile: File): String {
        // API 29 and up go through MediaStore Downloads; older versions copy the file directly.
        // Both return "" when the storage directory is null or the copy fails.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveShareFileToSdCardAndroidQ(shareFile)
        } else {
            saveShareFileToSdCardDefault(shareFile)
        }
    }

    /**
     * Example: storage root R and file a.pdf gives R/Download/<subfolder>/a.pdf, with missing
     * folders created first. FileOutputStream overwrites an existing file of the same name.
     */
    private fun saveShareFileToSdCardDefault(shareFile: File): String {
        DeviceUtil.getStorageDirectoryFile()?.run {
            val folder = File(absolutePath, WEB_SAVE_DIR)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val shareTmpFile = File(folder, shareFile.name)
            val inFile = BufferedInputStream(FileInputStream(shareFile))
            val outFile = BufferedOutputStream(FileOutputStream(shareTmpFile))
            if (FileUtil.copyQuietly(inFile, outFile)) {
                return shareTmpFile.absolutePath
            }
        }
        return ""
    }

    /**
     * Inserts a Downloads row with the file's display name, a wildcard MIME type and the
     * Downloads/subfolder relative path, then writes through the resolver's output stream. The
     * returned path is built from the storage root, not from insertUri. A null insert or stream
     * gives "".
     */
    private fun saveShareFileToSdCardAndroidQ(shareFile: File): String {
        DeviceUtil.getStorageDirectoryFile()?.run {
            val folder = File(absolutePath, WEB_SAVE_DIR)
            val shareTmpFile = File(folder, shareFile.name)
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, shareFile.name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + "/WeMeet"
            )
            val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI

            val insertUri = contentResolver.insert(external, values)

            val outFile = insertUri?.let { contentResolver.openOutputStream(it) }
            if (outFile != null) {
                val inFile = BufferedInputStream(FileInputStream(shareFile))
                if (FileUtil.copyQuietly(inFile, BufferedOutputStream(outFile))) {
                    // 若存在 "<name> (1)" 文件，则将其重命名为原文件名
                    val tmp = File(folder, "${shareFile.name} (1)")
                    val documentFile = DocumentFile.fromFile(tmp)
                    if (documentFile.exists()) {
                        val ret = documentFile.renameTo(shareFile.name)
                        Log.d(TAG, "saveShareFileToSdCardAndroidQ: $ret")
                    }
                    return shareTmpFile.absolutePath
                }
            }
        }
        return ""
    }

    /**
     * An empty message falls back to the default loading text.
     */
    private fun showCommonLoading(message: String) {
        if (message.isNotEmpty()) {
            showLoading(message)
        } else {
            showLoading()
        }
    }

    /**
     * data must hold String callback and callId. The clipboard text goes back through CommonPlugin
     * action 8 with both ids, so JS can match the reply to its call.
     */
    private fun onReceiveClipboardText(data: Map<*, *>) {
        val callback = data["callback"] as String
        val callId = data["callId"] as String
        val d: String = ClipboardUtil.getClipBoardContent(this).toString()
        Log.d(TAG, "onReceiveClipboardText data:$d")
        handleExternalAction(
            "CommonPlugin", 8,
            mapOf("callback" to callback, "callId" to callId, "data" to d)
        )
    }

    /**
     * Asks for camera permission before opening a setting page. Once granted, it checks the
     * activity is not finishing or destroyed, because the result may arrive late. action 1 opens
     * face beauty, 2 opens background blur (the JUMP constants), and any other value does nothing.
     */
    open fun showCameraPermissionRequestDialog(data: Map<String, Any>) {
        val appName: String = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_camera_rationale, appName)
        val setting = getString(R.string.wm_permission_camera_settings)
        requestPermission(
            Manifest.permission.CAMERA, rationale, setting,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    if (!isFinishing && !isDestroyed) {
                        val action = data["action"] as Long
                        Log.i(TAG, "action:$action")
                        if (action == 1L) {
                            // 美颜
                            this@UIWebViewActivity.webNavigateGlobally("wemeet://page/inmeeting/setting/facebeauty")
                        } else if (action == 2L) {
                            // 背景虚化
                            this@UIWebViewActivity.webNavigateGlobally("wemeet://page/inmeeting/setting/backgroundblur")
                        }

                    }
                }
            }
        )
    }

    /**
     * Moves one history entry forward and, if the view model is alive, reports MENU_ID_GO_FORWARD
     * via action 14; it returns false, and does nothing, when canGoForward says no.
     */
    open fun goForward(): Boolean {
        if (this.canGoForward()) {
            this.mContentView?.webView?.goBackOrForward(1)
            vmSafeHandle { viewModel.handle(14, mapOf("menu_id" to MENU_ID_GO_FORWARD)) }
            return true
        } else {
            return false
        }
    }

    /**
     * Same as goForward with step -1 and MENU_ID_GO_BACK; both the bottom back button and the back
     * key go through here.
     */
    open fun goBack(): Boolean {
        return if (this.canGoBack()) {
            this.mContentView?.webView?.goBackOrForward(-1)
            vmSafeHandle { viewModel.handle(14, mapOf("menu_id" to MENU_ID_GO_BACK)) }
            true
        } else {
            false
        }
    }

    /**
     * A cached web view (FLAG_CACHE) answers with its own canGoBack. Any other web view is judged
     * by its history list, and no container means false. A NullPointerException while copying
     * history is logged and gives false.
     */
    open fun canGoBack(): Boolean {
        if (!enableGoBackOrGoForward) return false
        return try {
            val reuseWebView: ReuseWebView? = mContentView?.webView

            if (reuseWebView != null) {
                if (reuseWebView.flag == ReuseWebView.FLAG_CACHE) {
                    reuseWebView.canGoBack()
                } else {
                    // A null history copy counts as able to go back. Example: size 3 at index 2
                    // gives true; index 0 or size 1 gives false.
                    val backForwardList: WmWebBackForwardList? = webView?.copyBackForwardList()
                    if (backForwardList == null) {
                        true
                    } else {
                        backForwardList.currentIndex > 0 && backForwardList.size > 1

                    }
                }
            } else {
                false
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e,
                "unknown_file", "unknown_method", 0
            )
            false
        }

    }

    open fun canGoForward(): Boolean {
        if (!enableGoBackOrGoForward) return false
        return try {
            // Example: history size 3 at index 1 gives true, at index 2 false; a null copy or a
            // single entry also gives false.
            val backForwardList: WmWebBackForwardList? = webView?.copyBackForwardList()
            if (backForwardList == null) {
                false
            } else backForwardList.currentIndex < backForwardList.size - 1 && backForwardList.size > 1
        } catch (e: NullPointerException) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e,
                "unknown_file", "unknown_method", 0
            )
            false
        }

    }

    /**
     * Default sharing setup: enabled but not shown by default, default sheet title and apps, scene
     * 1 with source 1, and the current URL; subclasses override this to change what the share
     * sheet offers.
     */
    open fun onWebSharingConfigRequired(): WebBaseSharingToolKit.WebSharingConfig {
        return WebBaseSharingToolKit.WebSharingConfig().enableSharing().showShareByDefault(false)
            .useDefaultSharingSheetTitle().setSharingScene(1).setSharingSceneSource(1)
            .setUrl(getNotNullLoadingUrl()).useDefaultSharingApps()
    }

    /**
     * Maps share action codes 1, 3, 7 and 4 to the sharing classes named there; any other code
     * returns null.
     */
    open fun onRequireSharingImpl(action: Int, params: SharingParams): Sharing? {
        return when (action) {
            1 -> QQWebpageSharing(params)
            3 -> WechatWebpageSharing(params)
            7 -> WechatTimelineWebpageSharing(
                params
            )
            4 -> WeworkWebpageSharing(params)
            else -> null
        }
    }

    /**
     * Empty title or subtitle fields leave the header text as it is, so a title already received
     * from the page is not cleared. The right button's image, mode and visibility are always
     * reapplied.
     */
    fun updateHeaderView() {
        getWebViewHeaderView()?.apply {
            if (webViewTitle.isNotEmpty()) {
                Log.d(TAG, "webViewTitle:$webViewTitle")
                setTitleText(webViewTitle)
            }

            if (showSubTitle && webViewSubTitle.isNotEmpty()) {
                Log.d(TAG, "webViewSubTitle:$webViewSubTitle")
                setSubTitleText(webViewSubTitle)
            }
            setRightBtnImageRes(rightBtnImgRes, rightBtnContentDescRes)
            setRightBtnMode(this@UIWebViewActivity.rightBtnMode)
            setRightBtnVisible(this@UIWebViewActivity.rightBtnVisible)
        }
    }

    /**
     * prepareWebPage starts the create loop, then the activity registers with EventBus so X5 init
     * events reach notifyX5InitFinished, and then registers the activity-result callback.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        prepareWebPage()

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
        // Any earlier run was cancelled just before, so a repeated call restarts from the data
        // step instead of carrying on an old run.
        mCreateLoopNextStep = CREATE_LOOP_STEP_INIT_DATA

        // 池中有可复用的webview时，不进行异步任务
        if (ReuseWebView.sPoolSize > 0) {
            mCreateLoopScheduler.disableAsyncAction()
        }
        // First scheduling of the loop; each call of next runs one step and sets the one after it.
        mCreateLoopScheduler.schedule(Bundle())
    }

    /**
     * 检查预先加载的WebView，如果没有预加载，那么重新生成一个WebView，否则使用预先加载的WebView，最后添加到根布局中
     */
    private fun checkPreLoadWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "check preload webview, ${WebAccelerateHelper.preloadBrowserView == null}", null, "unknown_file", "unknown_method", 0)
        // No preloaded container means building a fresh one; the init time is then taken from now
        // instead of from WebAccelerator.
        if (WebAccelerateHelper.preloadBrowserView == null) {
            mStatistics.mInitWebViewTime = System.currentTimeMillis()
            mContentView = WebViewContainer(this)
        } else {
            mContentView = WebAccelerateHelper.preloadBrowserView
            mStatistics.mInitWebViewTime = WebAccelerator.mWebViewInitTime
            mStatistics.mGetWebViewTime = System.currentTimeMillis()
            // Clearing the shared reference hands the preloaded container to this activity alone;
            // the next activity builds or receives another one.
            WebAccelerateHelper.preloadBrowserView = null
            mUsePreloadBrowserView = true
        }
        // The container goes into the activity's root layout and fills it.
        binding.customWebViewRootView.addView(mContentView)

        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mContentView?.layoutParams = params
        mStatistics.mWebViewStartTime = System.currentTimeMillis()
    }

    /**
     * Sends loadingUrl to remote service client 16, call 1; if that client is unavailable, nothing
     * is sent.
     */
    private fun loadOfflineRes(){
        MainImmediateScope().launch {
            val serviceClient = RemoteManager.getServiceClient(16) ?: return@launch
            serviceClient.call(1, mapOf("url" to loadingUrl))
        }

    }

    /**
     * Reads the url, clear_cookies and disable_back_forward extras; a missing url becomes "". It
     * runs first in prepareWebPage, because loadOfflineRes and later steps read loadingUrl.
     */
    open fun handleIntent(){
        loadingUrl = intent.getStringExtra("url") ?: ""
        intent.getBooleanExtra("clear_cookies", false).let{ needClearCookies ->
            if(needClearCookies){
                CookieUtil.clearAllCookie()
            }
        }

        enableGoBackOrGoForward = !intent.getBooleanExtra("disable_back_forward", false)
        // On first startup the container does not exist yet, so setBottomBarStatus("2") only
        // records the status; the bar is actually collapsed in the bottom-bar step.
        if (!enableGoBackOrGoForward) {
            // 如果无需使用跳转，那么隐藏底部跳转栏
            setBottomBarStatus("2")
        }
    }

    /**
     * Refresh resets the web view's statistics and reloads through onRefreshButtonClick; retry on
     * the error page reloads loadingUrl, which onReceiveError set to the failed main-frame URL.
     */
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
        mContentView?.webView?.mStatistics?.resetForReload()
        mContentView?.webView?.reload()
    }

    /**
     * Used by property 130008; like the refresh button but logged and not overridable.
     */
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
        // An empty map is logged and ignored. Otherwise param must hold url, jsCallBack and
        // paramChoice as strings and target and paramData as maps. jsCallBack is called after
        // doOpenUrl whether or not a navigation happened.
        if (newValue.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleOpenUrl no ret datas", null, "unknown_file", "unknown_method", 0)
            return
        }
        val params = newValue["param"] as Map<*, *>
        val loadingUrl: String = params["url"] as String
        val jsCallBack: String = params["jsCallBack"] as String
        val target: Map<*, *> = params["target"] as Map<*, *>
        val paramData: Map<*, *> = params["paramData"] as Map<*, *>
        val paramChoice: String = params["paramChoice"] as String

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
        // Example: the first page only gives both buttons disabled, so the bar collapses; a second
        // page gives back enabled, so a hidden bar is made visible and animated in, unless the
        // status is "2".
        val webViewContainer = mContentView ?: return
        webViewContainer.binding.btnGoBack.isEnabled = canGoBack()
        webViewContainer.binding.btnGoForward.isEnabled = canGoForward()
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

    /**
     * Status "2" always wins. wvToolbarCopy's height is the space kept free under the page, and
     * wvToolbar is positioned by translationY, with 0 meaning fully shown.
     */
    private fun showBottomNavBarWithoutAnim() {
        if (bottomNavBarStatus == "2") {
            return
        }
        mContentView?.apply {
            binding.wvToolbar.visibility = View.VISIBLE
            binding.wvToolbarCopy.visibility = View.VISIBLE

            val currentHeight = resources.getDimension(R.dimen.wm_webview_bottom_navbar_height).toInt()
            binding.wvToolbarCopy.layoutParams.height = currentHeight
            binding.wvToolbarCopy.requestLayout()
            binding.wvToolbar.translationY = 0f
        }
        isBottomNavBarShow = true
    }

    /**
     * Status "1" always wins. The reserved space drops to 0 and the toolbar is moved down by its
     * own height before both views become GONE.
     */
    private fun hiddenBottomNavBarWithoutAnim() {
        if (bottomNavBarStatus == "1") {
            return
        }
        mContentView?.apply {
            binding.wvToolbarCopy.layoutParams.height = 0
            binding.wvToolbarCopy.requestLayout()
            binding.wvToolbar.translationY = binding.wvToolbar.height.toFloat()
            binding.wvToolbar.visibility = View.GONE
            binding.wvToolbarCopy.visibility = View.GONE
        }
        isBottomNavBarShow = false
    }

    /**
     * Only destination "1" navigates; a missing schema falls back to the web view page. Cookies go
     * along unless paramChoice is "1" or paramData is empty. Example: {"uid":"7","t":"x"} becomes
     * the extra "uid=7;t=x", with the trailing semicolon removed.
     */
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
        if (TextUtils.equals(destination, "1")) {
            val bundle = Bundle()
            val pageUrl = if (schema.isEmpty()) "wemeet://page/webview" else schema
            bundle.putString("url", url)
            if (needCookie && cookieData.isNotEmpty()) {
                val builder = StringBuilder()
                for ((key, value) in cookieData) {
                    builder.append("$key=$value;")
                }
                bundle.putString("cookie", builder.removeSuffix(";").toString())
            }
            navigate(pageUrl, bundle)
        }
    }

    // Binds the view model's property handlers and finishes setup once the web view and the view model are ready.
    protected open fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        Log.i(TAG, "webViewLoadTag:${webViewLoadTag}")
        // Toast fields flags, content, duration and icon must be present as Long, String, Long and
        // Long; the toast is shown on the top activity when there is one, otherwise on this
        // activity.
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

        // 130000 carries the callback_action commands handled by bindPropHandler, 130003 the
        // camera-permission requests.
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
            // 130001 wraps the script with JavaCallJSMgr.wrapJCallJS before calling it, while
            // 130028 evaluates the raw script; a null script is skipped in both.
            override fun onPropChanged(newValue: Map<String, Any>) {
                val js = newValue["js"] as String?
                js?.let {
                    mContentView?.webView?.callJS(JavaCallJSMgr.wrapJCallJS(js)) { }
                }
            }
        })
        viewModel.bindProp(130028, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                val js = newValue["js"] as String?
                js?.let {
                    mContentView?.webView?.evaluateJavascript(js) { }
                }
            }
        })

        // The scheme list is cast unchecked to ArrayList<String> and replaces the web view's URL
        // scheme allow list.
        viewModel.bindProp(130002, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                val scheme = newValue["scheme"] as ArrayList<String>
                Log.i(TAG, "urlLoadWhiteSchemeSuccess:scheme:${scheme}")
                mContentView?.webView?.setUrlSchemeAllowList(scheme)
            }
        })
        // The user agent arrives as a plain string. Applying it comes before the first load, which
        // happens only when loadingUrl is non-empty; isInitialUrlLoaded is set in either case.
        viewModel.bindProp(130004, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "userAgent changed: $newValue",
                        null, "unknown_file", "unknown_method", 0)
                mContentView?.webView?.setNewUserAgent(newValue)

                if (loadingUrl?.isNotEmpty() == true) {
                    onReceiveUAResult()
                }

                isInitialUrlLoaded = true
            }
        })
        // Cookies are set only when the property's url equals the current loadingUrl and is
        // non-empty, so updates meant for another page are ignored.
        viewModel.bindProp(130007, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie changed: $newValue",
                        null, "unknown_file", "unknown_method", 0)
                val url = newValue["url"].toString()
                if (url == loadingUrl && url.isNotEmpty()) {
                    CookieUtil.setCookieByUrl(url)
                }
            }
        })

        viewModel.bindProp(130020, object : RemoteViewModel.PropChangeHandler {})

        // Clears every cookie, then reapplies the current page's cookies once the clear reports
        // success.
        viewModel.bindProp(130021, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "delete all cookies",
                        null, "unknown_file", "unknown_method", 0)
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

        // A scheme value that is not an ArrayList is ignored; otherwise it replaces the allow list
        // for opening other apps.
        viewModel.bindProp(130022, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(newValue: Map<String, Any>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update open third app scheme:  data=$newValue",
                        null, "unknown_file", "unknown_method", 0)
                val scheme = newValue["scheme"]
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

        // If CookieUtil reports a pending clear flag, all cookies are cleared before the current
        // URL's cookies are set; otherwise they are set at once.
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

        // All property handlers are bound before attach, which receives the navigator context id
        // taken from the intent extras.
        viewModel.attach(NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras))

        // Reports the web view's current user agent, or "" without a web view, through action 11.
        val ua = mContentView?.webView?.getCurrentUserAgent() ?: ""
        viewModel.handle(11, mapOf("user_agent" to ua))

        handleSetLoadTag(webViewLoadTag)
    }

    //endregion
    private fun clearCookieAndUpdate(params: Boolean?) {
        CookieUtil.execClearCookieFlag()
        updateCookie()
    }

    /**
     * Final so subclasses cannot bypass the handshake: the ready hook runs here only when the
     * create loop has already reached NONE; otherwise doCreateLoopStepFinal runs it later.
     */
    final override fun onRemoteViewModelCreated(viewModel: RemoteViewModel) {
        mIsViewModelCreated = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "vm created, step is $mCreateLoopNextStep", null, "unknown_file", "unknown_method", 0)
        if (mCreateLoopNextStep == CREATE_LOOP_STEP_NONE) {
            onWebViewAndVMReady(viewModel)
        }
    }

    private fun updateOpenThirdAppSchemeAllowList(allowList: ArrayList<String>) {
        mContentView?.webView?.setOpenThirdAppSchemeAllowList(allowList)
    }

    /**
     * Sets cookies for the current URL; a null or empty URL does nothing.
     */
    private fun updateCookie() {
        val url = loadingUrl
        if (url?.isNotEmpty() == true) {
            CookieUtil.setCookieByUrl(url)
        }
    }

    /**
     * Action 366 puts the header back to defaults: no subtitle, back icon, hidden right button
     * with empty text, refresh visible, and no JS widget click listeners.
     */
    protected open fun resetHeaderView() {
        getWebViewHeaderView()?.let { header ->
            header.setSubTitleText("")
            header.setCloseBtnImageRes(R.drawable.wm_webview_back_normal, R.string.wm_abt_common_back)
            header.setRightBtnText("")
            header.setRightBtnVisible(false)
            header.setRefreshBtnVisible(true)
            WebViewNavBar.WIDGET_LIST.forEach { topBtnId ->
                header.clearListenerByJsWidgetId(topBtnId)
            }
        }
    }

    /**
     * A page title replaces the header title only when useWebTitle is set and the title is
     * non-empty, so it can overwrite a title set earlier by JS.
     */
    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        Log.i(TAG, "onReceivedTitle:$title")
        if (useWebTitle && title.isNotEmpty()) {
            getWebViewHeaderView()?.setTitleText(title)
        }
    }

    /**
     * Back key order: stop any pending create loop, leave full screen if a custom view is showing,
     * otherwise go back in history. Only when neither applies does the default handling, usually
     * closing the activity, run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetScheduler()
            if (isCustomView()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "exit full screen", null, "unknown_file", "unknown_method", 0)
                onHideCustomView()
                return true
            }
            if (canGoBack()) {
                mStartTime = System.currentTimeMillis()
                goBack()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * At 100 the progress layout hides and the bottom bar is re-evaluated from the new history;
     * any other value keeps the layout visible. Nothing happens when the progress bar was hidden
     * by URL parameter.
     */
    override fun onProgressChanged(curProgress: Int) {
        mContentView?.let { container ->
            if (!mHideProgressBar) {
                container.binding.webProgressBar.progress = curProgress
                val webProgressBarLayout = container.binding.webProgressBarLayout
                if (curProgress == 100) {
                    webProgressBarLayout.visibility = View.GONE
                    // 切换全局底部工具条显示与隐藏
                    switchBottomNavBar()
                } else {
                    webProgressBarLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * "1" and "2" take effect at once without animation, "0" only records auto mode for the next
     * switchBottomNavBar, and any other string is ignored.
     */
    fun setBottomBarStatus(status: String) {
        when (status) {
            "0" -> {
                bottomNavBarStatus = "0"
            }
            "1" -> {
                bottomNavBarStatus = "1"
                showBottomNavBarWithoutAnim()
            }
            "2" -> {
                bottomNavBarStatus = "2"
                hiddenBottomNavBarWithoutAnim()
            }
        }
    }

    /**
     * Starts only when wvToolbar is visible, the bar is not shown yet and no show is running;
     * status "2" stops it.
     */
    fun showBottomNavBar() {
        mContentView?.let { container ->
            if (bottomNavBarStatus == "2") {
                return
            }
            if (container.binding.wvToolbar.visibility == View.VISIBLE &&
                !isBottomNavBarShow && !showBottomNavBarDoing
            ) {
                // Example: a nav bar height of 48 px with translationY 0 gives currOffsetValue 48,
                // a 500 ms run and values 0 to 48. Cancelling a hide at translationY 20 gives 20,
                // about 208 ms, and values 28 to 48.
                val initOffset = container.resources.getDimension(R.dimen.wm_webview_bottom_navbar_height).toInt()
                mWvToolbarAnimation?.cancel()
                val currOffsetValue = if (container.binding.wvToolbar.translationY == 0f) {
                    initOffset
                } else {
                    container.binding.wvToolbar.translationY.toInt()
                }
                // The duration scales with the share of the offset still to cover (translationY 0
                // counts as fully offset), so a show that cancels a hide midway animates the rest.
                val duration = currOffsetValue.toFloat() / initOffset * 500
                // Each frame sets the reserved height to the value, never below 0, and moves the
                // toolbar to initOffset minus the value, so both reach full at the end.
                mWvToolbarAnimation = ValueAnimator.ofInt(
                    initOffset - currOffsetValue,
                    initOffset
                ).setDuration(duration.toLong()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        val newHeightValue = max(0, animation.animatedValue as Int)
                        container.binding.wvToolbarCopy.layoutParams.height = newHeightValue
                        container.binding.wvToolbarCopy.requestLayout()
                        container.binding.wvToolbar.translationY = (initOffset - (animation.animatedValue as Int)).toFloat()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            showBottomNavBarDoing = true
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            showBottomNavBarDoing = false
                            isBottomNavBarShow = true
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            showBottomNavBarDoing = false
                        }
                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
                mWvToolbarAnimation?.start()
            }
        }
    }

    /**
     * Status "1" stops it, and it runs only while the bar counts as shown and no hide is in
     * progress; it cancels any running show first.
     */
    fun hiddenBottomNavBar() {
        if (bottomNavBarStatus == "1") {
            return
        }
        if (isBottomNavBarShow && !hiddenBottomNavBarDoing) {
            mWvToolbarAnimation?.cancel()
            mContentView?.let { container ->
                val duration = ((container.binding.wvToolbar.height - container.binding.wvToolbar.translationY) /
                    container.binding.wvToolbar.height) * 500
                // The duration is the share of the toolbar still visible times 500 ms: height 48
                // and translationY 0 gives 500 ms, translationY 12 gives 375 ms; the reserved
                // height animates from its current value to 0 while translationY grows to the full
                // height.
                mWvToolbarAnimation = ValueAnimator.ofInt(
                    container.binding.wvToolbarCopy.height,
                    0
                ).setDuration(duration.toLong()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        container.binding.wvToolbarCopy.layoutParams.height = animation.animatedValue as Int
                        container.binding.wvToolbarCopy.requestLayout()
                        container.binding.wvToolbar.translationY = (container.binding.wvToolbar.height - (animation.animatedValue as Int)).toFloat()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            hiddenBottomNavBarDoing = true
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            hiddenBottomNavBarDoing = false
                            isBottomNavBarShow = false
                        }
                        override fun onAnimationCancel(animation: Animator) {
                            hiddenBottomNavBarDoing = false
                        }
                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                }
                mWvToolbarAnimation?.start()
            }
        }
    }

    /**
     * mContentView is cleared before the web view is destroyed, so late callbacks find no
     * container. The create loop is stopped, the pending preload idle task removed and the result
     * callback unregistered before super runs.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        val contentView = mContentView
        mContentView = null
        contentView?.let { view ->
            view.webView?.destroy()
            view.removeAllChilds()
        }
        binding.customWebViewRootView.apply {
            removeAllViews()
        }
        resetScheduler()
        BrowserIdleTaskHelper.mCurrentTaskHelper.removeIdleTask(
            BrowserIdleTaskHelper.TASK_ID_PRELOAD,
        )

        unregisterActivityResultCallback(activityResultLazy)
        super.onDestroy()
    }

    /**
     * Header widget clicks are forwarded to JS as UIPlugin action 9 with the widget id.
     */
    override fun onHeaderViewBtnClicked(jsWidgetId: String) {
        handleExternalAction("UIPlugin", 9, mapOf("widgetId" to jsWidgetId))
    }

    /**
     * Finishing a page completes any pending startup, queues a preload idle task and records the
     * final URL, redirects included, as loadingUrl.
     */
    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        ensureCreateLoopFinished()
        BrowserIdleTaskHelper.mCurrentTaskHelper.addIdleTask(PreloadIdleTask())
        LoggerHolder.log(7, LogTag.DEFAULT.name, "page finish load cost time: ${System.currentTimeMillis() - mStartTime}", null, "unknown_file", "unknown_method", 0)
        loadingUrl = url
    }

    /**
     * Only main-frame errors replace loadingUrl, so a failing sub-resource does not change what
     * the retry button reloads.
     */
    override fun onReceiveError(view: WmWebView, request: WebResourceRequest, error: WmWebResourceError) {
        super.onReceiveError(view, request, error)
        if (request.isForMainFrame) {
            loadingUrl = request.url.toString()
        }
        ensureCreateLoopFinished()
    }

    override fun onUrlOverrideLoading() {
        super.onUrlOverrideLoading()
        mStartTime = System.currentTimeMillis()
    }

    /**
     * A page starting before the create loop is done forces the remaining steps to run.
     */
    override fun onPageStart(view: WmWebView?, url: String?, icon: Bitmap?) {
        super.onPageStart(view, url, icon)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "page start load cost time: ${System.currentTimeMillis() - mStartTime}", null, "unknown_file", "unknown_method", 0)
        ensureCreateLoopFinished()
    }

    override fun onLoadUrlStart(url: String) {
        super.onLoadUrlStart(url)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "start load Url cost time: ${System.currentTimeMillis() - mCreateTime}", null, "unknown_file", "unknown_method", 0)
        mStartTime = System.currentTimeMillis()
    }

    /**
     * Every field is optional and absent strings count as "". rightTextFontSize, backTextFontSize
     * and closeTextFontSize are parsed with toFloat, so they must be numeric strings, and
     * enableBackButton and widgetIdList must be a Boolean and a list when present.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleHeaderViewUpdate(headerSettings: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js： $headerSettings", null, "unknown_file", "unknown_method", 0)
        val headerViewObj = getWebViewHeaderView() ?: return
        val title = if (headerSettings.containsKey("title")) headerSettings["title"] as String else ""
        val subTitle = if (headerSettings.containsKey("subTitle")) headerSettings["subTitle"] as String else ""
        val rightText = if (headerSettings.containsKey("rightText")) headerSettings["rightText"] as String else ""
        val rightTextFontSize = if (headerSettings.containsKey("rightTextFontSize")) headerSettings["rightTextFontSize"] as String else ""
        val rightTextColor = if (headerSettings.containsKey("rightTextColor")) headerSettings["rightTextColor"] as String else ""
        val rightIcon = if (headerSettings.containsKey("rightIcon")) headerSettings["rightIcon"] as String else ""

        val showRefresh = if (headerSettings.containsKey("showRefresh")) headerSettings["showRefresh"] as String else ""
        val widgetIdList = if (headerSettings.containsKey("widgetIdList")) headerSettings["widgetIdList"] as List<*> else null

        if (title.isNotEmpty()) {
            webViewTitle = title
            headerViewObj.setTitleText(webViewTitle)
        }

        if (subTitle.isNotEmpty()) {
            showSubTitle = true
            webViewSubTitle = subTitle
            headerViewObj.setSubTitleText(webViewSubTitle)
        }

        // Text takes priority over icon. rightIcon "1", "2" and "3" choose the share, settings and
        // more icons; any other value leaves imgRes at -1, which is only logged.
        if (rightText.isEmpty() && rightIcon.isEmpty()) {
            rightBtnVisible = false
            headerViewObj.setRightBtnVisible(rightBtnVisible)
        } else {
            rightBtnVisible = true
            headerViewObj.setRightBtnVisible(rightBtnVisible)
            if (rightText.isNotEmpty()) {
                headerViewObj.setRightBtnText(rightText)
                if (rightTextFontSize.isNotEmpty()) {
                    headerViewObj.setRightBtnTextFontSize(rightTextFontSize.toFloat())
                }
                if (rightTextColor.isNotEmpty()) {
                    headerViewObj.setRightBtnTextColor(rightTextColor)
                }
            } else {
                var imgRes = -1
                var contentDescRes = 0
                when (rightIcon) {
                    "1" -> {
                        imgRes = R.drawable.wm_share_normal
                        contentDescRes = R.string.wm_abt_common_share
                    }
                    "2" -> {
                        imgRes = R.drawable.wm_meeting_setting
                        contentDescRes = R.string.wm_abt_common_settings
                    }
                    "3" -> {
                        imgRes = R.drawable.wm_icon_more_normal
                        contentDescRes = R.string.wm_abt_common_more
                    }
                }
                if (imgRes <= 0) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "failed to parse rightBtn img", null, "unknown_file", "unknown_method", 0)
                } else {
                    headerViewObj.setRightBtnImageRes(imgRes, contentDescRes)
                }
            }
        }

        // A missing enableBackButton resets it to false, so each header update decides it again.
        // The back styling applies only when history allows going back; otherwise the close text
        // or icon is used.
        enableBackButton = if (headerSettings.containsKey("enableBackButton")) headerSettings["enableBackButton"] as Boolean else false
        if (enableBackButton && canGoBack()) {
            val backText = if (headerSettings.containsKey("backText")) headerSettings["backText"] as String else ""
            val backTextFontSize = if (headerSettings.containsKey("backTextFontSize")) headerSettings["backTextFontSize"] as String else ""
            val backTextColor = if (headerSettings.containsKey("backTextColor")) headerSettings["backTextColor"] as String else ""

            if (backText.isNotEmpty()) {
                headerViewObj.setCloseBtnText(backText)
                if (backTextFontSize.isNotEmpty()) {
                    headerViewObj.setCloseBtnTextFontSize(backTextFontSize.toFloat())
                }
                if (backTextColor.isNotEmpty()) {
                    headerViewObj.setCloseBtnTextColor(backTextColor)
                }
            } else {
                headerViewObj.setCloseBtnImageRes(R.drawable.wm_btn_selector_webview_bottom_btn_back, R.string.wm_abt_common_back)
            }
        } else {
            val closeText = if (headerSettings.containsKey("closeText")) headerSettings["closeText"] as String else ""
            val closeTextFontSize = if (headerSettings.containsKey("closeTextFontSize")) headerSettings["closeTextFontSize"] as String else ""
            val closeTextColor = if (headerSettings.containsKey("closeTextColor")) headerSettings["closeTextColor"] as String else ""

            if (closeText.isNotEmpty()) {
                headerViewObj.setCloseBtnText(closeText)
                if (closeTextFontSize.isNotEmpty()) {
                    headerViewObj.setCloseBtnTextFontSize(closeTextFontSize.toFloat())
                }
                if (closeTextColor.isNotEmpty()) {
                    headerViewObj.setCloseBtnTextColor(closeTextColor)
                }
            } else {
                headerViewObj.setCloseBtnImageRes(R.drawable.wm_webview_close_normal, R.string.wm_abt_common_close)
            }
        }

        // "1" shows the refresh button and any other non-empty value hides it; an empty or missing
        // value leaves it unchanged.
        if (showRefresh.isNotEmpty()) {
            headerViewObj.setRefreshBtnVisible(if (showRefresh == "0") {
                // 隐藏
                false
            } else if (showRefresh == "1") {
                // 显示
                true
            } else {
                false
            })
        }

        // All JS widget listeners are cleared before binding the new list, so widgets left out of
        // this update stop reporting clicks.
        WebViewNavBar.WIDGET_LIST.forEach {
            headerViewObj.clearListenerByJsWidgetId(it)
        }

        // Each map entry binds its widgetId; force "1" turns on reporting, and non-map entries are
        // skipped.
        if (widgetIdList != null) {
            for (obj in widgetIdList) {
                if (obj is Map<*, *>) {
                    val widgetId = if (obj.containsKey("widgetId")) obj["widgetId"] as String else ""
                    val shouldReport = if (obj.containsKey("force")) obj["force"] as String else ""
                    headerViewObj.setClickListenerByJsWidgetId(widgetId, shouldReport.contentEquals("1"), this)
                }
            }
        }
    }

    /**
     * Missing flags default to enabled. The vertical flag also drives scroll-bar fading on the X5
     * extension, and nothing happens without a web view.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED")
    private fun handleUpdateWebViewConfig(setting: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle update web view config from js", null, "unknown_file", "unknown_method", 0)
        val webView = mContentView?.webView ?: return
        val vertical_scroll_bar_enabled = if (setting.containsKey("vertical_scroll_bar_enabled")) setting["vertical_scroll_bar_enabled"] as Boolean else true
        val horizontal_scroll_bar_enabled = if (setting.containsKey("horizontal_scroll_bar_enabled")) setting["horizontal_scroll_bar_enabled"] as Boolean else true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "vertical_scroll_bar_enabled:$vertical_scroll_bar_enabled horizontal_scroll_bar_enabled:$horizontal_scroll_bar_enabled", null, "unknown_file", "unknown_method", 0)
        webView.getX5WebViewExtension()?.setScrollBarFadingEnabled(vertical_scroll_bar_enabled)
        webView.isVerticalScrollBarEnabled = vertical_scroll_bar_enabled
        webView.isHorizontalScrollBarEnabled = horizontal_scroll_bar_enabled
    }

    /**
     * Image saving always asks for write-storage permission first; denial is only logged and no
     * result goes back to JS.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleSaveImgToAlbum(picInfo: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null, "unknown_file", "unknown_method", 0)
        val appName = PackageUtil.getAppName(this)
        val rationale = getString(R.string.wm_permission_storage_rationale, appName)
        val rationaleSettings = getString(R.string.wm_permission_storage_settings)
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale, rationaleSettings, object : BaseActivity.PermissionCallback {
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "save current board permission onDenied", null, "unknown_file", "unknown_method", 0)
            }

            override fun onGranted(permission: String) {
                doSaveImgToAlbum(picInfo)
            }
        })
    }

    /**
     * When startup is waiting on the X5 step with queued scheduler messages, those messages are
     * dropped and the loop is scheduled again at once; at any other step the event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyX5InitFinished(x5InitFinishEvent: X5InitFinishEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 init finished: $x5InitFinishEvent", null, "unknown_file", "unknown_method", 0)
        if (mCreateLoopNextStep == CREATE_LOOP_STEP_INIT_X5_ENVIRONMENT && mCreateLoopScheduler.isNotEmptyMessageQueue()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "create looper is not empty and this step is init x5", null, "unknown_file", "unknown_method", 0)
            mCreateLoopScheduler.removeAllMessages()
            mCreateLoopScheduler.schedule(Bundle())
        }
    }

    /**
     * Puts the image file at [path] into the system album, as the main web container does: true
     * when the media store took it.
     */
    private fun saveImg(path: String, context: Context): Boolean {
        return MediaStore.Images.Media.insertImage(context.contentResolver, path, File(path).name, null) != null
    }

    /**
     * path, callId and callback are optional strings, and an empty path is logged and dropped. The
     * insert runs on the IO dispatcher and the result is reported three ways: view-model action 7
     * (0 success, 1 failure), the JS callback with a boolean, and CommonPlugin action 25 with
     * status 1 or 0. Exceptions go to the handler and are only logged.
     */
    private fun doSaveImgToAlbum(picInfo: Map<*, *>) {
        val fileUrl: String = if (picInfo.containsKey("path")) picInfo["path"] as String else ""
        val callId: String = if (picInfo.containsKey("callId")) picInfo["callId"] as String else ""
        val callback: String = if (picInfo.containsKey("callback")) picInfo["callback"] as String else ""
        if (fileUrl.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null, "unknown_file", "unknown_method", 0)
            return
        }
        val handler = CoroutineExceptionHandler { _, throwable ->
            LoggerHolder.log(3, LogTag.DEFAULT.name, "save img to album error: ${throwable.message}", null, "unknown_file", "unknown_method", 0)
        }
        lifecycleScope.launch(handler) {
            val result = withContext(Dispatchers.IO) {
                saveImg(
                    fileUrl,
                    this@UIWebViewActivity
                )
            }
            if (result) {
                viewModel.handle(7, mapOf("result" to 0))
                mContentView?.webView?.callJS(JavaCallJSMgr.wrapBaseJCallJS(callId, callback, true)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$it", null, "unknown_file", "unknown_method", 0)
                }
            } else {
                viewModel.handle(7, mapOf("result" to 1))
                mContentView?.webView?.callJS(JavaCallJSMgr.wrapBaseJCallJS(callId, callback, false)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$it", null, "unknown_file", "unknown_method", 0)
                }
            }
            handleExternalAction("CommonPlugin", 25, mapOf("status" to if (result) 1 else 0))
        }.invokeOnCompletion {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "save img to album completed: $it", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Only one full-screen view at a time: a second request gets its callback told "hidden" at
     * once. Otherwise the view is put over a black root, the web view, header and status bar are
     * hidden and the screen turns to landscape.
     */
    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowCustomView", null, "unknown_file", "unknown_method", 0)
        if (mCustomView != null) {
            callback?.onCustomViewHidden()
            return
        }
        mCustomView = view
        binding.customWebViewRootView.addView(mCustomView)
        binding.customWebViewRootView.setBackgroundResource(android.R.color.black)
        mCustomViewCallback = callback
        mContentView?.webView?.visibility = View.GONE
        getWebViewHeaderView()?.visibility = View.GONE
        BarUtil.setStatusBarVisibility(this, false)
        requestOrientationSafely(isPortrait = false)
    }

    /**
     * Header and web view are made visible even when no custom view is showing. Otherwise the view
     * is removed, the white background, status bar and portrait orientation come back, and the web
     * chrome callback is notified.
     */
    override fun onHideCustomView() {
        super.onHideCustomView()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onHideCustomView", null, "unknown_file", "unknown_method", 0)
        getWebViewHeaderView()?.visibility = View.VISIBLE
        mContentView?.webView?.visibility = View.VISIBLE
        if (mCustomView == null) {
            return
        }
        mCustomView?.visibility = View.GONE
        binding.customWebViewRootView.removeView(mCustomView)
        binding.customWebViewRootView.setBackgroundResource(R.color.wm_white)
        mCustomViewCallback?.onCustomViewHidden()
        mCustomView = null
        BarUtil.setStatusBarVisibility(this, true)
        requestOrientationSafely(isPortrait = true)
    }

    /**
     * Any exception from setting the orientation is logged and the orientation stays as it was.
     */
    private fun requestOrientationSafely(isPortrait: Boolean) {
        val orientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        try {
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

    /**
     * Default reaction to the first user agent: load the current URL; subclasses override it to
     * delay or change the first load.
     */
    open fun onReceiveUAResult() {
        loadUrl()
    }

    /**
     * Each load also passes the URL to WebviewOOMDetector.
     */
    private fun loadUrl() {
        mContentView?.webView?.loadUrl(getNotNullLoadingUrl())
        WebviewOOMDetector.loadUrl(getNotNullLoadingUrl())
    }

    /**
     * Reloads only after the first load has happened: the header title and history are cleared and
     * cookies reapplied for the new loadingUrl before loading.
     */
    fun loadNewIntentUrlIfNeed() {
        if (isInitialUrlLoaded) {
            getWebViewHeaderView()?.setTitleText("")
            webView?.clearHistory()
            updateCookie()
            loadUrl()
        }
    }

    /**
     * Example: progress 30 does nothing, 60 sends event 6 with process 50 and sets isReported, and
     * a later 100 sends nothing.
     */
    protected fun reportProcessData(curProgress: Int, viewId: Int, url: String) {
        if (curProgress >= 50 && !isReported) {
            handleWebViewEvent(6, mapOf("process" to 50, "view_id" to viewId, "url" to url))
            isReported = true
        }

    }

    protected fun getNotNullLoadingUrl(): String {
        return loadingUrl ?: ""
    }

    fun getWebViewHeaderView(): WebViewNavBar? {
        return mContentView?.binding?.webHeaderView
    }

    protected fun getRootView(): FrameLayout {
        return binding.customWebViewRootView
    }

    protected fun getContentView(): View? {
        return mContentView
    }

    /**
     * Looks at the history entry i steps from the current one and returns true when its URL is not
     * "about:blank"; a missing entry also returns true, and a null history returns false.
     */
    protected fun isSkipBlankHtml(history: WmWebBackForwardList?, i: Int): Boolean {
        if (history == null) {
            return false
        }
        val webHistoryItem = history.getItemAtIndex(history.currentIndex + i)
        return webHistoryItem?.url != "about:blank"
    }

    /**
     * Example: history [A, about:blank, C] at C tries i=-1, finds the blank entry, tries i=-2 and
     * goes back to A. The activity finishes when no usable entry is found, or when the URL read
     * afterwards from the history is null.
     */
    protected fun goBackInWebView() {
        webView?.let { view ->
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

    /**
     * Stores the webpage-sharing object that was handed over as the share result listener.
     */
    override fun setIUListener(listener: QQWebpageSharing) {
        qqShareListener = listener
    }

    /**
     * Runs the block only while the view model is alive; otherwise it only logs, so view-model
     * calls before creation or after destruction are dropped.
     */
    private fun vmSafeHandle(func: () -> Unit) {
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

    /**
     * Values accepted by setBottomBarStatus and the JS status command: AUTO follows history, SHOW
     * keeps the bar visible and HIDE keeps it collapsed.
     */
    object BottomNavBarStatus {
        const val AUTO = "0"
        const val SHOW = "1"
        const val HIDE = "2"
    }

}
