/*
 * Loads a module's native library through the LibraryLoader factory and exposes progress as an
 * integer state through currentState.
 */
package com.tencent.wemeet.module.loader

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.module.ModuleLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class InternalModuleLoader(private val libLoader: () -> LibraryLoader) : ModuleLoader {

    // 60: loading / not yet loaded, 70: loaded
    private var state: Int = 60

    override fun load(name: String, path: String): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "load internal module lib: $name", null, "unknown_file", "unknown_method", 0)
        state = 60
        // For name "login" this requests "login_module"; if the call throws, state stays at 60 and
        // true is never returned.
        libLoader().loadLibrary("${name}_module")

        state = 70
        return true
    }

    override fun currentState(): Int = state

    override fun loaderType(): Int = 2
}
