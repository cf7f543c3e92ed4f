/*
 * Default sink, which writes each record to Android logcat.
 */
package com.tencent.wemeet.sdk.util.log

import android.util.Log

internal class LogcatLogger : AssertionLogger() {
    override fun log(
        level: Int,
        tag: String,
        file: String,
        line: Int,
        method: String,
        msg: String?,
        t: Throwable?
    ) {
        super.log(level, tag, file, line, method, msg, t)

        // Example: LEVEL_DEBUG 7 shows as VERBOSE, LEVEL_CP 5 and LEVEL_INFO 6 fall through to
        // INFO, and LEVEL_FAULT 1 becomes ASSERT.
        val priority =
            when (level) {
                ILogger.LEVEL_DEBUG -> Log.VERBOSE
                ILogger.LEVEL_ERROR -> Log.ERROR
                ILogger.LEVEL_WARNING -> Log.WARN
                ILogger.LEVEL_CPE -> Log.ERROR
                ILogger.LEVEL_FAULT -> Log.ASSERT
                else -> Log.INFO
            }
        // A null message prints as an empty line.
        Log.println(priority, tag, msg ?: "")
        if (null != t) {
            // The stack trace goes out as a separate ERROR entry, whatever the record's own level.
            Log.e(tag, Log.getStackTraceString(t))
        }
    }
}
