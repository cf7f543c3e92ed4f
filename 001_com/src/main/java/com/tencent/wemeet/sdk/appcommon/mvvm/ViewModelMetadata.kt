package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * APP always maps to the shared app runtime; SELF looks up the runtime by the module name derived
 * from the view's class.
 */
fun Module.getRuntime(view: Any): ModuleRuntime {
    return when (this) {
        Module.APP -> ModuleRuntime.app
        // Throws if no runtime has been registered under that module name.
        Module.SELF -> ModuleRuntimeRegistry.getOrThrow(WemeetModule.getModuleName(view::class.java))
    }
}
