package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/** Which module's runtime builds a view model: the app's, or the module the view belongs to. */
enum class Module {
    APP,
    SELF,
}

/** The view model a stateful view asks for: its [type] and the [module] that builds it. */
data class ViewModelMetadata(val type: Int, val module: Module = Module.SELF) {
    companion object {
        @JvmStatic
        fun of(type: Int) = ViewModelMetadata(type, Module.SELF)

        @JvmStatic
        fun ofApp(type: Int) = ViewModelMetadata(type, Module.APP)
    }
}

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
