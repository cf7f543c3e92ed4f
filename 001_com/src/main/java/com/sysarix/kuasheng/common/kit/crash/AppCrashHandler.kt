/*
 * Logs each uncaught exception's stack trace through KyLog, then hands it to the handler that was
 * the default before init.
 */
package com.sysarix.kuasheng.common.kit.crash

import android.util.Log

import com.sysarix.kuasheng.common.kit.log.KyLog

object AppCrashHandler : Thread.UncaughtExceptionHandler {

    private const val TAG = "AppCrashHandler"

    private lateinit var mDefaultHandler: Thread.UncaughtExceptionHandler

    fun init() {
        // init must run before any crash, or the forward below hits an uninitialized field.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        KyLog.et(TAG, Log.getStackTraceString(e))
        mDefaultHandler.uncaughtException(t, e)
    }
}
