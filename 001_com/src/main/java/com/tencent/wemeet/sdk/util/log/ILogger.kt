/*
 * Sink contract that every record reaches: a numeric level from LEVEL_FAULT 1 to LEVEL_DEBUG 7,
 * bounded by LEVEL_BEGIN 0 and LEVEL_END 8, plus tag, source position, message and an optional
 * throwable.
 */
package com.tencent.wemeet.sdk.util.log

interface ILogger {
    companion object {
        const val LEVEL_BEGIN = 0
        const val LEVEL_FAULT = 1
        const val LEVEL_CPE = 2
        const val LEVEL_ERROR = 3
        const val LEVEL_WARNING = 4
        const val LEVEL_CP = 5
        const val LEVEL_INFO = 6
        const val LEVEL_DEBUG = 7
        const val LEVEL_END = 8
    }

    fun log(
        level: Int,
        tag: String,
        file: String,
        line: Int,
        method: String,
        msg: String?,
        t: Throwable?,
    )
}
