package com.tencent.wemeet.sdk.appcommon

/** Writes a log record into the core's log (the SDK's log files). */
object LogWriter {
    fun log(params: ServiceLogger.LogParams) {
        nativeLog(params.level, params.src, params.line, params.func, params.content)
    }

    @JvmStatic
    private external fun nativeLog(level: Int, src: String, line: Int, func: String, content: String?)
}
