/*
 * Hosts the IPC binder in this process: each bind initialises the shared WeMeetBinder singleton
 * and returns it, and each unbind stops it. Start commands log and timestamp every call, but the
 * start_source extra is copied into the binder only once, from the first non-null intent. On
 * unbind the service checks whether the main process is alive. If it is not, the service stops
 * itself and kills its own process. Because onUnbind returns true, a later bind arrives through
 * onRebind, which repeats the bind steps.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isMainProcessAlive
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.logger.SdkFileLogger

class WeMeetService : Service() {

    /**
     * Set after the first non-null start intent, so later starts leave the binder's startSource
     * untouched.
     */
    private var started = false

    companion object {
        private const val TAG = "WeMeetService"
    }

    override fun onCreate() {
        super.onCreate()
        SdkFileLogger.startLogFile()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service Created", null, "unknown_file", "unknown_method", 0)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // Falls back to -1 when the extra is absent.
            val startSource = it.getIntExtra("start_source", -1)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "wemeet Service Started , start source=${startSource}, started=$started",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            SDKStatisticsUtil.recordEventTimeMillSec(
                AppGlobals.application,
                "start_wemeet_process_end",
                System.currentTimeMillis()
            )
            if (!started) {
                WeMeetBinder.instance.startSource = startSource
                started = true
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service Destroyed", null, "unknown_file", "unknown_method", 0)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service Binded", null, "unknown_file", "unknown_method", 0)
        SDKStatisticsUtil.recordEventTimeMillSec(
            AppGlobals.application,
            "wemeet_process_init_end",
            System.currentTimeMillis()
        )
        // Runs on every bind and rebind, so init is called again on the same singleton each time.
        WeMeetBinder.instance.init()
        return WeMeetBinder.instance
    }

    /**
     * onRebind()
     * 调用的前提：服务已经调用过 onUnbind(Intent) 函数，并且返回 true 才可以
     */
    override fun onRebind(intent: Intent) {
        // The binder returned here is discarded; only the logging, timestamp and init side effects
        // matter.
        onBind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet Service UnBinded", null, "unknown_file", "unknown_method", 0)
        WeMeetBinder.instance.stop()
        if (!this@WeMeetService.isMainProcessAlive()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mainProcess died, kill self", null, "unknown_file", "unknown_method", 0)
            stopWemeetService()
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "mainProcess normal unbind,do nothing", null, "unknown_file", "unknown_method", 0)
        }
        return true
    }

    private fun stopWemeetService() {
        stopSelf()
        // Ends this process right after stopSelf is requested, so nothing in it survives,
        // including the binder singleton.
        Process.killProcess(Process.myPid())
    }
}
