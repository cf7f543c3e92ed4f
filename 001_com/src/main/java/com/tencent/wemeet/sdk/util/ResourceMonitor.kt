package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps count of resources that must be closed (view models): which are open, and reports one
 * collected while still open.
 */
object ResourceMonitor {
    interface Resource {
        val resourceId: Int
    }

    private val open = ConcurrentHashMap<Int, String>()

    val openCount: Int get() = open.size

    fun onOpen(resource: Resource) {
        open[resource.resourceId] = resource.toString()
    }

    fun onClose(resource: Resource) {
        open.remove(resource.resourceId)
    }

    fun onFinalize(resource: Resource) {
        open.remove(resource.resourceId)?.let {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "resource not closed: $it", null, "unknown_file", "unknown_method", 0)
        }
    }
}
