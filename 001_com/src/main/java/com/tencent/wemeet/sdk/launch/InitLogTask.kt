/*
 * Sets up logging during launch: initializes the logger at an app directory path, installs a
 * ServiceLogger with assertions turned off into LoggerWrapper, then logs how long both steps took.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.ServiceLogger
import com.tencent.wemeet.sdk.appcommon.tools.LoggerInitializer
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.time.measureTime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.LoggerWrapper
import com.tencent.wemeet.sdk.wmlaunch.Task

class InitLogTask : Task("InitLogTask", true) {

    override fun run() {
        val initLogTime = measureTime {
            LoggerInitializer.initLog(AppDirManager.getAppDirPath(AppGlobals.application, 12))
            LoggerWrapper.setLogger(ServiceLogger().apply {
                assertionEnabled = false
            })
        }
        // The timing covers only the block above, so this line is logged after both setup calls
        // have returned.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init log: ${initLogTime}ms", null, "unknown_file", "unknown_method", 0)
    }

}
