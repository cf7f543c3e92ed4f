/*
 * Inline helpers that wrap a block: one between Android method-tracing start and stop calls, one
 * between two wall-clock readings.
 */
package com.sysarix.kuasheng.common.kit.ext

import android.os.Debug

inline fun <T> monitorTraceMethod(methodName: String, block: () -> T): T {
    Debug.startMethodTracing(methodName)
    val result : T = block()
    Debug.stopMethodTracing()
    return result
}

inline fun monitorTimeMillis(tag: String, block: () -> Unit) {
    val startTime = System.currentTimeMillis()
    block()
    val endTime = System.currentTimeMillis()
}
