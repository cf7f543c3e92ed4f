/*
 * Sets up each Android process for the meeting SDK and exposes the SDK's public service API.
 * `initOnApplicationCreate` must run from `Application.onCreate`. It sets up global context,
 * locale and the default EventBus, attaches the application, and may then stop until privacy
 * consent is recorded. Otherwise it branches on the process type. Every `CommonService` method is
 * forwarded to a proxy fetched from `ServiceFactory` by integer id, as are the account,
 * pre-meeting and in-meeting getters; a lookup that does not yield the expected interface throws
 * `IllegalStateException`.
 */
package com.tencent.wemeet.tmsdk

import android.app.Application
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.app.qapm.QAPMController
import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.crashreport.util.CrashReportUtil
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.base.ActivityStackLifecycle
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.launch.LaunchManager
import com.tencent.wemeet.sdk.launch.WebLaunchManager
import com.tencent.wemeet.sdk.meeting.inmeeting.ChooseCountryActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.HandsupListActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundService
import com.tencent.wemeet.sdk.meeting.inmeeting.PSTNSearchContactsActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.ReportViolationActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview.ImagePreviewActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity
import com.tencent.wemeet.sdk.module.ModuleServiceProvider
import com.tencent.wemeet.sdk.os.isSDKMainProcess
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.os.isWemeetProcess
import com.tencent.wemeet.sdk.rdm.RdmSDK
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.api.AccountService
import com.tencent.wemeet.tmsdk.api.CommonService
import com.tencent.wemeet.tmsdk.api.InMeetingService
import com.tencent.wemeet.tmsdk.api.PreMeetingService
import com.tencent.wemeet.tmsdk.callback.IApplicationLifeCycle
import com.tencent.wemeet.tmsdk.callback.SDKCallback
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig
import com.tencent.wemeet.tmsdk.impl.ApplicationLifeCycleManager
import com.tencent.wemeet.tmsdk.impl.ServiceFactory
import com.tencent.wemeet.tmsdk.util.TMState
import com.tencent.wemeet.tmsdk.util.grantSDKPrivacyAgreement
import com.tencent.wemeet.tmsdk.util.isSDKPrivacyAgreementGranted
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import org.greenrobot.eventbus.EventBus

/**
 * Singleton that implements `CommonService` purely by delegation: it holds no SDK state of its
 * own, so each call reaches whatever proxy `ServiceFactory` returns at that moment.
 */
object TMSDK : CommonService {
    @JvmStatic
    @JvmOverloads
    fun initOnApplicationCreate(application: Application, isPrivacyNeedGrant: Boolean = false) {
        // 先初始化当前进程的上下文
        AppGlobals.init(application)
        LocaleManager.initLocale(application)
        // 关闭模块服务的调试模式
        ModuleServiceProvider.debug = { false }
        // 安装默认EventBus，已存在时只记录错误
        try {
            // `throwSubscriberException(true)` makes exceptions thrown by subscribers propagate
            // instead of being logged. `installDefaultEventBus` throws `EventBusException`, a
            // `RuntimeException`, if `EventBus.getDefault()` was already created; that is why this
            // is caught.
            EventBus.builder().throwSubscriberException(true).installDefaultEventBus()
        } catch (e: RuntimeException) {
            SDKLogUtils.logError { "Default instance already exists.It may be only set once before it's used the first time to ensure consistent behavior." }
        }
        // 设置SDK主进程Application对象
        ApplicationLifeCycleManager.instance?.attachMainApplication(application)
        // The flag is stored before the early return below, so it is set even while consent is
        // still pending.
        TMState.checkGrant = isPrivacyNeedGrant
        // When consent is required and not yet recorded, none of the process-specific setup below
        // runs. `notifyPrivacyGranted` later only records consent and preloads; it does not repeat
        // these steps.
        if (isPrivacyNeedGrant && !application.isSDKPrivacyAgreementGranted()) {
            // 等待app同意隐私协议
            return
        }
        // This check stands apart from the if/else chain that follows, so one process can run both
        // this block and one of the branches below.
        if (application.isWemeetProcess()) {
            ActivityStackLifecycle.init(application)
            initModuleBase()
            CrashReportUtil.initCrashReport(application)
            WeMeetTbs.init()
        }
        // Exactly one branch runs: SDK main process, web process, or any other process, which
        // falls through to the preload.
        if (application.isSDKMainProcess()) {
            LaunchManager.initMainProcessOnAppCreate()
            ProcessLifecycleOwner.init(application)
            // 打印渠道信息
            LoggerHolder.log(6, LogTag.DEFAULT.name, "app channel = ${AppChannelInfo.channel}", null, "unknown_file", "unknown_method", 0)
            // 初始化Application相关的生命周期
            ApplicationLifeCycleManager.instance?.initChildProcessLifeCycleManager(application)
        } else if (application.isWebProcess()) {
            WebLaunchManager.initWebProcess()
        } else {
            // 尚未初始化时进行预加载
            if (!commonService.isInitialized() && !commonService.isInitializing()) {
                preLoadTMSDK()
            }
        }
    }

    @JvmStatic
    fun notifyPrivacyGranted(context: Context) {
        // Records consent first, so a later `initOnApplicationCreate` with `isPrivacyNeedGrant`
        // true passes the gate in this process.
        context.grantSDKPrivacyAgreement()
        // 尚未初始化时进行预加载
        if (!commonService.isInitialized() && !commonService.isInitializing()) {
            preLoadTMSDK()
        }
    }

    /**
     * Puts concrete activity classes, companion controllers and callbacks into `ModuleBase`'s
     * shared fields. This lets code that reads `ModuleBase` reach them without referencing these
     * classes. Runs only in processes where `isWemeetProcess()` is true.
     */
    private fun initModuleBase() {
        ModuleBase.appLogoRes = R.mipmap.ic_logo
        ModuleBase.appName = R.string.wm_wemeet_app_name
        // The lambda reads `AppInitializer.applicationVm` each time it is called, not now, so it
        // sees the value current at that moment.
        ModuleBase.appVm = { AppInitializer.applicationVm }
        ModuleBase.inMeetingForegroundServiceCtrl = InMeetingForegroundService.Companion
        ModuleBase.inviteUserController = InviteUserActivity.Companion
        ModuleBase.inMeetingActivityClass = InMeetingActivity::class.java
        // Each builder returns a new explicit `Intent` for the given context on every call; it
        // only builds the `Intent` and starts nothing.
        ModuleBase.versionCheckIntentBuilder = { context: Context ->
            Intent(context, HomeActivity::class.java)
        }
        ModuleBase.imagePreviewIntentBuilder = { context: Context ->
            Intent(context, ImagePreviewActivity::class.java)
        }
        ModuleBase.pSTNSearchContactsIntentBuilder = { context: Context ->
            Intent(
                context,
                PSTNSearchContactsActivity::class.java
            )
        }
        ModuleBase.chooseCountryIntentBuilder = { context: Context ->
            Intent(
                context,
                ChooseCountryActivity::class.java
            )
        }
        ModuleBase.reportViolationIntentBuilder = { context: Context ->
            Intent(
                context,
                ReportViolationActivity::class.java
            )
        }
        ModuleBase.handsupListIntentBuilder = { context: Context ->
            Intent(
                context,
                HandsupListActivity::class.java
            )
        }
        ModuleBase.meetingSubjectDetailIntentBuilder = { context: Context ->
            Intent(
                context,
                MeetingSubjectDetailActivity::class.java
            )
        }
        ModuleBase.docsListWebIntentBuilder = { context: Context ->
            Intent(
                context,
                DocsListWebViewActivity::class.java
            )
        }
        // Hands the context to `QAPMController` when invoked; this method only stores the lambda.
        ModuleBase.audioManagerLeakFixProvider = { context: Context ->
            QAPMController.fixAudioManagerLeak(
                context
            )
        }
        // Forwards each key/value pair unchanged, together with the context, to `RdmSDK`.
        ModuleBase.appendCrashReportData = { app: Context, key: String, value: String ->
            RdmSDK.appendReportData(
                app,
                key,
                value
            )
        }
    }

    /**
     * Completion and errors are reported through `callback` by the proxy. This object adds no
     * checks before delegating.
     */
    override fun initialize(initParam: InitParams, callback: SDKCallback) {
        commonService.initialize(initParam, callback)
    }

    override fun uninitialize() {
        commonService.uninitialize()
    }

    override fun setMeetingNotificationConfig(notificationConfig: NotificationConfig) {
        commonService.setMeetingNotificationConfig(notificationConfig)
    }

    override fun getSDKVersion(): String {
        return commonService.getSDKVersion()
    }

    override fun isInitialized(): Boolean {
        return commonService.isInitialized()
    }

    override fun isInitializing(): Boolean {
        return commonService.isInitializing()
    }

    /**
     * The `Int` result comes from the proxy unchanged; this object gives it no meaning.
     */
    override fun refreshSDKToken(newSdkToken: String): Int {
        return commonService.refreshSDKToken(newSdkToken)
    }

    override fun getCurrentSDKToken(): String {
        return commonService.getCurrentSDKToken()
    }

    override fun showLogs() {
        commonService.showLogs()
    }

    override fun setListener(callback: IApplicationLifeCycle?) {
        commonService.setListener(callback)
    }

    /**
     * Called both externally and from the guarded paths in `initOnApplicationCreate` and
     * `notifyPrivacyGranted`.
     */
    override fun preLoadTMSDK() {
        commonService.preLoadTMSDK()
    }

    override fun removeListener() {
        commonService.removeListener()
    }

    override fun handleSchema(schema_url: String) {
        commonService.handleSchema(schema_url)
    }

    override fun setProxyInfo(proxyInfo: String) {
        commonService.setProxyInfo(proxyInfo)
    }

    @JvmStatic
    fun getAccountService(): AccountService {
        // `!is` also rejects null, so a missing service ends in the same `IllegalStateException`
        // as a service of the wrong type.
        val proxy = ServiceFactory.getService(2)
        if (proxy !is AccountService) {
            throw IllegalStateException("Get AccountService Error!")
        }
        return proxy
    }

    @JvmStatic
    fun getPreMeetingService(): PreMeetingService {
        // Same lookup-and-check pattern as `getAccountService`, with id 3 and `PreMeetingService`.
        val proxy = ServiceFactory.getService(3)
        if (proxy !is PreMeetingService) {
            throw IllegalStateException("Get PreMeetingService Error!")
        }
        return proxy
    }

    @JvmStatic
    fun getInMeetingService(): InMeetingService {
        // Same lookup-and-check pattern, with id 4 and `InMeetingService`.
        val proxy = ServiceFactory.getService(4)
        if (proxy !is InMeetingService) {
            throw IllegalStateException("Get InMeetingService Error!")
        }
        return proxy
    }

    internal val commonService: CommonService
        @JvmStatic get() {
            val proxy = ServiceFactory.getService(1)
            if (proxy !is CommonService) {
                throw IllegalStateException("Get CommonService Error!")
            }
            return proxy
        }
}
