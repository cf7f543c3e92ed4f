/*
 * Installs the app's modules at startup: it first routes module statistics to
 * Statistics.statSticky, then starts installing the internal and dynamic module lists, and finally
 * passes the module directory names to AppInitializer as start-up info.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.module.StatisticsProxy
import com.tencent.wemeet.sdk.module.StatisticsUtil
import com.tencent.wemeet.sdk.wmlaunch.Task

class ModuleInstallTask : Task("ModuleInstall", false) {
    override fun run() {
        StatisticsUtil.setProxy(object : StatisticsProxy {
            override fun stat(eventKey: String, params: Map<String, String>) {
                Statistics.statSticky(eventKey, params)
            }
        })
        ModuleManager.internal.startInstall(ModuleList.normalModules)
        ModuleManager.dynamic.startInstall(ModuleList.dynamicModules)
        // The dynamic modules directory is an AppDirManager path, the same one CrashGuard receives
        // in LaunchManager, unlike the fixed name used for normal modules.
        val dynamicModulePath = AppDirManager.getAppDirPath(
            AppGlobals.application,
            8
        )
        val startUpInfos = mapOf(
            "modules_directory" to "modules",
            "dynamic_modules_directory" to dynamicModulePath
        )
        AppInitializer.appendStartUpInfo(startUpInfos)
    }
}
