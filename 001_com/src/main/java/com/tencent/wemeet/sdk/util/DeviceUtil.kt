/*
 * Reads device identity, screen, screenshot and storage facts for the app. Model, manufacturer,
 * android_id and the IMEI key go through afterPrivacyAgree, which returns a non-empty value from
 * the device info cache or else runs the given reader once and stores its result under that key.
 * Fetching android_id this way also stores the pid of the process doing it, and currentDeviceId
 * compares that pid with the current one to choose between the cached path and a direct Settings
 * read. Screen sizes come from the application resources, and screenshots come from the activity's
 * decor view drawing cache.
 */
package com.tencent.wemeet.sdk.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.Settings
import com.tencent.wemeet.ktextensions.getDeviceInfoCache
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

object DeviceUtil {

    /**
     * These strings are keys in the device info cache, and ANDROID_ID is also the name passed to
     * Settings.System.getString.
     */
    private const val PRODUCT_MODEL = "ro.product.model"
    private const val PRODUCT_MANUFACTURER = "ro.product.manufacturer"
    private const val ANDROID_ID = "android_id"

    private const val IMEI = "imei"

    /** 首次获取 android_id 时所在进程的 pid */
    private const val FIRST_GET_ANDROID_ID_PID = "first_get_android_id_pid"

    private val INVALID_IMEI = "000000000000000"

    /**
     * Evaluated once per process. If the stored pid matches this process, the cached android_id
     * path is used; otherwise, including when no pid was stored (-1), the value is read straight
     * from Settings.
     */
    val currentDeviceId: String by lazy {
        if (AppGlobals.application.getDeviceInfoCache().getInt(FIRST_GET_ANDROID_ID_PID, -1) == ProcessUtil.getCurrentPid()) {
            getDeviceId(AppGlobals.application)
        } else {
            Settings.System.getString(AppGlobals.application.contentResolver, ANDROID_ID)
        }
    }

    fun getDeviceOrientation(): Int {
        return AppGlobals.application.resources.configuration.orientation
    }

    fun getStatusBarHeight(): Int {
        val res = AppGlobals.application.resources
        // getIdentifier returns 0 when the system has no such dimen, so the height falls back to
        // 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun getScreenWidthPixel(): Int {
        return AppGlobals.application.resources.displayMetrics.widthPixels
    }

    fun getScreenHeightPixel(): Int {
        return AppGlobals.application.resources.displayMetrics.heightPixels
    }

    fun shotActivityNoStatusBar(activity: Activity): Bitmap {
        // 获取windows中最顶层的view
        val view = activity.window.decorView
        view.buildDrawingCache()

        // 获取状态栏高度
        val statusBarHeight = BarUtil.getStatusBarHeight()

        // The crop covers the full screen width and the height minus the status bar, so the decor
        // view's cache must be at least that size: for example, 1080x2400 with a 72 px bar gives a
        // 1080x2328 bitmap.
        val width = getScreenWidthPixel()
        val height = getScreenHeightPixel()
        // 允许当前窗口保存缓存信息
        view.isDrawingCacheEnabled = true
        // 去掉状态栏
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, statusBarHeight,
                width, height - statusBarHeight)
        view.destroyDrawingCache()

        return bitmap
    }

    fun shotActivity(context: Activity): Bitmap? {

        val rootView = context.window.decorView
        rootView.isDrawingCacheEnabled = true
        rootView.buildDrawingCache()

        val rootBitmap = rootView.drawingCache
        // Returns null when the view has no measured size or no cache bitmap was produced.
        return if (rootView.measuredWidth != 0 && rootView.measuredHeight != 0 && rootBitmap != null) {
            val bitmap = Bitmap.createBitmap(rootBitmap, 0, 0,
                    rootView.measuredWidth, rootView.measuredHeight)
            rootView.isDrawingCacheEnabled = false
            rootView.destroyDrawingCache()
            bitmap
        } else null

    }

    val deviceName: String
        get() = deviceModel

    val deviceModel: String
        get() {
            return afterPrivacyAgree(PRODUCT_MODEL) { Build.MODEL }
        }

    val manufacture: String
        get() {
            return afterPrivacyAgree(PRODUCT_MANUFACTURER) { Build.MANUFACTURER }
        }

    fun getEncryptKey(context: Context): String? {
        // Shares the ANDROID_ID cache entry with getDeviceId. An empty stored value counts as
        // absent, so Settings is read again and the result written back.
        val deviceId = context.getDeviceInfoCache().getString(ANDROID_ID, "") ?: ""
        if (deviceId.isNotEmpty()) {
            return deviceId
        }
        val androidId = Settings.System.getString(context.contentResolver, ANDROID_ID)
        context.getDeviceInfoCache().edit().putString(ANDROID_ID, androidId).apply()
        return androidId
    }

    fun getDeviceId(context: Context): String {
        return afterPrivacyAgree(ANDROID_ID) { Settings.System.getString(context.contentResolver, ANDROID_ID) }
    }

    private fun afterPrivacyAgree(key: String, block: () -> String): String {
        val applicationContext = AppGlobals.application
        val cache = applicationContext.getDeviceInfoCache()
        // 从缓存中取数
        val cacheResult = cache.getString(key, "")
        // An empty cached string counts as a miss, so a read that failed earlier (stored as an
        // empty string) is retried on the next call.
        if (cacheResult?.isNotEmpty() == true) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "from cache", null, "unknown_file", "unknown_method", 0)
            return cacheResult
        }
        // 如果缓存没有数据
        val result = try {
            block.invoke()
        } catch (ex: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, " get $key exception, make it empty ", ex,
                    "unknown_file", "unknown_method", 0)
            ""
        }
        // Records which process first fetched android_id; currentDeviceId compares against this
        // pid.
        if (key == ANDROID_ID) {
            applicationContext.getDeviceInfoCache().edit().putInt(FIRST_GET_ANDROID_ID_PID, ProcessUtil.getCurrentPid()).apply()
        }
        applicationContext.getDeviceInfoCache().edit().putString(key, result).apply()
        return result ?: ""
    }

    /** 获取设备的IMEI */
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    var gImei = ""

    /**
     * Stored under the IMEI key but filled from getDeviceId, so the cached value is the android_id
     * string; gImei holds the last value read.
     */
    fun getImei(context: Context): String {
        return afterPrivacyAgree(IMEI) {
            if (gImei.isNotBlank()) gImei
            gImei = getDeviceId(context)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "imei length = ${gImei.length}", null,
                    "unknown_file", "unknown_method", 0)
            gImei
        }
    }

    private fun hasImeiPermission(context: Context): Boolean {
        // True only when READ_PHONE_STATE is granted and the SDK level is P (API 28) or lower.
        return context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE) &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
    }


    fun getStorageDirectoryFile(): File? {
        // Returns null unless external storage is mounted, in which case the two size helpers
        // below report 0.
        return if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return null
        } else {
            Environment.getExternalStorageDirectory()
        }
    }

    fun getStorageDirectoryTotalSize(): Long = getStorageDirectoryFile()?.totalSpace ?: 0

    fun getStorageDirectoryFreeSize(): Long = getStorageDirectoryFile()?.usableSpace ?: 0
}
