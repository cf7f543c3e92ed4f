/*
 * Uncaught exception handler that snapshots the process default handler when it is constructed and
 * passes exceptions on to it. A TimeoutException thrown on the FinalizerWatchdogDaemon thread is
 * the one case that is logged and swallowed. Constructing it does not install it, so it should be
 * built before it is set as the default.
 */
package com.tencent.wemeet.app.rdm

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.concurrent.TimeoutException

class HotPatchUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    companion object {
        private const val QUICK_CRASH_ELAPSE = 10 * 1000L
        const val MAX_CRASH_COUNT = 3
        private const val TAG = "HotPatchUncaughtExceptionHandler"
        private const val DALVIK_XPOSED_CRASH =
            "Class ref in pre-verified class resolved to unexpected implementation"
    }

    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Every exception is logged first, including the one that is swallowed below.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "uncaughtException:", ex, "unknown_file", "unknown_method", 0)
        val e = ex
        // FinalizerWatchdogDaemon 的超时异常只记录日志，不交给默认处理器
        if (e is TimeoutException && thread.name == "FinalizerWatchdogDaemon") {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "TimeoutException:${thread.name}:${e.message}", null, "unknown_file", "unknown_method", 0
            )
            // Returning here means the captured default handler never sees this exception.
            return
        }

        // If no default handler existed at construction, the exception is only logged.
        defaultExceptionHandler?.uncaughtException(thread, ex)
    }


    init {
        // Read once, so later changes to the process default handler are not seen by this
        // instance.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    }
}
