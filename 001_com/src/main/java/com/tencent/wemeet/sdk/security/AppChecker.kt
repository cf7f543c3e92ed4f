/*
 * Checks whether packages from a given set can be found on the device. checkRiskApp stops at the
 * first one found, and checkAntiFraud counts all found. Both use isInstallThisApp, which treats a
 * failed lookup as not installed.
 */
package com.tencent.wemeet.sdk.security

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun Context.checkRiskApp(packageNameList: Set<String>): Boolean {
    packageNameList.forEach { pkn ->
        if (isInstallThisApp(pkn)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkRiskApp isInstallThisApp:${pkn}", null, "unknown_file", "unknown_method", 0)
            // This return leaves checkRiskApp itself because forEach is inline, so the scan ends
            // at the first hit. An empty set gives false.
            return true
        }
    }
    return false
}

fun Context.checkAntiFraud(packageNameList: Set<String>): Long {
    // An empty set returns 0 early and logs its size. The loop alone would also give 0.
    if (packageNameList.isEmpty()) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkAntiFraud packageNameList:${packageNameList.size}", null, "unknown_file", "unknown_method", 0)
        return 0
    }
    var result :Long = 0
    packageNameList.forEach { pkn ->
        if (isInstallThisApp(pkn)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkAntiFraud isInstallThisApp:${pkn}", null, "unknown_file", "unknown_method", 0)
            // For example, three packages with two found yields 2.
            result++
        }
    }
    return result
}

/**
 * Returns true if the package can be found by this app's PackageManager.
 */
private fun Context.isInstallThisApp(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(
            packageName,
            256
        ) != null
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that cannot be found is logged and counted as not installed.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "NameNotFoundException error: ${e.message}", null, "unknown_file", "unknown_method", 0)
        false
    }
}
