/*
 * Handles modules that ship inside the app. startInstall only records them with state 20 and
 * downloads nothing. startLoad loads them synchronously through InternalModuleLoader. Each load
 * that gets past the registration check sends a change event, then exactly one end event from
 * finally with the loader's state and a message. install is not supported here and only logs.
 */
package com.tencent.wemeet.sdk.modules.common

import com.tencent.wemeet.sdk.util.log.logD
import com.tencent.wemeet.sdk.util.log.logE
import com.tencent.wemeet.sdk.util.log.logI
import com.tencent.wemeet.module.loader.InternalModuleLoader
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.module.LibLoader
import com.tencent.wemeet.sdk.module.ModuleInfo
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.module.ModuleMetaData

class InternalModuleManagerImpl : ModuleManager() {
    private val internalModuleLoader = InternalModuleLoader {
        LibraryLoader.global
    }

    override fun startInstall(modules: List<ModuleMetaData>) {
        modules.forEach {
            addModule(ModuleInfo(it, 20))
        }
    }

    override fun install(path: String, name: String, version: String): String {
        logI("unexpected call, in internalModuleManager , name = $name")

        return ""
    }

    override fun startLoad(name: String, path: String) {
        logD("load module ===> $name")
        // An unknown name ends with code 30 and loader type 0, and no load is attempted.
        if (!contains(name)) {
            notifyStateEnd(
                name,
                30,
                0,
                0,
                "Module[$name] loader info not register."
            )
            logI("Module[$name] loader info not register.")
            return
        }
        val module = getModuleByName(name)
        // State 70 is only logged; the load still goes ahead.
        if (module!!.state == 70) {
            logI("unexpected call")
        }

        // This holds the success text unless load returns false or throws.
        var errorMsg = "load $name suc"
        try {
            notifyStateChanged(name, 30, internalModuleLoader.loaderType())
            if (internalModuleLoader.load(name, path)) {
                logD("Module $name loaded.")
            } else {
                errorMsg = "Module $name load failed!"
                logE("Module $name load failed!")
            }
        } catch (e: Throwable) {
            // The throwable goes to the failure handler and is not rethrown.
            LibLoader.libraryLoadFailureHandler.onLibraryLoadFailure(e)
            errorMsg = e.message ?: "load $name exception"
        } finally {
            // Because this runs in finally, an end event is sent on success, on failure and on
            // exception, using the loader's current state rather than a fixed code.
            notifyStateEnd(name, internalModuleLoader.currentState(), internalModuleLoader.loaderType(), 0, errorMsg)
        }
    }

}
