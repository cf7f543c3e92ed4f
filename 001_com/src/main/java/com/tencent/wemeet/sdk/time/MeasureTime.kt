/*
 * Runs the given block and returns how many milliseconds it took, measured on
 * SystemClock.elapsedRealtime.
 */
package com.tencent.wemeet.sdk.time

import android.os.SystemClock

fun measureTime(action: () -> Unit): Long {
    val startElapsedRealtime = SystemClock.elapsedRealtime()
    run(action)
    return (SystemClock.elapsedRealtime() - startElapsedRealtime)
}
