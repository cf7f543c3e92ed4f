/*
 * Registers a single lazily created RuntimeMonitorHooker as a JVM shutdown hook. init is the entry
 * point, and a failed registration is logged and swallowed.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object RuntimeMonitor {
    private val hooker by lazy {
        RuntimeMonitorHooker()
    }

    fun init() {
        addShutdownHooker()
    }

    private fun addShutdownHooker() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "add", null, "unknown_file", "unknown_method", 0)

        try {
            // Registering the same thread twice throws IllegalArgumentException, so a second call
            // to init ends up in the catch.
            Runtime.getRuntime().addShutdownHook(hooker)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, " add hooker error ", e, "unknown_file", "unknown_method", 0)
        }
    }
}
