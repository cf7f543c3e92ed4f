/*
 * Startup task that copies the assets named in AssetsFileManifest into the app directory
 * AppDirManager gives for 5, once per app version and Tinker id. Copies run in parallel on a fixed
 * pool, and any failure clears the shared copyComplete flag. The version key is stored in the
 * default SharedPreferences only if the flag stays set, so a failed run repeats on the next
 * launch.
 */
package com.tencent.wemeet.sdk.launch

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.tencent.wemeet.sdk.AssetsFileManifest
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.sdk.wmp.PlatformExt

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * 从 assets 中把 raw 拷贝到私有目录
 */
class CopyRawTask(name: String = "CopyRawTask") : Task(name) {
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    /**
     * Written by pool threads, hence volatile; it is only ever cleared and never reset to true, so
     * one failure marks the whole run.
     */
    @Volatile
    private var copyComplete = true

    override fun run() {

        val app = AppGlobals.application
        // 重复拷贝的判断条件
         val configKey = PlatformExt.getAppVersion() + "_" + VersionInfo.getTinkerId
        // If getAppVersion gives 3.1 and getTinkerId gives 7, the key is 3.1_7; a stored match
        // means this build was already copied.
        if (sharedPreferences.getString("app_version", "") == configKey) return

        val appDirManager = AppDirManager.getAppDir(app, 5)
        if (!appDirManager.exists()) {
            appDirManager.mkdirs()
        }

        // Initialize thread pool
        val executorService: ExecutorService =
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))

        // Add copy tasks
        AssetsFileManifest.assetsManifest
            .filter { path ->

                // filter out .DS_Store and paths without an extension
                !path.startsWith("raw/.DS_Store") && path.split(".").size >= 2
            }
            .forEach { path ->
            executorService.execute {
                try {
                    // Drops the first path segment, so raw/img/a.png becomes img/a.png inside the
                    // target directory.
                    val toFile = File(appDirManager, path.substringAfter(File.separatorChar))
                    toFile.parentFile?.apply {
                        if (!exists()) {
                            LoggerHolder.log(7, LogTag.DEFAULT.name, "mkdirs ${this.path}", null, "unknown_file", "unknown_method", 0)
                            mkdirs()
                        }
                    }
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "copy: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
                    val copiedResult = FileUtil.copyQuietly(
                        BufferedInputStream(app.assets.open(path)),
                        BufferedOutputStream(FileOutputStream(toFile))
                    )
                    if (!copiedResult) {
                        copyComplete = false
                    }
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "copy success: toFile = $toFile", null, "unknown_file", "unknown_method", 0)
                } catch (e: Exception) {
                    copyComplete = false
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "threadId " + Thread.currentThread(), e, "unknown_file", "unknown_method", 0)
                    // After clearing the flag and logging, the exception is rethrown inside the
                    // block handed to AppGlobals.post.
                    AppGlobals.post {
                        throw e
                    }
                }
            }
        }

        executorService.shutdown()
        try {
            // shutdown lets submitted copies finish but accepts no more; the wait then blocks for
            // up to Int.MAX_VALUE milliseconds.
            executorService.awaitTermination(Int.MAX_VALUE.toLong(), TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            copyComplete = false
            LoggerHolder.log(1, LogTag.DEFAULT.name, "$e", null, "unknown_file", "unknown_method", 0)
        }

        // Returning without saving the key makes the next launch copy everything again.
        if (!copyComplete) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "copy failed", null, "unknown_file", "unknown_method", 0)
            return
        }

        val committed = sharedPreferences.edit().putString("app_version", configKey).commit()
        if (!committed) LoggerHolder.log(3, LogTag.DEFAULT.name, "refresh version_code failed", null, "unknown_file", "unknown_method", 0)
    }
}
