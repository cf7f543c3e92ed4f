/*
 * Holds the process-wide current sink. Every overload here funnels into the seven-argument log,
 * which takes msg, throwable, file, method and line and passes them on in ILogger.log order: file,
 * line, method, msg and throwable.
 */
package com.tencent.wemeet.sdk.util.log

import kotlin.jvm.JvmStatic

object LoggerHolder {
    /**
     * Starts as a LogcatLogger; the setter is internal, so code outside the module changes it
     * through LoggerWrapper.setLogger.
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
        // With a null logger the safe call skips the record, so every helper here becomes a no-op.
        logger?.log(level, tag, fileName, lineNumber, methodName, msg, throwable)
    }

    /** A record under [tag] at [level], without a throwable or source position. */
    @JvmStatic
    fun log(level: Int, tag: LogTag, msg: String?) = log(level, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun debug(tag: LogTag, msg: String?) = log(7, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun logi(tag: LogTag, msg: String?) = log(6, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun logw(tag: LogTag, msg: String?) = log(4, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    // Short forms: verbose and debug 7, info 6, warning 4, error 3.

    @JvmStatic
    fun v(tag: LogTag, msg: String?) = log(7, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun v(tag: String, msg: String?) = log(7, tag, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun w(tag: String, msg: String?) = log(4, tag, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun d(tag: LogTag, msg: String?) = log(7, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun d(tag: String, msg: String?) = log(7, tag, msg, null, "unknown_file", "unknown_method", 0)

    /**
     * Forwards to d(LogTag, msg), so the tag string is DEFAULT's name.
     */
    @JvmStatic
    fun d(msg: String?) = d(LogTag.DEFAULT, msg)

    @JvmStatic
    fun i(tag: LogTag, msg: String?) = log(6, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun i(tag: String, msg: String?) = log(6, tag, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun i(msg: String?) = i(LogTag.DEFAULT, msg)

    @JvmStatic
    fun w(tag: LogTag, msg: String?) = log(4, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun e(tag: LogTag, msg: String?) = log(3, tag.name, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun e(tag: String, msg: String?) = log(3, tag, msg, null, "unknown_file", "unknown_method", 0)

    @JvmStatic
    fun e(tag: LogTag, msg: String?, throwable: Throwable?) = log(3, tag.name, msg, throwable, "unknown_file", "unknown_method", 0)

    /**
     * The throwable's message, which may be null, becomes the text, and the stack trace travels as
     * the throwable.
     */
    @JvmStatic
    fun e(throwable: Throwable) = log(3, LogTag.DEFAULT.name, throwable.message, throwable, "unknown_file", "unknown_method", 0)
}
