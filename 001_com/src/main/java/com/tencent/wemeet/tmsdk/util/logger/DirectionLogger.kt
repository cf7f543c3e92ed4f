/*
 * Forwards each ISdkLogger call to the shared logDebug, logInfo, logWarning and logError helpers
 * in the same process, building the message first; plain error instead hands on a lambda that
 * builds it.
 */
package com.tencent.wemeet.tmsdk.util.logger

import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.log.logWarning

/**
 * 直连日志记录器
 */
internal object DirectionLogger : ISdkLogger {
    override fun debug(message: () -> String) {
        logDebug(message() ?: "")
    }

    override fun info(message: () -> String) {
        logInfo(message() ?: "")
    }

    override fun warning(message: () -> String) {
        logWarning(message() ?: "")
    }

    override fun error(message: () -> String) {
        logError { message() }
    }

    override fun error(e: Throwable, message: () -> String) {
        logError(e, message() ?: "")
    }
}
