/*
 * Sends each log entry to another process over IPC. Each level method builds the message text.
 * logRemote then wraps it, with a level code and the caller's stack frame, into a LogInfo, and
 * WeMeetServiceHost.callRemote ships it inside a Bundle. The level codes are 7 for debug, 6 for
 * info, 4 for warning and 3 for error, the same ones SdkFileLogger turns into letters.
 */
package com.tencent.wemeet.tmsdk.util.logger

import android.os.Bundle
import com.tencent.wemeet.tmsdk.data.LogInfo
import com.tencent.wemeet.tmsdk.ipc.WeMeetServiceHost
import com.tencent.wemeet.tmsdk.util.put
import java.io.PrintWriter
import java.io.StringWriter

object RemoteLogger : ISdkLogger {

    // Stack frame index of the original logging call site
    private const val LOG_DEPTH = 5

    override fun debug(message: () -> String) {
        logRemote(7, message())
    }

    override fun info(message: () -> String) {
        logRemote(6, message())
    }

    override fun warning(message: () -> String) {
        logRemote(4, message())
    }

    override fun error(message: () -> String) {
        logRemote(3, message())
    }

    override fun error(e: Throwable, message: () -> String) {
        // The throwable's stack trace follows the message after a newline, so both travel in one
        // content string.
        logRemote(3, "${message()}\n${getStackTrace(e)}")
    }

    private fun logRemote(level: Int, message: String) {
        // LOG_DEPTH only points at the real call site while the number of frames between it and
        // here stays fixed; adding a wrapper shifts the reported method, file and line.
        val caller = Thread.currentThread().stackTrace[LOG_DEPTH]
        val logInfo = LogInfo()
        logInfo.content = message
        logInfo.level = level
        logInfo.func = caller?.methodName ?: "null"
        logInfo.src = caller?.fileName ?: "null"
        logInfo.line = caller?.lineNumber ?: 0
        val params = Bundle()
        params.putInt("argCount", 1)
        params.put("param1", logInfo)
        WeMeetServiceHost.callRemote(0, 1, params)
    }

    private fun getStackTrace(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw, true)
        throwable.printStackTrace(pw)
        return sw.buffer.toString()
    }
}
