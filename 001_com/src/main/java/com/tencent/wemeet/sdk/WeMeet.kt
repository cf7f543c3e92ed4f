/*
 * Holds the SDK's single entry point: `init` stores the application and params, sets up globals
 * and main looper logging, registers with EventBus and, in the main process only, records the hot
 * start time. Activity and process lifecycle observers are attached only after the sticky
 * `AppCommonLoadedEvent` arrives. From then on, each activity resume starts the shake detector and
 * may report a hot start, and each pause stops the detector. Parsed external link events are
 * handled in two steps: their `back_path` is either applied or cleared. The event is then routed
 * to activity navigation or global navigation, depending on whether the router mapping has a
 * target for its `scheme_url`.
 */
package com.tencent.wemeet.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.event.ExternalLinkSchemeParseSuccessfulEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity.Companion.FromWhere
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.modules.AppModuleConfig
import com.tencent.wemeet.sdk.modules.AppRouterMapping
import com.tencent.wemeet.sdk.modules.navigate
import com.tencent.wemeet.sdk.modules.navigateGlobally
import com.tencent.wemeet.sdk.os.LooperMessageLogging
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.strictmode.StrictModeHelper
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.ShakeDetector
import com.tencent.wemeet.sdk.util.log.loge
import com.tencent.wemeet.sdk.util.log.logi
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * WeMeet SDK 暴露的 API 及其内部初始化流程
 */
object WeMeet : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private const val TAG = "WeMeet"

    /**
     * Sent as the `type` property of the `start_up` statistic that `reportHotStartUp` records.
     */
    private const val HOT_START_UP_TYPE = "1"

    @Synchronized
    fun init(application: Application, params: WeMeetInitParams) {
        logi { "application = $application" }
        check(!this::mApplication.isInitialized) // 不允许进行多次的 SDK init

        // Must be assigned before the private `init()` runs, because that method reads
        // `mApplication` right away.
        mApplication = application

        AppInitializer.initParams = params

        init()
    }

    private fun init() {
        StrictModeHelper.enableStrictMode(false)
        logi { null }

        AppGlobals.init(mApplication)

        // Both subscribers are sticky, so an `AppCommonLoadedEvent` or link event posted before
        // this registration is still delivered once registration happens.
        EventBus.getDefault().register(this)
        Looper.getMainLooper().setMessageLogging(LooperMessageLogging)

        // Stores the reference time that `reportHotStartUp` later compares against when deciding
        // whether the date changed.
        if (mApplication.isWemeetMainProcess()) {
            CalendarUtil.updateHotStartUpTime()
        }
    }

    /**
     * Lifecycle callbacks, and with them the shake detector and hot start reporting, are attached
     * only here, after app common has loaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        logi { event.toString() }

        ModuleBase.observePermission(mApplication)
        mApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.lifecycle.addObserver(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onExternalLinkSchemeParseSuccessfulEvent(event: ExternalLinkSchemeParseSuccessfulEvent) {
        logi { "event = ${event.value}" }
        // A link event without `scheme_url` is dropped and nothing is navigated.
        if (!event.value.has("scheme_url")) {
            loge { "Has not scheme_url" }
            return
        }

        // When `back_path` applies, the fields returned by `handleBackPath` overwrite those in the
        // event. Otherwise `back_path` is blanked so later navigation ignores it.
        if (needSchemeBackPath(event.value.copy())) {
            for (entry in handleBackPath(event.value).iterator()) {
                event.value.set(entry.key, entry.value)
            }
        } else {
            event.value.set("back_path", "")
        }

        // Routing depends on `hasTarget`. A mapped route goes through `navigate`, which builds a
        // Bundle; anything else goes through `navigateGlobally`, which builds a `Variant.Map`.
        if (hasTarget(event.value.getString("scheme_url"))) {
            navigate(event.value)
        } else {
            navigateGlobally(event.value)
        }
        logi { "event result = ${event.value}" }
    }

    /**
     * 判断外部 Scheme 携带的 back_path 字段是否需要生效：
     * 1. back_path 为空时，不生效
     * 2. back_path 指向 profile 页面且栈顶不是 HomeActivity 时，不生效
     * 3. 其余情况 back_path 生效
     *
     * @param params 外部链接解析得到的参数
     *
     * @return true 如果 back_path 需要生效，否则返回 false
     */
    private fun needSchemeBackPath(params: Variant.Map): Boolean {
        if (!params.has("back_path") || TextUtils.isEmpty(params.getString("back_path"))) {
            logi { "invalid back_path" }
            return false
        }

        // 当传递的 back_path 需要跳转到 profile 页面时，
        // 若当前 topActivity 页面不是 HomeActivity，则 back_path 不生效
        val backPath = params.getString("back_path")
        // A null top activity also counts as "not `HomeActivity`", so in that case the profile
        // `back_path` is rejected as well.
        if (backPath.startsWith("wemeet://page/profile") && ActivityStackManager.top() !is HomeActivity) {
            logi { " back_path , top Activity=${ActivityStackManager.top()?.localClassName}" }
            return false
        }

        return true
    }

    /**
     * 修改 back_path 相关字段
     */
    private fun handleBackPath(params: Variant.Map): Variant.Map {
        val backPath = params.getString("back_path")
        // A profile `back_path` is opened right away and then cleared, while `url` is kept.
        return if (backPath.startsWith("wemeet://page/profile")) {
            val context = AppGlobals.foregroundActivity ?: mApplication
            context.navigate(backPath)

            Variant.ofMap(
                "destination_path" to "",
                "url" to params.getString("url"),
                "back_path" to ""
            )
        } else {
            // For any other `back_path`, the roles swap. For example, `url` "A" with `back_path`
            // "B" becomes `url` "B" and `destination_path` "A", so B opens first.
            Variant.ofMap(
                "destination_path" to params.getString("url"),
                "url" to backPath,
                "back_path" to ""
            )
        }
    }

    /**
     * The external link page receives all params as a Bundle. Every other route receives the whole
     * map as `meetingItem`, plus optional SSO and lawful-check strings and the external link
     * origin.
     */
    private fun navigate(params: Variant.Map) {
        logi { null }

        val context = AppGlobals.foregroundActivity ?: mApplication
        if (params.has("scheme_url") && "wemeet://page/external_link" == params.getString("scheme_url")) {
            context.navigate(params.getString("scheme_url"), params.toBundle())
            return
        }

        val bundle = Bundle()
        bundle.putVariant("meetingItem", params.variant)
        if (params.has("sso_auth_code")) {
            bundle.putString("sso_auth_code", params.getString("sso_auth_code"))
        }
        if (params.has("need_check_lawful")) {
            bundle.putString("need_check_lawful", params.getString("need_check_lawful"))
        }
        bundle.putString("fromWhere", FromWhere.EXTERNAL_LINK.type)

        // 0 means no extra Intent flags.
        var addFlags: Int? = 0
        if (params.getString("scheme_url") == "wemeet://auth/sso") {
            val routerTarget = AppRouterMapping.getRouterTarget("wemeet://auth/sso")
            if (routerTarget != null) {
                // The cast throws a `ClassCastException` if the SSO route maps to a target that is
                // not a `RouterActivityTarget`.
                val routerActivity = (routerTarget as RouterActivityTarget).activity

                // 如果目标 Activity 已经存在于栈中，则直接将目标 Activity 推到栈顶
                val activityItem = ActivityStackManager.get(routerActivity)
                if (activityItem != null) {
                    // Reuses the existing instance by clearing the activities above it, instead of
                    // stacking a second copy.
                    addFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
        }

        context.navigate(params.getString("scheme_url"), bundle, addFlags ?: 0)
    }

    /**
     * Mirrors `navigate`, but passes a `Variant.Map` instead of a Bundle. It carries no
     * `need_check_lawful` and sets no flags.
     */
    private fun navigateGlobally(params: Variant.Map) {
        logi { null }

        val context = AppGlobals.foregroundActivity ?: mApplication
        if (params.has("scheme_url") && "wemeet://page/external_link" == params.getString("scheme_url")) {
            context.navigateGlobally(params.getString("scheme_url"), params)
            return
        }

        val fragArgs = Variant.ofMap()
        fragArgs.set("meetingItem", params.variant)
        if (params.has("sso_auth_code")) {
            fragArgs.set("sso_auth_code", params.getString("sso_auth_code"))
        }
        fragArgs.set("fromWhere", FromWhere.EXTERNAL_LINK.type)

        context.navigateGlobally(params.getString("scheme_url"), fragArgs)
    }

    private fun hasTarget(path: String): Boolean {
        val uri = Uri.parse(path)
        val key = "${uri.scheme ?: ""}://${uri.host ?: ""}${uri.path ?: ""}"
        return AppModuleConfig.routerMapping.getRouterTarget(key) != null
    }

    // region ActivityLifecycleCallbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logi { "onActivityCreated: $activity" }
    }

    override fun onActivityStarted(activity: Activity) {
        logi { "onActivityStarted: activity , $activity" }
    }

    override fun onActivityResumed(activity: Activity) {
        logi { "onActivityResumed $activity" }
        // Listening starts on each resume and stops in `onActivityPaused`, so shakes are detected
        // only while an activity is resumed.
        mShakeDetector.start(mApplication.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        reportHotStartUp()
    }

    private fun reportHotStartUp(){
        // Reports at most once until `CalendarUtil` reports another date change, because the
        // stored time is refreshed right after the report.
        if (CalendarUtil.hasDateChanged()) {
            val pros = LinkedHashMap<String, String>()
            pros["type"] = HOT_START_UP_TYPE
            Statistics.stat("start_up", pros)
            CalendarUtil.updateHotStartUpTime()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        logi { "onActivityPaused: $activity" }
        mShakeDetector.stop()
    }

    override fun onActivityStopped(activity: Activity) {
        logi { "onActivityStopped: activity , $activity" }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {}
    // endregion

    // region ProcessLifecycleObserver
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onApplicationLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        logi { "owner = $owner, event = $event" }
    }
    // endregion

    private val mShakeDetector = ShakeDetector(object : ShakeDetector.ShakeListener {
        override fun onShake() {
            super.onShake()
            logi { "PACKAGE_TYPE=publish_release" }
            // A shake opens the debug page only when debug tools are enabled, and it navigates
            // from the application context.
            if (VersionInfo.isDebugToolsEnabled()) {
                val url = "wemeet://page/debug"
                logi { url }
                mApplication.navigate(url)
            }
        }
    })

    /**
     * Set once, in `init`. Reading it earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mApplication: Application
}
