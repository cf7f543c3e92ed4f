/*
 * Finds which process an activity class is declared to run in, asking the package manager once per
 * class and caching the name, and tests whether a process is the web one.
 */
package com.tencent.wemeet.sdk.base.os

import android.content.ComponentName

import com.tencent.wemeet.sdk.app.AppGlobals

import java.util.HashMap

object Processes {

    private val componentProcessNameCache = HashMap<Class<*>, String>()

    fun isWebProcess(processName: String): Boolean {
        // Suffix match, so any process named like <package>:wemeet.web counts.
        return processName.endsWith(":wemeet.web")
    }

    fun getProcessName(component: Class<*>): String {
        var processName = componentProcessNameCache[component]
        if (processName == null) {
            processName = getProcessNameByPackageManager(component)
            componentProcessNameCache[component] = processName
        }

        return processName
    }

    private fun getProcessNameByPackageManager(component: Class<*>): String {
        val context = AppGlobals.application
        val pm = context.getPackageManager()
        val componentName = ComponentName(context, component)
        // Looks the class up as an activity; an undeclared component makes getActivityInfo throw
        // NameNotFoundException.
        val activityInfo = pm.getActivityInfo(componentName, 0)
        return activityInfo.processName
    }

    fun isWebProcess(component: Class<*>): Boolean {
        return isWebProcess(getProcessName(component))
    }
}
