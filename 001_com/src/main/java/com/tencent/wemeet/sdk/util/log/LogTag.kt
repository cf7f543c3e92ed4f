package com.tencent.wemeet.sdk.util.log

/**
 * The tag a log record is filed under; [DEFAULT] is the SDK's common one.
 */
class LogTag(val name: String) {
    override fun toString(): String = name

    // Logging under this tag: verbose and debug 7, info 6, warning 4, error 3, fault 1.

    fun v(msg: String?) = LoggerHolder.v(this, msg)

    fun d(msg: String?) = LoggerHolder.d(this, msg)

    fun i(msg: String?) = LoggerHolder.i(this, msg)

    fun w(msg: String?) = LoggerHolder.w(this, msg)

    fun e(msg: String?) = LoggerHolder.e(this, msg)

    fun wtf(msg: String?) = LoggerHolder.log(1, name, msg, null, "unknown_file", "unknown_method", 0)

    companion object {
        @JvmField
        val DEFAULT = LogTag("WeMeet")
    }
}
