/*
 * Turns each log call into a LogParams object passed to writeLog, after AssertionLogger has done
 * its own handling. Each thread holds one params instance from createParams and refills it on
 * every call, so writeLog must copy any field it keeps beyond the call.
 */
package com.tencent.wemeet.sdk.appcommon

import android.util.Log
import com.tencent.wemeet.sdk.util.log.AssertionLogger

/**
 * Logger base that fills thread-local log params and hands them to writeLog
 */
abstract class WmpLoggerBase<T : WmpLoggerBase.LogParams> : AssertionLogger() {
    interface LogParams {
        var level: Int
        var src: String
        var line: Int
        var func: String
        var content: String?
    }

    private val paramsLocals = object : ThreadLocal<T>() {
        override fun initialValue(): T {
            return createParams()
        }
    }

    private fun asContent(e: Throwable): String = Log.getStackTraceString(e)

    private fun composeContent(msg: String?, t: Throwable?): String? {
        // With both a message and a throwable, the content is the message, a newline, then the
        // stack trace. With no throwable it is the message, or an empty string. Otherwise it is
        // the stack trace alone.
        val content = if (msg != null && t != null) {
            msg + "\n" + asContent(t)
        } else if (t == null) {
            msg ?: ""
        } else {
            asContent(t)
        }
        return content
    }

    override fun log(level: Int, tag: String, file: String, line: Int, method: String, msg: String?, t: Throwable?) {
        super.log(level, tag, file, line, method, msg, t)
        val content = composeContent(msg, t)
        val params = paramsLocals.get() ?: return

        params.apply {
            this.level = level
            src = file
            this.line = line
            func = method
            this.content = content
        }
        writeLog(params)
    }

    abstract fun createParams(): T
    abstract fun writeLog(params: T)
}
