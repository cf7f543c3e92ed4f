package com.tencent.wemeet.sdk.util.log

import kotlin.jvm.JvmStatic

object LoggerHolder {
    /**
     * Null turns every log call into a no-op.
     */
    var logger: ILogger? = LogcatLogger()
        internal set

    @JvmStatic
    fun log(
        level: Int,
        tag: String,
        msg: String?,
        throwable: Throwable?,
        fileName: String,
        methodName: String,
        lineNumber: Int
    ) {
        // Parameter order differs from ILogger.log: file, line and method come before the message.
        logger?.log(level, tag, fileName, lineNumber, methodName, msg, throwable)
    }
}
