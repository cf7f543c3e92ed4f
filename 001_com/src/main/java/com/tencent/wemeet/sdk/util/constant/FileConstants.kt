/*
 * Maps each SDK use onto one of the app's Context storage areas. Private helpers pick internal
 * files or cache, external files or cache, or a named private directory, and the public getters
 * add a fixed subfolder where needed. Paths built with File(parent, child) are not created on disk
 * by these getters.
 */
package com.tencent.wemeet.sdk.util.constant

import android.content.Context
import android.os.Environment
import java.io.File

object FileConstants {

    /**
     * 外置缓存区域
     */
    private fun getExtCacheDir(ctx: Context): File? {
        // May be null when external storage is unavailable; getShareLogoOutputDir then uses the
        // internal cache directory.
        return ctx.externalCacheDir
    }

    /**
     * 外置数据区域
     */
    private fun getExtFilesDir(ctx: Context, name: String): File {
        // Throws NullPointerException when getExternalFilesDir returns null, as it does when
        // shared storage is unavailable, so getStartupExtBaseDir and getWeMeetBoxLogOutputDir fail
        // in that case instead of returning null.
        return ctx.getExternalFilesDir(name)!!
    }

    /**
     * 内置数据区域
     */
    private fun getAppFilesDir(ctx: Context): File {
        return ctx.filesDir
    }

    /**
     * 内置缓存区域
     */
    private fun getAppCacheDir(ctx: Context): File {
        return ctx.cacheDir
    }

    /**
     * 内置自定义区域
     */
    private fun getAppDataDir(ctx: Context, name: String): File {
        // getDir creates the directory if it is absent, and MODE_PRIVATE keeps it private to this
        // app.
        return ctx.getDir(name, Context.MODE_PRIVATE)
    }


    /**
     * 调试日志输出目录
     */
    fun getDebugLogDir(ctx: Context): File {
        return File(getAppFilesDir(ctx), "Logs/")
    }

    /**
     * RDM 采集的 so 崩溃日志路径(内置)
     */
    fun getRdmNativeCrashLogDir(ctx: Context): File {
        return getAppDataDir(ctx, "tomb")
    }

    /**
     * 开机自运行基础目录(内部存储)
     */
    fun getStartupBaseDir(ctx: Context): File {
        return getAppFilesDir(ctx)
    }

    /**
     * 开机自运行基础目录(外部存储)
     */
    fun getStartupExtBaseDir(ctx: Context): File {
        return getExtFilesDir(ctx, Environment.DIRECTORY_PICTURES)
    }

    /**
     * WebView 设置缓存目录
     */
    fun getWebSettingsCacheDir(ctx: Context): File {
        return getAppCacheDir(ctx)
    }

    /**
     * 自动化测试数据输入目录
     */
    fun getAutoTestDataInputDir(ctx: Context): File {
        return getAppFilesDir(ctx)
    }

    /**
     * 自动化测试数据输出目录
     */
    fun getAutoTestDataOutputDir(ctx: Context): File? {
        // Unlike getExtFilesDir, this passes a null from getExternalFilesDir straight through to
        // the caller.
        return ctx.getExternalFilesDir("wemeet_log")
    }

    /**
     * share sdk logo输出路径（外置存储)
     */
    fun getShareLogoOutputDir(ctx: Context): File {
        return File(getExtCacheDir(ctx) ?: getAppCacheDir(ctx), "share_logo")
    }

    /**
     * WeMeetBox 日志目录（外置存储）
     */
    fun getWeMeetBoxLogOutputDir(ctx: Context): File {
        return getExtFilesDir(ctx, "wemeetbox_log")
    }

}
