package com.tencent.wemeet.sdk.util.log

/**
 * The tag a log record is filed under; [DEFAULT] is the SDK's common one.
 */
class LogTag(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val DEFAULT = LogTag("WeMeet")
    }
}
