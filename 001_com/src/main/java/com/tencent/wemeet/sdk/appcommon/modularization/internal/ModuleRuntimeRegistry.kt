package com.tencent.wemeet.sdk.appcommon.modularization.internal

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import java.util.concurrent.ConcurrentHashMap

/** The module runtimes the core has initialized, by module name. */
internal object ModuleRuntimeRegistry {
    private val runtimes = ConcurrentHashMap<String, ModuleRuntime>()

    fun register(name: String, runtime: ModuleRuntime) {
        check(runtimes.putIfAbsent(name, runtime) == null) { "module $name already registered" }
    }

    fun unregister(name: String, runtime: ModuleRuntime) {
        runtimes.remove(name, runtime)
    }

    fun getOrThrow(name: String): ModuleRuntime = runtimes[name] ?: throw ModuleNotInitException(name)

    fun getModuleNames(): List<String> = runtimes.keys().toList()

    class ModuleNotInitException(moduleName: String) : IllegalStateException("module $moduleName not initialized")
}
