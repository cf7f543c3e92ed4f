package com.tencent.wemeet.sdk.util.log

/**
 * The tag a log record is filed under; [DEFAULT] is the SDK's common one.
 */
class LogTag(val name: String) {
    override fun toString(): String = name

    // Logging under this tag: verbose and debug 7, info 6, warning 4, error 3, fault 1.

    infix fun v(msg: String?) = LoggerHolder.v(this, msg)

    infix fun d(msg: String?) = LoggerHolder.d(this, msg)

    infix fun i(msg: String?) = LoggerHolder.i(this, msg)

    infix fun w(msg: String?) = LoggerHolder.w(this, msg)

    infix fun e(msg: String?) = LoggerHolder.e(this, msg)

    fun wtf(msg: String?) = LoggerHolder.log(1, name, msg, null, "unknown_file", "unknown_method", 0)

    // The same, with the message built only when it is logged.

    inline fun v(msg: () -> String) = v(msg())

    inline fun d(msg: () -> String) = d(msg())

    inline fun i(msg: () -> String) = i(msg())

    inline fun w(msg: () -> String) = w(msg())

    inline fun e(msg: () -> String) = e(msg())

    companion object {
        @JvmField
        val DEFAULT = LogTag("WeMeet")
    }
}
