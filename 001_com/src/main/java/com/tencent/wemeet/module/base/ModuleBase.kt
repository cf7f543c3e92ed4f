/*
 * Holds process-wide setup that the host app must fill in before use: resource ids, intent
 * builders, controllers and the supplier of the app view model. Reading a lateinit property before
 * it is assigned, or a resource id still at 0, throws, so setup must come before any caller. The
 * link, start-time and install methods each send a numbered command, with a Variant map of
 * arguments where one is built, to the view model returned by appVm. observePermission connects
 * the shared permissionObserver to the platform's mic and camera availability callbacks.
 */
package com.tencent.wemeet.module.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.core.app.ActivityCompat

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingForegroundServiceController
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserController
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.PermissionListener
import com.tencent.wemeet.sdk.util.PermissionObserver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.PlatformExt

/**
 * Platform 模块基础数据。
 *
 */
object ModuleBase {

    /**
     * Reading this id while it is still 0 throws IllegalStateException through error(), so it must
     * be set to a nonzero resource id first.
     */
    var appName: Int = 0
        get() {
            if (field == 0) error("Res app name not setup")
            return field
        }
        set(value) {
            field = value
        }

    var appLogoRes: Int = 0
        get() {
            if (field == 0) error("Res app logo not setup")
            return field
        }
        set(value) {
            field = value
        }

    var qapmProxy: QAPMProxy? = null

    /**
     * This supplier is called again on every forwarding call below rather than cached, so each
     * call uses whatever view model it returns at that moment.
     */
    lateinit var appVm: () -> StatefulViewModel

    lateinit var chooseCountryIntentBuilder: (Context) -> Intent

    lateinit var pSTNSearchContactsIntentBuilder: (Context) -> Intent

    /**
     * 举报违规页面的实现。
     */
    lateinit var reportViolationIntentBuilder: (Context) -> Intent

    lateinit var inviteUserController: InviteUserController

    /**
     * 文档 Activity 的实现。
     */
    lateinit var docsListWebIntentBuilder: (Context) -> Intent

    /**
     * 图片放大预览Activity
     */
    lateinit var imagePreviewIntentBuilder: (Context) -> Intent

    /**
     * 更新提示页面实现
     */
    lateinit var versionCheckIntentBuilder: (Context) -> Intent

    /**
     * 注入附加信息到崩溃日志中
     */
    lateinit var appendCrashReportData: (context: Context, key: String, value: String) -> Unit

    /**
     * 会议详情页面
     */
    lateinit var meetingSubjectDetailIntentBuilder: (context: Context) -> Intent

    /**
     * 是谁举手了
     */
    lateinit var handsupListIntentBuilder: (context: Context) -> Intent

    /**
     * 会中 Activity.
     */
    lateinit var inMeetingActivityClass: Class<out Activity>

    /**
     * 修复 AudioManager 持有 Activity 内存泄漏的 Provider.
     */
    lateinit var audioManagerLeakFixProvider: (context: Context) -> Unit

    lateinit var inMeetingForegroundServiceCtrl: InMeetingForegroundServiceController

    /**
     * Built with only the microphone and camera permissions, which are exactly the two cases
     * observePermission forwards.
     */
    val permissionObserver = PermissionObserver(
        arrayOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        )
    )

    /**
     * Enables the observer for the application, then registers a listener that passes each mic or
     * camera grant change to PlatformExt; any other permission string falls through the when with
     * no action.
     */
    fun observePermission(application: Application) {
        permissionObserver.setEnabled(application, true)
        permissionObserver.addPermissionListener(object : PermissionListener {
            override fun onPermissionStateChanged(permission: String, granted: Boolean) {
                when (permission) {
                    Manifest.permission.RECORD_AUDIO -> {
                        PlatformExt.onMicAvailableStateChangeChanged(granted)
                    }
                    Manifest.permission.CAMERA -> {
                        PlatformExt.onCameraAvailableStateChanged(granted)
                    }
                }
            }
        })
    }

    interface QAPMProxy {
        fun beginDropFrameScene(name: String)
        fun endDropFrameScene(name: String)
    }

    val pushParams: MutableMap<String, String> = mutableMapOf()

    fun processExternalAppLink(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        // The URL is passed unchanged with encode set to false, then sent to the view model as
        // command 59.
        val args = Variant.ofMap(
            "universal_links" to url,
            "encode" to false
        )
        appVm().handle(59, args)
    }

    fun processExternalLink(scheme: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        val args = Variant.ofMap("scheme_url" to scheme)
        appVm().handle(6, args)
    }

    private var mHasAddLog = false


    /**
     * Only the first call sends its scene type: addStartTimeForLog(1) is sent, while a later
     * addStartTimeForLog(2) is dropped because mHasAddLog stays true.
     */
    fun addStartTimeForLog(sceneType: Int) {
        if (!mHasAddLog) {
            mHasAddLog = true
            val args = Variant.ofMap(
                "scene_type" to sceneType
            )
            appVm().handle(51, args)
        }
    }

    /**
     * After a successful install, finishes the foreground activity's affinity and sends command 9;
     * if no activity is in the foreground, nothing more happens. A failed install only records a
     * sticky statistic carrying the path.
     */
    fun installApkAndFinishAllActivities(apkPath: String) {
        if (AppUtil.installApk(apkPath)) {
            AppGlobals.foregroundActivity?.let {
                ActivityCompat.finishAffinity(it)
                appVm().handle(9)
            }
        } else {
            Statistics.statSticky("install_apk_failure", mapOf("apkPath" to apkPath))
        }
    }
}
