package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 系统与应用信息工具
 */
object SystemUtil {

    /**
     * True when the device runs the given API level or newer.
     */
    @JvmStatic
    fun isCompatible(apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }

    private fun packageInfo(context: Context?): PackageInfo? {
        if (context == null) {
            return null
        }
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The app's versionName, "" when it cannot be read.
     */
    @JvmStatic
    fun getVersionName(context: Context?): String {
        return packageInfo(context)?.versionName ?: ""
    }

    /**
     * The app's versionCode, 0 when it cannot be read.
     */
    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        val info = packageInfo(context) ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            info.versionCode
        }
    }

    /**
     * When the app was first installed, in milliseconds since the epoch; 0 when unknown.
     */
    @JvmStatic
    fun getInstallTime(context: Context?): Long {
        return packageInfo(context)?.firstInstallTime ?: 0L
    }

    /**
     * The app's label as the launcher shows it; "" when it cannot be read.
     */
    @JvmStatic
    fun getAppName(context: Context?): String {
        if (context == null) {
            return ""
        }
        return try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Opens the system settings page of this app, where the user can grant permissions.
     */
    @JvmStatic
    fun gotoApplicationSetting(context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The name of the process this code runs in, e.g. the package name for the main process and
     * "package:core" for a ":core" process; null when it cannot be found.
     */
    @JvmStatic
    fun getCurProcessName(context: Context?): String? {
        if (context != null) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val pid = Process.myPid()
            am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName?.let { return it }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return null
    }

    /**
     * The device's IPv4 address on the active network, e.g. "192.168.1.23"; null without one.
     */
    @JvmStatic
    fun getIPAddress(context: Context?): String? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val linkAddress = cm?.activeNetwork?.let { cm.getLinkProperties(it) }?.linkAddresses
            ?.map { it.address }
            ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
        if (linkAddress != null) {
            return linkAddress.hostAddress
        }
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }
}
