/*
 * Loads wemeet_module_api on first access and runs native log setup once.
 */
package com.tencent.wemeet.sdk.appcommon.tools

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader

/**
 * native 日志初始化
 */
object LoggerInitializer {

    init {
        LibraryLoader.global.loadLibrary("wemeet_module_api")
    }

    @Volatile
    var initialized = false
        private set

    @Synchronized
    fun initLog(logDir: String) {
        // If nativeInitLog throws, the flag stays false and a later call tries again.
        if (initialized)
            return
        nativeInitLog(logDir)
        initialized = true
    }

    private external fun nativeInitLog(logDir: String)
}
