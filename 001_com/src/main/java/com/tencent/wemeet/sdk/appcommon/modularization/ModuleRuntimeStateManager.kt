/*
 * Saves and restores the list of registered module names through Android instance-state bundles,
 * and only in the main process. On save, it stores every registered name except the app module's
 * own, but only once the app common layer is loaded and the app module runtime is set. On restore,
 * it diffs the current registry against the saved list and passes the names the diff reports as
 * removed to native code for initialisation.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.internal.ModuleRuntimeRegistry
import com.tencent.wemeet.sdk.collection.diff
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.util.log.logD
import com.tencent.wemeet.sdk.util.log.logI
import kotlin.jvm.JvmStatic

/**
 * 管理模块的生命周期状态
 *
 */
object ModuleRuntimeStateManager {

    private const val MODULE_NAME_LIST = "module_name_list"

    @JvmStatic
    private external fun nativeInitModuleRuntime(moduleNames: Array<String>)

    fun onSaveInstanceState(outState: Bundle) {
        // runOnMainProcess is inline, so the return statements inside this lambda leave
        // onSaveInstanceState itself, and nothing is put in outState.
        runOnMainProcess {
            val moduleNameList = ModuleRuntimeRegistry.getModuleNames().toMutableList()
            if (!WemeetSession.appCommonLoaded || !ModuleRuntime.isAppModuleRuntimeSet) {
                logD("error state: ${ModuleRuntime.isAppModuleRuntimeSet}, ${WemeetSession.appCommonLoaded}")
                return
            }
            // ModuleRuntime.app is read only after the check above, because it is valid only when
            // isAppModuleRuntimeSet is true.
            moduleNameList.remove(ModuleRuntime.app.moduleName)
            logI(moduleNameList.toString())
            outState.putStringArray(
                MODULE_NAME_LIST, moduleNameList.toTypedArray()
            )
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        runOnMainProcess {
            if (savedInstanceState == null || !WemeetSession.appCommonLoaded) {
                logD("$savedInstanceState, ${WemeetSession.appCommonLoaded}")
                return
            }
            // A bundle saved without this key, for example when the save hit the error state,
            // restores nothing.
            val moduleList = savedInstanceState.getStringArray(MODULE_NAME_LIST) ?: return
            logI(moduleList.contentToString())
            val diffResult = ModuleRuntimeRegistry.getModuleNames().diff(moduleList.asList())
            logI(diffResult.toString())
            nativeInitModuleRuntime(
                diffResult.removed.toTypedArray()
            )
        }
    }

    /**
     * When this is not the main process, both callers become no-ops and leave the Bundle
     * untouched.
     */
    private inline fun runOnMainProcess(func: () -> Unit) {
        if (!AppGlobals.application.isWemeetMainProcess()) {
            logI("not main process, ignore")
            return
        }
        func()
    }

}
