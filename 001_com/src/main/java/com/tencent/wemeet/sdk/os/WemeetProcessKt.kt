/*
 * Sorts processes by name suffix: ":wemeet.web" marks the web process and ":wemeet" the SDK main
 * process. The Application checks test the current process. The Context *Alive checks scan the
 * running app processes and report whether any match; a null list counts as not alive.
 */
@file:JvmName("WemeetProcessKt")

package com.tencent.wemeet.sdk.os

import android.app.ActivityManager
import android.app.Application
import android.content.Context

fun Application.isWebProcess(): Boolean = getCurrentProcessName().endsWith(":wemeet.web")

fun Context.isWebProcessAlive(): Boolean {
    val an = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val web = an.runningAppProcesses?.firstOrNull { it.processName.endsWith(":wemeet.web") }
    return web != null
}

fun Context.isMainProcessAlive(): Boolean {
    val an = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // The main process is matched by exact package name, not by suffix.
    val web = an.runningAppProcesses?.firstOrNull { it.processName == packageName }
    return web != null
}

/**
 * "pkg:wemeet.web" does not end with ":wemeet", so the web process is not counted here.
 */
fun Application.isSDKMainProcess(): Boolean = getCurrentProcessName().endsWith(":wemeet")

fun Application.isWemeetProcess(): Boolean = isWebProcess() || isWemeetMainProcess()

fun Application.isWemeetMainProcess(): Boolean = isSDKMainProcess()

fun Context.isWemeetMainProcessAlive(): Boolean {
    val an = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val web = an.runningAppProcesses?.firstOrNull { it.processName.endsWith(":wemeet") }
    return web != null
}
