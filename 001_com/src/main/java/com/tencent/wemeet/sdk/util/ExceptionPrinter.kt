package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/** How an exception caught by [catch] is reported: not at all, on logcat, or to the SDK's log. */
enum class ExceptionPrinter {
    NONE,
    LOGCAT,
    GLOBAL_LOGGER;

    fun print(e: Throwable) {
        when (this) {
            NONE -> {}
            LOGCAT -> e.printStackTrace()
            GLOBAL_LOGGER -> LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    /** The block's result, or null when it throws (reported as this printer says). */
    inline fun <T> catch(block: () -> T): T? = try {
        block()
    } catch (e: Throwable) {
        print(e)
        null
    }
}
