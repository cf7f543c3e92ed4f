/*
 * Forwards every crash-report and hot-patch call through the RdmSDKImpl interface to one delegate
 * fixed when the object is created. The delegate held here is NoImpl, so init only writes a log
 * line and the other calls do nothing. DefaultImpl carries the working path: init sets up
 * SdkCrashReport and a process-wide uncaught exception handler, and the hot-patch methods act only
 * when HotPatch.enabled is set.
 */
package com.tencent.wemeet.sdk.rdm

import android.app.Application
import android.content.Context
import com.tencent.feedback.eup.CrashReport
import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.app.rdm.HotPatchUncaughtExceptionHandler
import com.tencent.wemeet.sdk.SdkCrashReport
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.module.LibLoader
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 崩溃上报、热修服务
 */
object RdmSDK : RdmSDKImpl {
    /**
     * Each override below passes its arguments to this delegate unchanged, so swapping the
     * instance here changes the behaviour of every RdmSDK call at once.
     */
    private val rdmSDKImpl: RdmSDKImpl = NoImpl()

    const val TAG_FOR_NO_DEVICE_ID_VISITOR = 100

    override fun init(channelName: String, application: Application) {
        rdmSDKImpl.init(channelName, application)
    }

    override fun setDeviceId(context: Context, deviceId: String) {
        rdmSDKImpl.setDeviceId(context, deviceId)
    }

    override fun initHotfixIfNeeded(app: Application, hotPatchRestartActivityAllowlist: Set<Class<out BaseActivity>>) {
        rdmSDKImpl.initHotfixIfNeeded(app, hotPatchRestartActivityAllowlist)
    }

    override fun appendReportData(app: Context, key: String, value: String) {
        rdmSDKImpl.appendReportData(app, key, value)
    }

    override fun setCrashReportId(app: Application, appId: String, appUid: String) {
        rdmSDKImpl.setCrashReportId(app, appId, appUid)
    }

    override fun installTinkerIfNeeded() {
        rdmSDKImpl.installTinkerIfNeeded()
    }

    /**
     * init replaces the default uncaught exception handler for all threads and registers this
     * object as LibLoader's failure hook, so library load errors come back to
     * onLibraryLoadFailure.
     */
    private class DefaultImpl : RdmSDKImpl, LibLoader.LibraryLoadFailureHandler {
        override fun init(channelName: String, application: Application) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "init RdmSDKImpl", null, "unknown_file", "unknown_method", 0)
            SdkCrashReport.init(channelName, application)
            Thread.setDefaultUncaughtExceptionHandler(HotPatchUncaughtExceptionHandler())
            LibLoader.libraryLoadFailureHandler = this
        }

        /**
         * Crash extras built from the failure are recorded first, then the same throwable is
         * rethrown, so the load failure still reaches the caller.
         */
        override fun onLibraryLoadFailure(e: Throwable) {
            CrashExtras.LibraryNotFoundCrashHandler.handleAndPutAllExtras(CrashExtras.Crash.of(e))
            throw e
        }

        override fun initHotfixIfNeeded(
            app: Application, hotPatchRestartActivityAllowlist: Set<Class<out BaseActivity>>
        ) {
            // Outside the main process nothing happens. rollbackIfNeeded runs before
            // HotPatch.enabled is read, so it runs even when hot patching is disabled.
            if (app.isMainProcess()) {
                HotPatch.rollbackIfNeeded(app)
                if (HotPatch.enabled) {
                    HotPatch.init(app, hotPatchRestartActivityAllowlist)
                }
            }
        }

        override fun appendReportData(app: Context, key: String, value: String) {
            SdkCrashReport.appendReportData(app, key, value)
        }

        override fun setCrashReportId(app: Application, appId: String, appUid: String) {
            SdkCrashReport.setCrashReportId(app, appId, appUid)
        }

        override fun installTinkerIfNeeded() {
            // This uses the same enabled flag as initHotfixIfNeeded, so nothing is installed while
            // hot patching is off.
            if (HotPatch.enabled) {
                HotPatch.installTinker()
            }
        }

        override fun setDeviceId(context: Context, deviceId: String) {
            CrashReport.setDeviceId(context, deviceId)
        }
    }

    /**
     * This variant does nothing for every call. Only init leaves a trace, a log line, so runs
     * using it can be spotted in logs.
     */
    private class NoImpl : RdmSDKImpl {
        override fun init(channelName: String, application: Application) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "NoImpl init", null, "unknown_file", "unknown_method", 0)
        }

        override fun setDeviceId(context: Context, deviceId: String) {

        }

        override fun initHotfixIfNeeded(
            app: Application, hotPatchRestartActivityAllowlist: Set<Class<out BaseActivity>>
        ) {

        }

        override fun appendReportData(app: Context, key: String, value: String) {

        }

        override fun setCrashReportId(app: Application, appId: String, appUid: String) {

        }

        override fun installTinkerIfNeeded() {

        }
    }
}
