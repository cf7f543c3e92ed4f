/*
 * Loads the crash_guard native library on first use of the object and forwards three directory
 * paths to native crash detection.
 */
package com.tencent.wemeet.sdk.appcommon.tools

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.time.measureTime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object CrashGuard {

    /**
     * ### CrashGuard初始化载入so库
     * - 需在调用crashLog前完成初始化，即crash_guard库在startCrashCheck前载入
     */
    init {
        // Loading is wrapped in measureTime, and the value it yields is logged at level 6.
        measureTime {
            LibraryLoader.global.loadLibrary("crash_guard")
        }.also { LoggerHolder.log(6, LogTag.DEFAULT.name, "load crash_guard: $it", null, "unknown_file", "unknown_method", 0) }
    }

    /**
     * 启动C/C++奔溃检测
     * - [logDir] crash log目录
     * - [dataDir] 当前数据目录
     * - [dynamicModulesDir] 动态库目录
     */
    fun startCrashCheck(logDir: String, dataDir: String, dynamicModulesDir: String) {
        // Calling this runs the object's init first, so the library is loaded before the native
        // call.
        nativeStartCrashCheck(logDir, dataDir, dynamicModulesDir)
    }

    private external fun nativeStartCrashCheck(logDir: String, dataDir: String, dynamicModulesDir: String)
}
