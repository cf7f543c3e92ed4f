package com.tencent.wemeet.sdk.util.log

object LoggerWrapper {
    fun setLogger(logger: ILogger?) {
        LoggerHolder.logger = logger
    }

    fun logRaw(
        level: Int,
        tag: String,
        msg: String,
        throwable: Throwable? = null,
        stackDepth: Int,
    ) {
        // The index counts frames from Thread.getStackTrace itself, so 0 is that call and callers
        // pass the depth of the frame to report; an index beyond the stack throws.
        val element = Thread.currentThread().stackTrace[stackDepth]
        LoggerHolder.log(
            level,
            tag,
            msg,
            throwable,
            element?.fileName ?: "null",
            element?.methodName ?: "null",
            element?.lineNumber ?: 0
        )
    }
}
