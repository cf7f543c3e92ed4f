/*
 * Looks up an app's display label through the package manager and falls back to a default supplied
 * by the caller.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.pm.PackageManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PackageUtil {

    fun getAppName(context: Context, packageName: String, default: String): String {
        val packageManager = context.packageManager
        val applicationInfo =
            try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "getAppName error: ${e.message}", null, "unknown_file", "unknown_method", 0)
                null
            }
        return applicationInfo?.let { packageManager.getApplicationLabel(it).toString() } ?: default
    }

    fun getAppName(context: Context): String {
        // Uses this app's own package, with an empty string as the fallback.
        return getAppName(context, context.packageName, "")
    }
}
