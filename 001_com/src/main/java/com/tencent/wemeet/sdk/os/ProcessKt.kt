/*
 * Finds the current process name once per application and compares it with the package name to
 * spot the main process. On API 28 and above it asks Application.getProcessName. Below that, it
 * reads the name through reflection on ActivityThread. If that gives null or an empty string, it
 * scans the running processes for its own pid. Any failure ends up as an empty string.
 */
@file:JvmName("ProcessKt")

package com.tencent.wemeet.sdk.os

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.tencent.wemeet.sdk.util.lazy1
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.Field
import java.lang.reflect.Method

// Resolved once per application; below API 28 tries ActivityThread first, then ActivityManager.
private val currentProcessNameLazy = lazy1<Application, String> { application ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
            .also { LoggerHolder.log(6, LogTag.DEFAULT.name, "getCurrentProcessNameBy Application.getProcessName(): $it", null, "unknown_file", "unknown_method", 0) }
    } else {
        // takeIf turns an empty name into null, so an empty reflective result also falls through
        // to the ActivityManager lookup.
        application.getCurrentProcessNameByActivityThread()
            ?.takeIf(String::isNotEmpty)
            ?.also { LoggerHolder.log(6, LogTag.DEFAULT.name, "getCurrentProcessNameByActivityThread: $it", null, "unknown_file", "unknown_method", 0) }
            ?: application.getCurrentProcessNameByActivityManager()
                .also { LoggerHolder.log(6, LogTag.DEFAULT.name, "getCurrentProcessNameByActivityManager: $it", null, "unknown_file", "unknown_method", 0) }
    }
}

// Reads the process name via reflection: Application.mLoadedApk -> mActivityThread -> getProcessName().
private fun Application.getCurrentProcessNameByActivityThread(): String? {
    var processName: String? = null
    try {
        // getField finds only public fields, so a non-public mLoadedApk throws here and the
        // function returns null.
        val loadedApkField: Field = Application::class.java.getField("mLoadedApk")
        loadedApkField.setAccessible(true)
        val loadedApk = loadedApkField.get(this)
        val activityThreadField: Field =
            loadedApk.javaClass.getDeclaredField("mActivityThread")
        activityThreadField.setAccessible(true)
        val activityThread = activityThreadField.get(loadedApk)
        val getProcessName: Method =
            activityThread.javaClass.getDeclaredMethod("getProcessName")
        processName = getProcessName.invoke(activityThread) as? String
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return processName
}

private fun Application.getCurrentProcessNameByActivityManager(): String {
    val pid = android.os.Process.myPid()
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // The list can be null, and there may be no entry for this pid; both cases give "".
    val info = manager.runningAppProcesses?.firstOrNull { it.pid == pid }
    return info?.processName ?: ""
}

/**
 * A null from the cache becomes an empty string.
 */
fun Application.getCurrentProcessName(): String = currentProcessNameLazy.get(this) ?: ""

/**
 * The name must equal the package exactly, so "pkg:wemeet" or an empty name gives false.
 */
fun Application.isMainProcess(): Boolean = packageName == getCurrentProcessName()
