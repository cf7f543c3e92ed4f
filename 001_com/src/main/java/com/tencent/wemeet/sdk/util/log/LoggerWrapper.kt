/*
 * Public entry points onto LoggerHolder. setLogger swaps the sink, logRaw tags a record with a
 * caller's position taken from the thread's stack trace, and the top-level functions log under a
 * LogTag or the default tag with placeholder positions. Inline overloads build their text from a
 * lambda at the call site, and infix extensions give the form `tag logInfo msg`. Every path ends
 * in LoggerHolder.log, so a null logger silences all of them.
 */
package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep

object LoggerWrapper {
    /**
     * Passing null turns all logging off until another logger is set.
     */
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
        // stackDepth indexes the current thread's trace from its top frame. The caller picks it so
        // that the element lands on the frame to report, and each wrapper added between that frame
        // and this call shifts it by one. An index past the end of the trace throws
        // ArrayIndexOutOfBoundsException.
        val element = Thread.currentThread().stackTrace[stackDepth]
        // fileName is null for frames without source information and is then sent as the text
        // "null"; lineNumber can be negative for such frames.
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

/**
 * These placeholders equal the literals that LoggerHolder uses, so records from both paths carry
 * the same unknown position.
 */
const val INVALID_FILE_NAME = "unknown_file"
const val INVALID_METHOD_NAME = "unknown_method"
const val INVALID_LINE_NUMBER = 0

@Keep
fun logString(level: Int, tag: LogTag, msg: String?) {
    LoggerHolder.log(
        level, tag.name, msg, null,
        INVALID_FILE_NAME, INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )
}

@Keep
fun logThrowable(level: Int, tag: LogTag, msg: String?, throwable: Throwable) {
    LoggerHolder.log(
        level, tag.name, msg, throwable,
        INVALID_FILE_NAME, INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )
}

@Keep
fun logDebug(msg: String) =
    LoggerHolder.log(
        7, LogTag.DEFAULT.name, msg, null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )

/**
 * The lambda runs on every call, whatever the level or the sink, because LoggerHolder.log takes
 * the finished String. With the default lambda the message is null, which LogcatLogger prints as
 * empty. logDebug("x") resolves to the String overload above, and logDebug { "x" } resolves to
 * this one.
 */
inline fun logDebug(tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        7, tag.name, message(), null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


@Keep
fun logInfo(msg: String) =
    LoggerHolder.log(
        6, LogTag.DEFAULT.name, msg, null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


inline fun logInfo(tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        6, tag.name, message(), null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


@Keep
fun logWarning(msg: String) =
    LoggerHolder.log(
        4, LogTag.DEFAULT.name, msg, null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


inline fun logWarning(tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        4, tag.name, message(), null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


/**
 * The throwable comes first so that the tag can default and the lambda can trail: logWarning(e) {
 * "retry" } logs at level 4 under DEFAULT with e attached.
 */
inline fun logWarning(e: Throwable, tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        4, tag.name, message(), e, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


@Keep
fun logError(t: Throwable, msg: String) =
    LoggerHolder.log(
        3, LogTag.DEFAULT.name, msg, t, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


inline fun logError(tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        3, tag.name, message(), null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


inline fun logError(e: Throwable, tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        3, tag.name, message(), e, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


@Keep
fun logFault(msg: String) =
    LoggerHolder.log(
        1, LogTag.DEFAULT.name, msg, null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )


/**
 * Level 1 is LEVEL_FAULT, which LogcatLogger writes at ASSERT.
 */
inline fun logFault(tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        1, tag.name, message(), null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )

// Short forms of the above for the default tag.

fun logD(msg: String) = logDebug(msg)

fun logI(msg: String) = logInfo(msg)

/**
 * Logs at error level 3; loge below forwards here.
 */
fun logE(msg: String) =
    LoggerHolder.log(
        3, LogTag.DEFAULT.name, msg, null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )

fun logi(msg: String) = logInfo(msg)

fun loge(msg: String) = logE(msg)

inline fun logi(message: () -> String?) = logInfo(LogTag.DEFAULT, message)

inline fun loge(message: () -> String?) = logError(LogTag.DEFAULT, message)

// Logging of the default tag with the message built on the spot: i { "..." }.

inline fun d(message: () -> String?) = logDebug(LogTag.DEFAULT, message)

inline fun i(message: () -> String?) = logInfo(LogTag.DEFAULT, message)

inline fun e(message: () -> String?) = logError(LogTag.DEFAULT, message)

/**
 * Same as e: error level 3 under the default tag.
 */
inline fun ee(message: () -> String?) = logError(LogTag.DEFAULT, message)

// Infix forms under a tag, as in `LogTag.DEFAULT logDebug "message"`.

infix fun LogTag.logVerbose(msg: String?) =
    LoggerHolder.log(7, name, msg, null, INVALID_FILE_NAME, INVALID_METHOD_NAME, INVALID_LINE_NUMBER)

/**
 * Sends the same level 7 as logVerbose above, so a sink cannot tell the two apart.
 */
infix fun LogTag.logDebug(msg: String?) =
    LoggerHolder.log(7, name, msg, null, INVALID_FILE_NAME, INVALID_METHOD_NAME, INVALID_LINE_NUMBER)

infix fun LogTag.logInfo(msg: String?) =
    LoggerHolder.log(6, name, msg, null, INVALID_FILE_NAME, INVALID_METHOD_NAME, INVALID_LINE_NUMBER)

infix fun LogTag.logWarning(msg: String?) =
    LoggerHolder.log(4, name, msg, null, INVALID_FILE_NAME, INVALID_METHOD_NAME, INVALID_LINE_NUMBER)

infix fun LogTag.logError(msg: String?) =
    LoggerHolder.log(3, name, msg, null, INVALID_FILE_NAME, INVALID_METHOD_NAME, INVALID_LINE_NUMBER)
