/*
 * Builds the on-disk paths for a dynamic feature module and deletes its files after a failure.
 * Each module gets its own directory under an app dir chosen by the ext flag, holding module.apk,
 * a lib folder for native libraries, an optimized-dex subfolder and a lock file. getSplitOptDir is
 * the only helper here that creates directories. rollback removes the module's asset files and its
 * apk, and logs any error instead of throwing it.
 */
package com.tencent.wemeet.df.installer

import android.content.Context
import com.tencent.wemeet.df.loader.Constants
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

object FeatureFileManager {
    // 获取单个 feature 文件所在目录，ext 与非 ext 模块使用不同的目录类型
    private fun getFeatureDir(context: Context, name: String, ext: Boolean) =
        AppDirManager.getAppDirPath(
            context,
            if (ext) 11 else 10
        ) + name

    // debug 版本的 feature apk 路径
    fun getFeatureDebugApk(context: Context, name: String): File {
        // Debug apks always sit in a debug subfolder of the type-10 app dir, whatever the module's
        // ext flag.
        val appDir = AppDirManager.getAppDir(context, 10)
        return File(File(appDir, "debug"), "$name.apk")
    }

    // feature 压缩包路径
    fun getFeatureApk(context: Context, name: String, ext: Boolean): File =
        File(getFeatureDir(context, name, ext), "module.apk")

    /**
     * Gives the same location as getFeatureApk, as a string joined with the platform separator.
     */
    fun getFeatureApkPath(context: Context, name: String, ext: Boolean): String =
        getFeatureDir(context, name, ext) + File.separatorChar + "module.apk"

    // .so 库文件目录
    fun getFeatureLibDir(context: Context, name: String, ext: Boolean): File =
        File(getFeatureDir(context, name, ext), "lib")

    // module dex opt 后文件输出目录
    fun getSplitOptDir(context: Context, name: String, ext: Boolean): File {
        val dir = File(getFeatureDir(context, name, ext))
        if (!dir.exists()) {
            // mkdir creates only the last level; if that fails, the mkdirs call below still builds
            // the whole chain.
            dir.mkdir()
        }
        val opt = File(dir.absolutePath, Constants.OPT_SUB_DIR)
        if (!opt.exists()) {
            // Permissions are set only when this call created the folder; an existing folder is
            // returned as it is.
            if (opt.mkdirs()) {
                opt.setWritable(true)
                opt.setReadable(true)
            }
        }
        return opt
    }

    /**
     * The lock file sits beside module.apk in the module directory, and the directory is not
     * created here.
     */
    fun getSplitSpecialLockFile(context: Context, name: String, ext: Boolean): File {
        val dir = getFeatureDir(context, name, ext)
        return File(dir, "ov.lock")
    }

    // 回退
    fun rollback(context: Context, name: String, ext: Boolean = true) {
        LoggerHolder.logi(LogTag.DEFAULT, "install failed and rollback ...")


        // Both deletions share one try, so if deleting the assets throws, the apk is kept; the
        // error is swallowed so callers can still throw their own exception.
        try {
            //1.1 删除asset文件
            val zipFile =
                AppDirManager.getAssetDir(
                    context,
                    name,
                    if (ext) 9 else 8
                )
            FileUtil.deleteFiles(zipFile)
            // 1.2 删除 feature apk 文件
            FileUtil.deleteFileSafely(getFeatureApk(context, name, ext))
        } catch (e: Throwable) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "rollback failed, exception: ${e.message}",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            e.printStackTrace()
        }


    }

    /**
     * Matches on a substring only, so any path that contains modules_ext anywhere counts as ext.
     */
    fun isExtPath(path: String): Boolean {
        return path.contains("modules_ext")
    }
}
