/*
 * Base ILogger whose log discards every record, plus a volatile assertionEnabled flag that is
 * visible across threads; subclasses call super before their own output.
 */
package com.tencent.wemeet.sdk.util.log

abstract class AssertionLogger : ILogger {
    @Volatile
    var assertionEnabled: Boolean = false
    override fun log(
        level: Int,
        tag: String,
        file: String,
        line: Int,
        method: String,
        msg: String?,
        t: Throwable?
    ) {
    }
}
