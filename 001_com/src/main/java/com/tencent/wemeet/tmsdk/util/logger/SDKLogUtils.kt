/*
 * Routes every SDK log call to one of three ISdkLogger back ends, chosen again on each call from
 * the process and thread. In the main process, logs go over IPC through RemoteLogger when the
 * service host is connected and the call is not itself inside a remote call; otherwise they go to
 * SdkFileLogger. In other processes, main-thread calls made after AppInitializer is initialized go
 * to DirectionLogger, and everything else goes to SdkFileLogger.
 */
package com.tencent.wemeet.tmsdk.util.logger

import android.os.Looper
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.tmsdk.ipc.WeMeetServiceHost
import com.tencent.wemeet.tmsdk.util.ProcessUtils

object SDKLogUtils {

    private const val LOOPER_CHECK_DEPTH = 5

    /**
     * Reads and writes SdkFileLogger's own flag, which only that logger checks before echoing to
     * logcat.
     */
    var sdkLogcatEnable: Boolean
        get() {
            return SdkFileLogger.sdkLogcatEnable
        }
        set(value) {
            SdkFileLogger.sdkLogcatEnable = value
        }

    /**
     * This is a getter, so it is evaluated on every log call, and a new connection or finished
     * initialization takes effect on the next line.
     */
    private val currentLogger: ISdkLogger
        get() {
            return if (ProcessUtils.isMainProcess(AppGlobals.application)) {
                if (shouldLogRemote()) {
                    RemoteLogger
                } else {
                    SdkFileLogger
                }
            } else {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    if (AppInitializer.isInitialized) {
                        DirectionLogger
                    } else {
                        SdkFileLogger
                    }
                } else {
                    SdkFileLogger
                }
            }
        }

    fun logDebug(message: () -> String = { "" }) {
        currentLogger.debug(message)
    }

    fun logInfo(message: () -> String = { "" }) {
        currentLogger.info(message)
    }

    fun logWarning(message: () -> String = { "" }) {
        currentLogger.warning(message)
    }

    fun logError(message: () -> String = { "" }) {
        currentLogger.error(message)
    }

    fun logError(e: Throwable, message: () -> String = { "" }) {
        currentLogger.error(e, message)
    }

    private fun shouldLogRemote(): Boolean {
        return if (WeMeetServiceHost.isConnected) {
            // Logging remotely from within callRemote or a RemoteTask would issue another
            // callRemote from inside one, so such calls fall back to the file logger.
            if (checkTraceInLopper()) {
                false
            } else {
                true
            }
        } else {
            false
        }
    }

    // True when the log call comes from the remote-call path itself
    private fun checkTraceInLopper(): Boolean {
        // Scans every frame above the logging methods, so extra wrapper frames do not hide the
        // remote-call path.
        val trace = Thread.currentThread().stackTrace
        for (i in LOOPER_CHECK_DEPTH until trace.size) {
            val caller = trace[i]
            if (caller != null) {
                if (caller.className.endsWith("RemoteTask") || caller.methodName.contains("callRemote")) {
                    return true
                }
            }
        }
        return false
    }
}
