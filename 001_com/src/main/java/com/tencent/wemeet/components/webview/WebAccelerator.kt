/*
 * A singleton drives web preloading one step at a time. smartSchedule, always on the main thread,
 * stores a mode bitmask from the Bundle and restarts BrowserStateMachineScheduler. The scheduler's
 * next callback finds the first unfinished step in mDoneSteps, runs it and returns 1, or returns
 * -1 when nothing is left or preloading must stop. The steps run in this order: environment init
 * (THREADED bit), create webview, warm up (which may fetch remote config and preload a URL),
 * create the browser container, then an optional cookie preset. switch2RealWorld sets a flag that
 * stops the callback and makes smartSchedule refuse to run.
 */
package com.tencent.wemeet.components.webview

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings

import com.tencent.wemeet.components.webview.preload.PreloadWebviewChromeClient
import com.tencent.wemeet.components.webview.preload.PreloadWebviewClient
import com.tencent.wemeet.components.webview.preload.ServiceWorkerJsMgr
import com.tencent.wemeet.components.webview.preload.WeMeetServiceWorkerClient
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object WebAccelerator {

    /**
     * 无加速
     */
    const val ACCELERATOR_MODE_NONE = 0

    /**
     * 能力阶段1：创建webview、预热webview、预创建浏览器容器、预设Cookie
     */
    const val ACCELERATOR_MODE_MAIN = 0x01

    /**
     * 能力阶段2：初始化Web环境
     */
    const val ACCELERATOR_MODE_THREADED = 0x02

    /**
     * 标准阶段：即完成所有加速工作
     */
    const val ACCELERATOR_MODE_STANDARD = 0x03

    /**
     * 标志位，需要做网页Cookie的预设值
     */
    const val SHOULD_SET_COOKIE = "_should_set_cookie_"

    /**
     * 标志位，加速模式
     */
    const val ACCELERATOR_MODE = "_accelerator_mode_"

    /**
     * Each step constant is a distinct bit that is OR-ed into mDoneSteps once its step has run;
     * nothing here clears these bits.
     */
    const val MAIN_STEP_INIT_X5_ENVIRONMENT = 0x01

    const val MAIN_STEP_CREATE_WEBVIEW = 0x02

    const val MAIN_STEP_WARN_UP_WEBVIEW = 0x04

    const val MAIN_STEP_CREATE_BROWSER_VIEW = 0x08

    const val MAIN_STEP_SET_COOKIE = 0x10

    /**
     * Completed-step bitmask that survives cancel and reschedule, so a restart with a new mode
     * skips steps already done.
     */
    private var mDoneSteps = 0x00

    /**
     * Replaced on every accepted smartSchedule call and tested bit by bit in next.
     */
    private var mAcceleratorMode = ACCELERATOR_MODE_NONE

    /**
     * Set only by switch2RealWorld and never reset in this object, so the switch is one-way.
     */
    private var mIsInRealWorld = false

    /**
     * 标记预加载webview是否已创建完成
     */
    internal var mIsPreloadWebProcess = false
        private set

    var mIsX5EnviromentInited = false

    /**
     * 预创建浏览器容器的时间，未执行预创建时为0
     */
    internal var mWebViewInitTime = 0L
        private set

    /**
     * Each call performs at most one step, so the order of the checks below is the step order.
     */
    private val mScheduler = BrowserStateMachineScheduler(object : BrowserStateMachineScheduler.StateMachine {

        override fun next(extraData: Bundle): Int {
            if (mIsInRealWorld) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "mScheduler.next:is in real world, stop the preload task.", null, "unknown_file", "unknown_method", 0)
                return -1
            }
            // The environment step needs only the THREADED bit; with mode 0x02 alone, the second
            // call finds no MAIN bit and returns -1.
            if ((mAcceleratorMode and ACCELERATOR_MODE_THREADED != 0) && (mDoneSteps and MAIN_STEP_INIT_X5_ENVIRONMENT == 0)) {
                return initWebEnvironment()
            }
            if ((mAcceleratorMode and ACCELERATOR_MODE_MAIN != 0)) {
                if ((mDoneSteps and MAIN_STEP_CREATE_WEBVIEW) == 0) {
                    return doMainStepCreateWebView()
                } else if (!mIsPreloadWebProcess) {
                    mIsPreloadWebProcess = true
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "webview init finish, ready to display", null, "unknown_file", "unknown_method", 0)
                }
                if ((mDoneSteps and MAIN_STEP_WARN_UP_WEBVIEW) == 0) {
                    return doMainStepWarnUpWebView()
                }
                if ((mDoneSteps and MAIN_STEP_CREATE_BROWSER_VIEW) == 0) {
                    return doMainStepCreateBrowserView()
                }
                // The cookie step runs only when the caller's bundle asks for it; without the
                // flag, preloading counts as complete right after the browser container step.
                if (extraData.getBoolean(SHOULD_SET_COOKIE, false) &&
                    (mDoneSteps and MAIN_STEP_SET_COOKIE == 0)) {
                    return doMainStepSetCookie(extraData)
                }
                // Every call that reaches this point overwrites the completion time, measured from
                // the start time set by smartSchedule.
                BrowserStatistics.isCompletePreloadWebProcess = true
                BrowserStatistics.sCompleteAccelerateMilliTime =
                    System.currentTimeMillis() - BrowserStatistics.mStartAccelerateMilliTime
                LoggerHolder.log(6, LogTag.DEFAULT.name, "well done, all preload task execute success!", null, "unknown_file", "unknown_method", 0)
            }
            return -1
        }
    })

    /**
     * A missing "load_url" becomes the string "null", which checkUrlValid rejects, so no cookie is
     * set but the step is still marked done.
     */
    private fun doMainStepSetCookie(extraData: Bundle): Int {
        val loadUrl = checkUrlValid(extraData["load_url"].toString())
        val beforeSetCookieTime = System.currentTimeMillis()
        loadUrl?.let { CookieUtil.setCookieByUrl(it, true) }
        BrowserStatistics.sAccelerateSetCookieMilliTime = System.currentTimeMillis() - beforeSetCookieTime
        LoggerHolder.log(6, LogTag.DEFAULT.name, "doMainStepSetCookie:pre set cookie $loadUrl, cost ${BrowserStatistics.sAccelerateSetCookieMilliTime} ms.", null, "unknown_file", "unknown_method", 0)
        mDoneSteps = mDoneSteps or MAIN_STEP_SET_COOKIE
        return 1
    }

    private fun doMainStepCreateBrowserView(): Int {
        val beforeInflaterTime = System.currentTimeMillis()
        //预创建浏览器容器
        if (WebAccelerateHelper.preloadBrowserView == null) {
            WebAccelerateHelper.preInflaterBrowserView()
            mWebViewInitTime = System.currentTimeMillis()
        }
        BrowserStatistics.sAccelerateCreateBrowserViewMilliTime = System.currentTimeMillis() - beforeInflaterTime
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "doMainStep_CreateBrowserView, cost = ${BrowserStatistics.sAccelerateCreateBrowserViewMilliTime} ms.",
            null, "unknown_file", "unknown_method", 0
        )
        mDoneSteps = mDoneSteps or MAIN_STEP_CREATE_BROWSER_VIEW
        return 1
    }

    fun registerServiceWorkerEventListener() {
        // Runs on GlobalScope, so it does not block the caller; if service 22 is unavailable it
        // returns before setting the statistics flag.
        GlobalScope.launch {
            val service = RemoteManager.getServiceClient(22) ?: return@launch
            WeMeetServiceWorkerClient.subscribeServiceWorker(service)
            // A result that is not a Boolean is logged as false, and the completion flag is set
            // either way.
            val registerResult = service.callSync(0, null) as? Boolean ?: false
            LoggerHolder.log(6, LogTag.DEFAULT.name, "register event finished, result: $registerResult", null, "unknown_file", "unknown_method", 0)
            BrowserStatistics.isCompleteRegisterPreloadEvent = true
        }
    }

    private fun doMainStepWarnUpWebView(): Int {
        // The step is marked done before the work begins, so an early return from the block below
        // still counts it as done.
        mDoneSteps = mDoneSteps or MAIN_STEP_WARN_UP_WEBVIEW
        val warnUpTime = System.currentTimeMillis()
        val featureConfig = WebAccelerateHelper.getWebViewFeatureConfigs()
        // The feature-config URL is only a default: a remote config map replaces it, even with
        // null when its key is absent.
        var preloadUrl: String? = featureConfig["common_preload_url"]
        var needPreloadServiceWorker = false
        if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            // runBlocking holds the thread that called next until the remote calls below have
            // returned.
            runBlocking {
                val service = RemoteManager.getServiceClient(22) ?: return@runBlocking
                registerServiceWorkerEventListener()
                // If call 11 does not return a Map, the block ends with needPreloadServiceWorker
                // still false, so no page is preloaded.
                val downloadServiceConfig = service.callSync(11, null) as? Map<*, *>
                    ?: return@runBlocking
                (downloadServiceConfig["cache_size"] as? Long)?.let { ReuseWebView.mMaxPoolSize = it.toInt() }
                preloadUrl = downloadServiceConfig["common_preload_url"] as? String
                needPreloadServiceWorker = downloadServiceConfig["need_common_preload_url"] as? Boolean ?: false

                val userAnalysis = RemoteManager.getServiceClient(17)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "WebAccelerator : userAnalysis $userAnalysis", null, "unknown_file", "unknown_method", 0)
                // Service 17 is consulted only as a fallback, when the remote config did not
                // already ask for a preload.
                if(!needPreloadServiceWorker && userAnalysis != null){
                    val pollPreLoading = userAnalysis.callSync(0, null) as? HashMap<*, *>
                    if(pollPreLoading != null){
                        // toBoolean is true only for "true" in any case; a missing key gives
                        // "null" and so false.
                        val isLtDaPreLoading = pollPreLoading["pre_loading"].toString().toBoolean()
                        if(isLtDaPreLoading){
                            preloadUrl = pollPreLoading["pre_load_url"].toString()
                            needPreloadServiceWorker = true
                        }
                    }
                }
            }
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "shouldPreLoadingUrl: $needPreloadServiceWorker", null, "unknown_file", "unknown_method", 0)
        if(needPreloadServiceWorker){
            // false selects the plain preload client without JavaScript settings, the JS bridge or
            // the chrome client.
            preloadWebview(false,preloadUrl)
        }
        BrowserStatistics.sAccelerateWarnUpWebViewMilliTime = System.currentTimeMillis() - warnUpTime
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "doMainStepWarnUpWebView:load $preloadUrl, cost ${BrowserStatistics.sAccelerateWarnUpWebViewMilliTime} ms.",
            null, "unknown_file", "unknown_method", 0
        )
        return 1
    }


    internal fun preloadWebview(isPreloadServiceWorker:Boolean,preloadUrl:String?): ReuseWebView? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPreloadServiceWorker: $isPreloadServiceWorker", null, "unknown_file", "unknown_method", 0)
        // Returns null, and does nothing else, when the pool yields no instance.
        return ReuseWebView.acquire(AppGlobals.application)?.also { reuseWebView ->
            with(reuseWebView) {
                if (isPreloadServiceWorker) {
                    with(settings) {
                        setJavaScriptEnabled(true)
                        setDomStorageEnabled(true)
                        setAppCachePath(FileConstants.getWebSettingsCacheDir(AppGlobals.application).absolutePath)
                        setAppCacheEnabled(true)
                        setAllowFileAccess(true)
                        //仅非正式版本允许混合内容
                        if (!VersionInfo.isReleaseVersion() && Build.VERSION.SDK_INT >= 21) {
                            setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
                        }
                    }
                    addJavascriptInterface(ServiceWorkerJsMgr(), "JSCallJavaMgr")
                    setWebChromeClient(PreloadWebviewChromeClient(reuseWebView))
                }
                setWebViewClient(PreloadWebviewClient(reuseWebView, isPreloadServiceWorker))
                checkUrlValid(preloadUrl)?.let { reuseWebView.preloadUrl(it) }
            }
        }
    }

    private fun doMainStepCreateWebView(): Int {
        val beforeCreateWebViewTime = System.currentTimeMillis()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "create webview start", null, "unknown_file", "unknown_method", 0
        )
        // One instance is acquired and passed straight back through recycle(true); if acquire
        // returns null, nothing is recycled but the step still counts as done.
        ReuseWebView.acquire(AppGlobals.application)?.recycle(true)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "create webview cost ${System.currentTimeMillis() - beforeCreateWebViewTime} ms.", null, "unknown_file", "unknown_method", 0
        )
        mDoneSteps = mDoneSteps or MAIN_STEP_CREATE_WEBVIEW
        return 1
    }

    /**
     * Only sets the environment bit and logs; calling it directly makes the scheduler skip that
     * step later.
     */
    fun initWebEnvironment(): Int {
        val beforeTime = System.currentTimeMillis()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init start", null, "unknown_file", "unknown_method", 0)
        mDoneSteps = mDoneSteps or MAIN_STEP_INIT_X5_ENVIRONMENT
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init done, cost time: ${System.currentTimeMillis() - beforeTime}", null, "unknown_file", "unknown_method", 0)
        return 1
    }


    fun smartSchedule(extraData: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "smartSchedule extraData: $extraData", null, "unknown_file", "unknown_method", 0)
        // Calls from other threads are reposted to the main looper with the same bundle, so the
        // state below is written only on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            (extraData ?: Bundle()).also { bundle ->
                if (!mIsInRealWorld) {
                    mAcceleratorMode = bundle.getInt(ACCELERATOR_MODE, ACCELERATOR_MODE_NONE)
                    mScheduler.run {
                        // Any pending run is cancelled before scheduling with the new bundle;
                        // finished steps are still skipped because of mDoneSteps.
                        cancel()
                        schedule(bundle)
                    }
                    // The start time is reset on every restart, so completion time measures only
                    // the latest schedule.
                    BrowserStatistics.mStartAccelerateMilliTime = System.currentTimeMillis()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "smartSchedule restart and new mode is $mAcceleratorMode.", null, "unknown_file", "unknown_method", 0)
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "smartSchedule say no because is in real world now.", null, "unknown_file", "unknown_method", 0)
                }
            }
        } else {
            val bundle = extraData
            Handler(Looper.getMainLooper()).post {
                smartSchedule(bundle)
            }
        }
    }

    /**
     * After this call, next returns -1 and smartSchedule only logs; a second call does nothing.
     */
    fun switch2RealWorld() {
        if (!mIsInRealWorld) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "switch 2 RealWorld and cancel state machine schedule.", null, "unknown_file", "unknown_method", 0)
            mIsInRealWorld = true
            mScheduler.cancel()
        }
    }

    private fun checkUrlValid(loadUrl: String?): String? {
        return when {
            loadUrl == null || loadUrl.isEmpty() -> null
            loadUrl.startsWith("http:") -> loadUrl.replace("http:", "https:")
            loadUrl.startsWith("https:") -> loadUrl
            else -> null
        }
    }
}
