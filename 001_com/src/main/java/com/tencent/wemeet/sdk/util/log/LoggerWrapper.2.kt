package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep

/**
 * These placeholders go with every call in this file, so records never carry a real file, method
 * or line; INVALID_LINE_NUMBER is 0.
 */
const val INVALID_FILE_NAME = "unknown_file"
const val INVALID_METHOD_NAME = "unknown_method"
const val INVALID_LINE_NUMBER = 0

@Keep
fun logString(level: Int, tag: LogTag, msg: String?) {
    // Level numbers used here fall as severity rises: debug 7, info 6, warning 4, error 3, fault
    // 1.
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
 * The message lambda runs on every call, before LoggerHolder sees the level, so an expensive
 * message is built even when that level would be dropped.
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


/**
 * With no arguments, the message defaults to null, so only the level and tag reach the log.
 */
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


inline fun logFault(tag: LogTag = LogTag.DEFAULT, message: () -> String? = { null }) =
    LoggerHolder.log(
        1, tag.name, message(), null, INVALID_FILE_NAME,
        INVALID_METHOD_NAME, INVALID_LINE_NUMBER
    )
