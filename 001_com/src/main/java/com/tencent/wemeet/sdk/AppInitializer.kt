/*
 * Runs the app's process-wide lifecycle as one object. createApplicationVm builds the application
 * view model and sends it channel, SDK and startup data. start, stop, pause, resume and destroy
 * then pass lifecycle steps to that model and to PlatformExt. applicationVm is a lateinit field
 * set only in createApplicationVm, so methods that use it fail if called earlier; start and stop
 * check isInitialized first. Two lazy coroutines run the environment check and a later check
 * message. The object also copies bundled assets to disk and builds native alerts over whichever
 * activity is in front.
 */
package com.tencent.wemeet.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.net.Uri

import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager

import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationPausedEvent
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.AuthService
import com.tencent.wemeet.sdk.auth.impl.WWLoginProcessor
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.dialog.LoadingDialog
import com.tencent.wemeet.sdk.event.AuthorizedEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.MoveInMeetingActivityToFrontEvent
import com.tencent.wemeet.sdk.push.PushController
import com.tencent.wemeet.sdk.push.PushMessageReceiveHandler
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.turing.WmTuringServiceWrapper
import com.tencent.wemeet.sdk.util.AllowSplashChecker
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.PlatformExt

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.HashMap
import java.util.TimeZone

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 应用初始化器
 * 负责应用的初始化流程
 */
@SuppressLint("StaticFieldLeak")
object AppInitializer {
    // app_version
    const val APP_VERSION = "app_version"

    // set_privacy_sample_rate
    const val SET_PRIVACY_SAMPLE_RATE = "set_privacy_sample_rate"

    const val ENABLE_GLIDE = "enable_glide"


    /**
     * 初始化参数
     */
    lateinit var initParams: WeMeetInitParams

    // app参数
    lateinit var applicationVm: StatefulViewModel
    /**
     * Makes createApplicationVm return early on a second call; destroy sets it back to false so
     * the view model can be built again.
     */
    internal var mInitialized: Boolean = false
    /**
     * Backing field for isGrantedPermission, which initTuring reads.
     */
    private var mIsGrantedPermission: Boolean = false
    /**
     * While false, every ApplicationPausedEvent may try to start sendRootCheckMsgDeferred; once
     * true, paused events do nothing.
     */
    var mIsRootChecked: Boolean = false // 是否进行过root检测

    // root / 模拟器检测任务
    private val rootCheckDeferred: Deferred<Unit> = GlobalScope.async(start = CoroutineStart.LAZY) {
        // Because of LAZY, nothing runs until startCheckIsRootOrEmulator calls start().
        // GlobalScope.async with no dispatcher runs on Dispatchers.Default, so the checks stay off
        // the main thread. begin is taken before checkEnvironment, so the logged cost covers the
        // check and the flag reads.
        val begin = System.currentTimeMillis()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "check root or emulator or app start", null, "unknown_file", "unknown_method", 0)
        EnvironmentChecker.checkEnvironment()
        val isRootDevice = EnvironmentChecker.isRootDevice
        val isEmulator = EnvironmentChecker.isEmulator
        val isUsingRiskApp = EnvironmentChecker.isUsingRiskApp
        val usingAntiFraudAppNumber = EnvironmentChecker.usingAntiFraudAppNumber
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "isRoot? $isRootDevice isEmulator $isEmulator cost time ${System.currentTimeMillis() - begin}",
            null, "unknown_file", "unknown_method", 0
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "isUsingRiskApp? $isUsingRiskApp usingAntiFraudAppNumber: $usingAntiFraudAppNumber",
            null, "unknown_file", "unknown_method", 0
        )
        // rootCheckAction runs on the main dispatcher and only when a top activity exists; with no
        // activity the flags are only logged, and the last log line still runs.
        withContext(Dispatchers.Main) { AppGlobals.topActivity?.let { rootCheckAction(isRootDevice) } }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "send root and emulator event", null, "unknown_file", "unknown_method", 0
        )
    }


    /**
     * Started from onApplicationPaused. A Deferred runs at most once: after it completes, isActive
     * is false again, and later start() calls return false and do nothing.
     */
    private val sendRootCheckMsgDeferred: Deferred<Unit> = GlobalScope.async(start = CoroutineStart.LAZY) {
        withContext(Dispatchers.Main) {
            AppGlobals.topActivity?.let { sendRootCheckMsgDeferredLambda() }
        }
    }

    /**
     * Defaults to true, so initTPNS does nothing until something clears this flag.
     */
    internal var mDisablePush: Boolean = true
    internal var dialog: LoadingDialog? = LoadingDialog.newInstance()
    internal var launchDialogActivityName: String = ""

    /**
     * Property initializers run when the object is first accessed, so AppGlobals.application must
     * already be usable by then.
     */
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
    var isPushEnableForApp: Boolean = true


    /**
     * start registers this receiver for ACTION_CLOSE_SYSTEM_DIALOGS and stop unregisters it; it
     * only logs.
     */
    private val mHomeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra may be absent, in which case the log shows "null".
            val reason = intent.getStringExtra("reason")
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "reason: $reason, topActivity: ${AppGlobals.topActivity}",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }

    /**
     * Collects entries from appendStartUpInfo. getChannelAndSdkInfo copies it and then writes the
     * initParams keys over the copy, so an appended "env_id" is replaced in the sent map but kept
     * here.
     */
    private val mStartupInfo = hashMapOf<String, Any?>()
    var isGrantedPermission: Boolean
        get() = mIsGrantedPermission
        set(value) {
            mIsGrantedPermission = value
        }

    /**
     * 是否已经初始化
     */
    val isInitialized: Boolean
        get() = mInitialized

    /**
     * 拷贝路由配置文件
     * @param context 上下文
     * @param resourcesRouterDir 路由目录
     * @return 是否拷贝成功
     */
    fun copyRouter(context: Context, resourcesRouterDir: File): Boolean {
        // Returns false if any single file copy under "router" fails. Subdirectories are created
        // on the way, but resourcesRouterDir itself is not.
        return copyAssets(context.assets, "router", resourcesRouterDir.path)
    }

    /**
     * Recursive copy: an asset path that lists no children is copied as a file, and any other path
     * is handled as a directory.
     */
    private fun copyAssets(assets: AssetManager, fromDir: String, toDir: String): Boolean {
        var success = true
        // A null listing copies nothing, and the method returns true.
        assets.list(fromDir)?.forEach { fileName ->
            val from = "$fromDir/$fileName"
            // 没有子项的视为文件直接拷贝，否则按目录递归拷贝
            val copied =
                if (assets.list(from).isNullOrEmpty()) {
                    // copied holds the Boolean from FileUtil.copyQuietly for this one file.
                    val toFile = File(toDir, fileName)
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "copy: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
                    val input = assets.open(from)
                    val output = toFile.outputStream()
                    FileUtil.copyQuietly(input, output)
                } else {
                    // The subdirectory is created before recursing, so the nested File(toDir,
                    // name) outputs have a parent.
                    File("$toDir/$fileName").apply {
                        if (!exists()) mkdirs()
                    }
                    copyAssets(assets, from, "$toDir/$fileName")
                }
            LoggerHolder.log(7, LogTag.DEFAULT.name, "copy success: toFile = $from", null, "unknown_file", "unknown_method", 0)
            // One failure makes the whole result false, but the loop keeps going. For example, if
            // router/a.json copies but router/sub/b.json fails, the nested call returns false, the
            // result is false, and later entries are still copied.
            if (!copied) success = false
        }
        return success
    }

    /**
     * build alert in native
     * @param handler : `InteractiveHandler`
     * @param param: buttons... title...
     */
    fun buildAlert(handler: InteractiveHandler, param: Variant.Map): Dialog? {
        // Fallback order: foregroundActivity, then ActivityStackManager.top(), then top(true)
        // handled by that activity's own buildAlert.
        var foregroundActivity: Activity? = AppGlobals.foregroundActivity
        if (foregroundActivity == null) foregroundActivity = ActivityStackManager.top()

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "buildAlert -> ${AppGlobals.foregroundActivity} , $foregroundActivity",
            null, "unknown_file", "unknown_method", 0
        )
        if (foregroundActivity == null) {
            // as? also gives null when the activity is not a BaseActivity, so that case returns
            // null with the same log.
            val lastActivity = ActivityStackManager.top(true) as? BaseActivity
            if (lastActivity == null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "no activity alive", null, "unknown_file", "unknown_method", 0)
                return null
            }
            return lastActivity.buildAlert(handler, param)
        }
        return WmNativeDialog(foregroundActivity).makeNativeDialog(
            param,
            foregroundActivity,
            handler
        )
    }

    /**
     * 拷贝通用模块String 资源
     * @param context 上下文
     * @param path 资源目录
     */
    fun copyAppCommonStringResource(context: Context, path: String) {
        // Copies one resource file from the asset root, then every direct entry of the "strings"
        // and "colors" assets into matching folders. No recursion is done, and the copy results
        // are not returned.
        val stringsDir = File(path, "strings")
        val colorsDir = File(path, "colors")

        if (!stringsDir.exists()) stringsDir.mkdirs()
        if (!colorsDir.exists()) colorsDir.mkdirs()

        val assets = context.assets

        // copy wemeet.res
        val wemeetResFile = File(path, "wemeet.res")
        // AssetManager.open throws if this asset is missing, and then neither folder is copied.
        var from = assets.open("wemeet.res")
        var to: OutputStream = FileOutputStream(wemeetResFile)
        FileUtil.copyQuietly(from, to)

        assets.list("strings")?.forEach { fileName ->
            val toFile = File(stringsDir, fileName)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "copy: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
            from = BufferedInputStream(context.assets.open("strings/$fileName"))
            // FileOutputStream truncates an existing file, so each run overwrites earlier copies.
            to = BufferedOutputStream(FileOutputStream(toFile))
            FileUtil.copyQuietly(from, to)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "copy success: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
        }

        assets.list("colors")?.forEach { fileName ->
            val toFile = File(colorsDir, fileName)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "copy: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
            from = BufferedInputStream(context.assets.open("colors/$fileName"))
            to = BufferedOutputStream(FileOutputStream(toFile))
            FileUtil.copyQuietly(from, to)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "copy success: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
        }


    }

    /**
     * 应用暂停  APP退入后台
     */
    fun pause() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application paused", null, "unknown_file", "unknown_method", 0)
        PlatformExt.onAppPause()
    }

    /**
     * 应用恢复 APP从后台切换到前台
     */
    fun resume() {
        // Network state is requested again before onAppResume. initTPNS and applicationVm.handle
        // follow, so createApplicationVm must have run before the first resume.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "Application resumed ${WemeetSession.appCommonLoaded}",
            null, "unknown_file", "unknown_method", 0
        )
        // 重新获取网络状态
        PlatformExt.requestNetworkState()
        PlatformExt.onAppResume()

        initTPNS()
        applicationVm.handle(32)
    }

    /**
     * @param activityName 需要判断是否将会中页面移到前台的 Activity 名称
     */
    fun isNeedMoveInMeetingActivityToFront(activityName: String) {
        // The event is posted only while this object is registered on EventBus, that is, from
        // createApplicationVm until destroy.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isNeedMoveInMeetingToFront : $activityName",
            null, "unknown_file", "unknown_method", 0
        )
        // 发送事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().post(MoveInMeetingActivityToFrontEvent(activityName))
        }
    }

    /**
     * 应用启动
     */
    fun start() {
        // The receiver is registered before the isInitialized check, so it is active even before
        // the view model exists; stop unregisters it the same way.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application start", null, "unknown_file", "unknown_method", 0)
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        AppGlobals.application.registerReceiver(mHomeReceiver, homeFilter)
        if (!isInitialized) return
        applicationVm.handle(37)
        // The second handle call is sent only when AllowSplashChecker allows the splash.
        if (AllowSplashChecker.allowShowSplash()) {
            applicationVm.handle(41)
        }

        // 通知当前的通知设置状态
        val isNotificationEnabled =
            NotificationManagerCompat.from(AppGlobals.application).areNotificationsEnabled()
        // Notification permission is read on every start, so a change made in system settings
        // while the app was away reaches the view model at the next start.
        applicationVm.handle(49, Variant.ofMap("enable" to isNotificationEnabled))
    }

    /**
     * 应用停止
     */
    fun stop() {
        // unregisterReceiver throws for a receiver that is not registered, so stop must follow a
        // start.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application stop", null, "unknown_file", "unknown_method", 0)
        AppGlobals.application.unregisterReceiver(mHomeReceiver)
        if (!isInitialized) return
        applicationVm.handle(38)
    }

    /**
     * 应用销毁
     */
    fun destroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Application destroy", null, "unknown_file", "unknown_method", 0)
        // flag更新, 保证可以多次触发 createApplicationVm()
        mInitialized = false
        // Runs before EventBus unregistering, while this object can still receive events.
        applicationVm.handle(2)

        EventBus.getDefault().unregister(this)

        // Cancelling a completed Deferred has no effect, and a cancelled one cannot be started
        // again, so after destroy the environment check does not run a second time.
        rootCheckDeferred.cancel()
        sendRootCheckMsgDeferred.cancel()
    }

    /**
     * 处理授权事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAuthorizedEvent(event: AuthorizedEvent) {
        // sticky = true means an AuthorizedEvent posted as sticky before createApplicationVm
        // registers this object is still delivered on registration. For example, appId 1 and
        // appUid "abc" give "1_abc".
        val userId = "${event.appId}_${event.appUid}"
        LoggerHolder.log(6, LogTag.DEFAULT.name, "userId = $userId", null, "unknown_file", "unknown_method", 0)
        AppGlobals.application.apply {
            // apply() writes the preference asynchronously, without blocking the main thread this
            // handler runs on.
            appSettings.edit().putString("user_id", userId).apply()
            // 设置崩溃上报用户账号
            RdmSDK.setCrashReportId(this, event.appId, event.appUid)
        }
    }

    /**
     * 处理应用暂停事件
     */
    @Subscribe
    fun onApplicationPaused(event: ApplicationPausedEvent) {
        // 在 onPaused 后发送 RootCheck 消息
        if (!mIsRootChecked && !sendRootCheckMsgDeferred.isActive) {
            // Default thread mode, so this runs on the thread that posted the event.
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "receive onApplicationPaused,"
                        + " activity: ${event.activity} onPaused",
                null, "unknown_file", "unknown_method", 0
            )
            sendRootCheckMsgDeferred.start()
        }
    }

    /**
     * 开启检测是否是root 或者 模拟器
     */
    fun startCheckIsRootOrEmulator() {
        // 开启协程检测
        if (!rootCheckDeferred.isActive) rootCheckDeferred.start()
    }

    /**
     * Does not initialize anything itself; it returns true only when permission is granted and
     * WmTuringServiceWrapper reports initialized.
     */
    fun initTuring(): Boolean {
        if (isGrantedPermission && WmTuringServiceWrapper.initialized) return true
        return false
    }

    internal fun reportTuringTickets() {
        // Each call creates a new MainScope, so the report runs on the main thread.
        MainScope().launch {
            // The fully qualified name reaches the top-level function; an unqualified call would
            // resolve to this member and call itself.
            com.tencent.wemeet.sdk.reportTuringTickets()
        }
    }

    /**
     * 获取渠道和SDK信息
     */
    private fun getChannelAndSdkInfo(): Variant.Map {
        // The copy is made under the lock, so later appends do not change this map and the lock is
        // not held while it is filled and converted.
        val info = synchronized(mStartupInfo) { HashMap<String, Any?>(mStartupInfo) }
        with(initParams) {
            info["app_channel"] = appChannel
            info["sdk_id"] = sdkId
            info["sdk_secret"] = sdkSecret
            info["sdk_token"] = sdkToken
            info["env_id"] = envId
            info["env_name"] = envName
            info["env_domain"] = envDomain
            info["env_debug_mode"] = envDebugMode
        }
        return Variant.ofMap(info)
    }

    /**
     * 添加启动信息
     */
    fun appendStartUpInfo(params: Map<String, Any?>) {
        // Locked because startup info may be appended from more than one thread; the copy in
        // getChannelAndSdkInfo takes the same lock.
        synchronized(mStartupInfo) { mStartupInfo.putAll(params) }
    }

    /**
     * 为Activity创建ApplicationVM
     */
    fun createApplicationVm() {
        // Initialization order: session and runtime monitor first, then EventBus registration,
        // then the native asset manager, and only then the view model and its startup message.
        if (mInitialized) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "already initialized", null, "unknown_file", "unknown_method", 0)
            return
        }

        WemeetSession.initSession()
        RuntimeMonitor.init()

        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice.
        EventBus.getDefault().run { if (!isRegistered(this@AppInitializer)) register(this@AppInitializer) }

        val application = AppGlobals.application
        val assets = application.assets
        PlatformExt.setNativeAssetManager(assets)

        // 通知UI启动
        LoggerHolder.log(7, LogTag.DEFAULT.name, "call view model startup", null, "unknown_file", "unknown_method", 0)
        // The only place applicationVm is assigned; every later handle call depends on it.
        applicationVm = StatefulViewModel.createApplicationViewModel(ApplicationVmBinder(application))

        // 准备通知消息
        val info = getChannelAndSdkInfo().apply {
            // 传入tinker信息
            set("is_tinker_loaded", HotPatch.isTinkerLoaded(AppGlobals.application))
        }
        // The startup map holds the appended startup info, the initParams values and the hot-patch
        // flag.
        applicationVm.handle(1, info)
    }

    private fun handleActionUniversalLinks(urlStr: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "urlStr: $urlStr", null, "unknown_file", "unknown_method", 0)
        // An empty URL logs a null message and stops.
        if (urlStr.isEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            return
        }

        if (urlStr.startsWith("http")) {
            val uri = Uri.parse(urlStr)
            if (uri != null) {
                if (uri.scheme == "http" || uri.scheme == "https") {
                    // 新链接
                    val activity: Activity? = AppGlobals.foregroundActivity
                    // The link opens only when a foreground activity exists; otherwise it is
                    // dropped.
                    activity?.let { GestureUIWebViewActivity.openUrl(it, urlStr) }
                }
            }
        } else {
            ModuleBase.processExternalLink(urlStr)
        }
    }

    internal fun timezoneInit() {

        val tz = TimeZone.getDefault()
        // false asks for the standard-time name even during daylight time; tzname is only logged.
        val tzname = tz.getDisplayName(false, TimeZone.LONG)
        val tznameshort = tz.getDisplayName(false, TimeZone.SHORT)

        var tzID = tznameshort
        // The short name is formatted through the wm_big_brackets string resource before it is
        // sent.
        tzID = AppGlobals.application.getString(R.string.wm_big_brackets, tzID)
        val tzIDName = tz.id
        // rawOffset is in milliseconds and leaves out daylight saving: 28,800,000 gives "480" and
        // -18,000,000 gives "-300".
        val tzOffset = (tz.rawOffset / (60 * 1000)).toString()
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "setTimezone " + tzname + " | " + tzID + " | " + tzIDName + " | " + tzOffset,
            null, "unknown_file", "unknown_method", 0
        )
        applicationVm.handle(
            43, Variant.ofMap(
                "time_zone" to tzID, "time_zone_id" to tzIDName, "time_zone_offset" to tzOffset
            )
        )
    }

    private fun registerSessionKeyUpdateCallback() {
        // A hard cast: it throws if the "WW" login method is not a WWLoginProcessor.
        val wwlogin =
            AuthService.getLoginMethod("WW") as WWLoginProcessor
        wwlogin.setSessionKeyUpdateCallback(SessionKeyUpdateCallback())

    }

    fun initTPNS() {
        // resume calls this on every switch to the foreground, so once mDisablePush is false,
        // pushImpl.init runs each time.
        if (!mDisablePush) {
            PushController.pushImpl
                .init(AppGlobals.application, PushMessageReceiveHandler)
        }
    }

}
