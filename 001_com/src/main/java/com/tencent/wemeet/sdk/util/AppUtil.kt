/*
 * Holds app-level helpers built on the package manager and on system services, all of which log
 * through one private log method under the default tag. The apk check runs
 * deleteApkIfVersionCodeNotIncremental, then isVersionCodeLessThanSelf, which reads both version
 * codes through the two Context extensions and decides whether a downloaded archive is kept or
 * deleted. isSoftInstalled and getUidByPackageName share getPackageInfo, which turns a failed
 * lookup into null. The remaining helpers query PowerManager or ActivityManager, or open the
 * system settings page for a package.
 */
package com.tencent.wemeet.sdk.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.core.content.pm.PackageInfoCompat

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File

object AppUtil {

    /**
     * Fills the file, method and line slots with fixed placeholders; in this object, level 6 is
     * used for progress messages and level 3 alongside caught exceptions.
     */
    private fun log(level: Int, msg: String, throwable: Throwable? = null) {
        LoggerHolder.log(level, LogTag.DEFAULT.name, msg, throwable, "unknown_file", "unknown_method", 0)
    }

    /**
     * Returns true when the apk is missing or has been deleted, and false only when it is kept.
     * For example, with self version 120 an apk at 119 is deleted (true), while an apk at 120 or
     * above is kept (false). Any exception during the check also deletes the file and returns
     * true.
     */
    private fun deleteApkIfVersionCodeNotIncremental(apkPath: String): Boolean {
        try {
            val apkFile = File(apkPath)
            if (!apkFile.exists()) {
                log(6, "VersionCodeChecker: apk not exists: $apkPath")
                return true
            }
            return if (isVersionCodeLessThanSelf(apkPath)) {
                log(6, "VersionCodeChecker: will delete $apkPath")
                deleteSafely(apkPath)
                true
            } else {
                log(6, "VersionCodeChecker: not delete $apkPath")
                false
            }
        } catch (e: Exception) {
            log(3, "VersionCodeChecker: check error, will delete apk $apkPath", e)
            deleteSafely(apkPath)
            return true
        }
    }

    /**
     * Never throws: a failed delete only shows up as false in the log, and exceptions are printed
     * and logged.
     */
    private fun deleteSafely(apkPath: String) {
        try {
            val file = File(apkPath)
            val result = file.delete()
            log(6, "delete apk $apkPath: $result")
        } catch (e: Exception) {
            e.printStackTrace()
            log(3, "VersionCodeChecker: delete error: $apkPath", e)
        }
    }

    /**
     * check if self version code > apk version code
     *
     * if the apk version code can't be read, return true
     *
     * @param apkPath apk path
     * @return true if apk version < self, vice versa
     */
    private fun isVersionCodeLessThanSelf(apkPath: String): Boolean {
        val selfVersionCode = AppGlobals.application.getVersionCode()
        val apkVersionCode = AppGlobals.application.getApkVersionCode(apkPath)

        log(6, "VersionCodeChecker: selfVersionCode = $selfVersionCode, apkVersionCode = $apkVersionCode")

        // 如果无法读取apk版本，则视为小于自身
        return apkVersionCode == null || apkVersionCode < selfVersionCode
    }

    /**
     * get apk version code, if it can't be read, return null
     * @return null if the apk archive info is not available
     */
    private fun Context.getApkVersionCode(path: String): Long? {
        val packageManager = packageManager
        // getPackageArchiveInfo yields null when the file cannot be parsed as a package.
        val packageArchiveInfo = packageManager.getPackageArchiveInfo(path, 0) ?: return null
        // getLongVersionCode combines versionCodeMajor with versionCode, so the comparison uses
        // 64-bit values.
        return PackageInfoCompat.getLongVersionCode(packageArchiveInfo)
    }

    /**
     * get the version code of this app
     */
    private fun Context.getVersionCode() =
        PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

    /**
     * 启动应用详情页
     */
    @JvmOverloads
    fun launchAppDetailsSettings(packageName: String = AppGlobals.application.packageName) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package: URI selects which app's details screen opens.
            data = Uri.parse("package:$packageName")
        }
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        AppGlobals.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 判断设备是否处于可交互状态
     */
    fun isAppInteractive(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false

        // isInteractive exists from API 20; older devices fall back to isScreenOn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            powerManager.isInteractive
        } else {
            powerManager.isScreenOn
        }
    }

    /**
     * Relies on getPackageInfo turning the lookup failure into null.
     */
    fun isSoftInstalled(pkgName: String, context: Context): Boolean {
        return getPackageInfo(pkgName, context) != null
    }

    private fun getPackageInfo(pkgName: String, context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
        } catch (e: Exception) {
            log(3, "$e.toString")
            null
        }
    }

    fun getUidByPackageName(pkgName: String, context: Context): Int {
        // Yields -1 when the package is not found or has no applicationInfo.
        return getPackageInfo(pkgName, context)?.applicationInfo?.uid ?: -1
    }

    /**
     * 判断App是否处于前台
     */
    fun isAppForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val processes = activityManager.runningAppProcesses

        // runningAppProcesses can return null, which is treated like an empty list.
        if (processes == null || processes.size == 0) {
            log(6, "isAppForeground: false")
            return false
        }
        // The first process with foreground importance decides the result; the contains check also
        // accepts process names such as "pkg:remote".
        for (process in processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val foreground = process.processName.contains(context.packageName)
                log(6, "isAppForeground: $foreground processName: ${process.processName}")
                return foreground
            }
        }
        log(6, "isAppForeground: false")
        return false
    }

    fun installApk(path: String): Boolean {
        return false
    }
}
