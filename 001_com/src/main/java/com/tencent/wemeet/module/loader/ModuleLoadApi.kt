/*
 * Routes module loading to either the dynamic or the internal loader in ModuleManager, and
 * forwards runtime-object lookups to ModuleClassloaderProvider.
 */
package com.tencent.wemeet.module.loader

import com.tencent.wemeet.sdk.module.ModuleClassloaderProvider
import com.tencent.wemeet.sdk.module.ModuleManager

object ModuleLoadApi {

    fun load(name: String, path: String) {
        // Only names keyed in the dynamic module map take the dynamic path; any other name,
        // unknown ones included, goes to the internal loader.
        if (isDynamicModule(name)) {
            ModuleManager.dynamic.startLoad(name, path)
        } else {
            ModuleManager.internal.startLoad(name, path)
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun getRuntime(name: String, className: String): Any? {
        return ModuleClassloaderProvider.getRuntime(name, className)
    }

    private fun isDynamicModule(name: String): Boolean {
        return ModuleManager.dynamic.getModules().containsKey(name)
    }
}
