/*
 * A thread whose run only writes an exit log line. RuntimeMonitor registers it as a shutdown hook.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RuntimeMonitorHooker : Thread() {

    override fun run() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "exit", null, "unknown_file", "unknown_method", 0)
    }
}
