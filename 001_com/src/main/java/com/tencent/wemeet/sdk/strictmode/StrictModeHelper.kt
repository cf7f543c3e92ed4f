/*
 * Enables every StrictMode thread and VM check on Android P and later and sends each reported
 * violation through StrictModeFilterRule. Violations arrive on one shared background executor.
 * Each is offered first to the custom-action rule and then to the ignore rules; any that pass both
 * are logged and rethrown as StrictModeViolationException.
 */
package com.tencent.wemeet.sdk.strictmode

import android.os.Build
import android.os.StrictMode
import android.os.strictmode.Violation
import android.util.Log

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object StrictModeHelper {

    const val TAG = "StrictModeHelper"

    /**
     * Created on first use; its single thread delivers both thread and VM violations one at a
     * time.
     */
    private val mExecutor: Executor by lazy {
        Executors.newSingleThreadExecutor()
    }

    fun enableStrictMode(enabled: Boolean) {
        // Penalty listeners need API level 28, so older devices and a false flag leave StrictMode
        // unchanged; false never switches it off.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().detectAll()
                    .penaltyListener(mExecutor, StrictMode.OnThreadViolationListener { violation ->
                        handlePerformanceIssue(violation)
                    })
                    .penaltyLog()
                    .build()
            )
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder().detectAll()
                    .penaltyListener(mExecutor, StrictMode.OnVmViolationListener { violation ->
                        handlePerformanceIssue(violation)
                    })
                    .penaltyLog()
                    .build()
            )
        }
    }

    private fun handlePerformanceIssue(violation: Violation) {
        val exceptionInfo = Log.getStackTraceString(violation)
        if (StrictModeFilterRule.hasCustomStrictModeAction(exceptionInfo)) {
            Log.i(TAG, "handle ViolationAction:$exceptionInfo")
            return
        }
        if (StrictModeFilterRule.shouldIgnoreStrictModeMessage(exceptionInfo)) {
            Log.w(TAG, "ignore!!!\t${exceptionInfo}")
            return
        }
        LoggerHolder.log(3, LogTag.DEFAULT.name, "StrictMode:\t${exceptionInfo}", null, "unknown_file", "unknown_method", 0)
        Log.e(TAG, exceptionInfo)
        throw StrictModeViolationException(violation)
    }
}
