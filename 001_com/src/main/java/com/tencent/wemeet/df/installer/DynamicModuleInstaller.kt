/*
 * Installs a dynamic feature module's apk into a local install location. It removes old
 * optimized-dex output when the module version changed or the system was OTA-updated, then copies
 * the apk from bundled assets, a debug file or a given file. It extracts native libs for the app's
 * primary ABI and the module's assets, records the new version, and on devices before Android O
 * runs a dex2oat task. The no-argument install works on the built-in location (ext false).
 * install(apk) works on the external one (ext true) and returns the asset directory path. Progress
 * is exposed through the state field via currentState().
 */
package com.tencent.wemeet.df.installer

import android.content.Context

import androidx.preference.PreferenceManager

import com.tencent.wemeet.df.OEMCompat
import com.tencent.wemeet.df.loader.FeatureLoader
import com.tencent.wemeet.df.loader.thirdpart.AbiUtil
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.ModuleInstallException
import com.tencent.wemeet.sdk.module.ModuleInstaller
import com.tencent.wemeet.sdk.module.ModuleMetaData
import com.tencent.wemeet.sdk.module.ModuleServiceProvider
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.uikit.toast.SystemToast

import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipFile

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 普通模块的解压器
 */
class DynamicModuleInstaller(metaData: ModuleMetaData) : ModuleInstaller(metaData) {

    /**
     * Passed to Dex2OatTask on each dex2oat run; stays null unless setDex2OatListener is called
     * before install.
     */
    private var dex2oatListener: Dex2OatListener? = null
    /**
     * Progress code: 10 before install, 12 at install start, 11 while validating and copying a
     * file source, 13 during lib extraction and 14 during asset extraction. Because install sets
     * 12 before copyFeature sets 11, values do not rise monotonically.
     */
    private var state = 10

    override fun currentState(): Int {
        return state
    }

    /**
     * 模块installer的入口函数
     *
     */
    override fun install() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "install module start...", null, "unknown_file", "unknown_method", 0)
        val context = AppGlobals.application

        // When true, the apk is re-copied, libs and assets are re-extracted, any recorded oat
        // directory is deleted and the module version is rewritten afterwards.
        val debug =
            ModuleServiceProvider.debug.invoke() || moduleVersionChanged()  // debug需要每次删除oat
        state = 12
        // 尝试删除现有的oat文件
        val featureApk = FeatureFileManager.getFeatureApk(context, metaData.name, false)
        // Runs before the apk is overwritten and only if an apk already exists, so a first install
        // deletes nothing.
        deleteOatFileIfNeeded(featureApk, debug, false)

        val featureDebugApk = FeatureFileManager.getFeatureDebugApk(context, metaData.name)
        // The debug apk is used only when debug mode is on and that file exists; otherwise the apk
        // bundled in assets is copied.
        val forDebug = ModuleServiceProvider.debug.invoke() && featureDebugApk.exists()
        // 把asset中的feature apk拷贝到本地目录
        if (forDebug) {
            // versionChanged is forced to true so the debug apk always overwrites the installed
            // one; false means isValidApk rejected it, and copyFeature has already deleted it and
            // rolled back.
            if (!copyFeature(context, featureDebugApk, featureApk, true)) {
                throw ModuleInstallException(11, "install failed , invalid debug feature apk: $featureDebugApk")
            }
        } else {
            // This overload returns nothing and throws on failure; it copies only when debug is
            // true or no apk is installed yet.
            copyFeature(context, metaData.name, featureApk, debug)
        }

        // 执行模块installer，解压libs和assets
        installInternal(featureApk, debug, false)

        // 执行dex2oat
        dex2Oat(featureApk.absolutePath, false)

        if (forDebug) {
            val formatter = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
            val msg =
                "install module ${metaData.name} apk for debug, compiled at ${formatter.format(Date(featureDebugApk.lastModified()))}"
            LoggerHolder.log(4, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
            // The toast is launched in MainScope so it is shown from the main thread.
            MainScope().launch {
                SystemToast.makeText(context, "Module [${metaData.name}] updated").show()
            }
        }
    }

    /**
     * 校验并安装模块，返回模块资源目录；未安装时返回空字符串
     *
     * @param apk 缓存在本地的模块
     */
    fun install(apk: File): String {
        // Returns the canonical asset directory path after installing, or an empty string when the
        // given apk fails validation. If the version is unchanged and an apk is already installed,
        // the copy is skipped but extraction and dex2oat still run.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "install module start, path = $apk...", null, "unknown_file", "unknown_method", 0)
        val context = AppGlobals.application
        val debug =
            ModuleServiceProvider.debug.invoke() || moduleVersionChanged()
        state = 12
        // 尝试删除现有的oat文件
        val featureApk = FeatureFileManager.getFeatureApk(context, metaData.name, true)
        deleteOatFileIfNeeded(featureApk, debug, true)
        // 拷贝本地模块到安装目录
        if (copyFeature(context, apk, featureApk, debug)) {
            // 执行模块installer，解压libs和assets
            installInternal(featureApk, debug, true)
            // 执行dex2oat
            dex2Oat(featureApk.absolutePath, true)
            // TODO: oat生成路径
            return assetDir(context, true).canonicalPath
        } else {
            val msg = "install module stop, do not need install versionChanged = $debug"
            LoggerHolder.log(4, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
            // copyFeature has already deleted the invalid source file and rolled back the ext
            // install before this empty result is returned.
            return ""
        }
    }

    private fun deleteOatFileIfNeeded(apk: File, versionChanged: Boolean, ext: Boolean) {
        if (!apk.exists()) {
            return
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
        // The key joins the module name and the ext flag; for a module named foo with ext true it
        // is "module_opt_dir_footrue", so built-in and external installs track separate
        // directories.
        val lastOptDir = prefs.getString("module_opt_dir_${metaData.name}$ext", null)
        val fingerprint = prefs.getString("system_fingerprint", "")
        // Deletion happens whenever versionChanged is true, or when an earlier opt directory is
        // recorded and OEMCompat.isSystemOTA reports a change against the stored fingerprint
        // (default "").
        if ((lastOptDir != null && OEMCompat.isSystemOTA(fingerprint)) || versionChanged
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "OEM or version changed , versionChanged $versionChanged", null, "unknown_file", "unknown_method", 0)
            // 系统OTA或者版本变更时清理旧的oat文件
            if (lastOptDir != null) {
                val oatDir = File(lastOptDir)
                if (oatDir.exists()) {
                    FileUtil.deleteFiles(oatDir)
                }
            }
        }
    }

    fun setDex2OatListener(listener: Dex2OatListener) {
        this.dex2oatListener = listener
    }

    /**
     * 编译dex的工作
     */
    private fun dex2Oat(apkPath: String, exp: Boolean) {
        // From Android O on, nothing is done here; before it, the task is built and its run() is
        // called directly inside install.
        if (!OEMCompat.beforeAndroidO()) {
            // Android8.0以上使用系统的dex2oat，这里不需要处理
            return
        }
        val dex2OatTask = Dex2OatTask(metaData.name, apkPath, exp, dex2oatListener)
        dex2OatTask.run()
    }


    /**
     * A lib extraction failure returns early, which skips assets and the version update. An asset
     * failure is only logged, and the version is still recorded.
     */
    private fun installInternal(apk: File, versionChanged: Boolean, ext: Boolean) {
        val context = AppGlobals.application
        LoggerHolder.log(6, LogTag.DEFAULT.name, "install module , ready to install feature apk: $apk", null, "unknown_file", "unknown_method", 0)

        state = 13
        // extractLibs throws for errors and for empty output on a version change, so false here
        // means no libs were extracted while the version was unchanged.
        if (!extractLibs(apk, versionChanged, ext)) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "install module abort because extract libs failed.", null, "unknown_file", "unknown_method", 0)
            return
        }
        state = 14
        if (!extractAssets(context, apk, versionChanged, ext)) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "install module abort because extract assets failed.", null, "unknown_file", "unknown_method", 0)
        }
        if (versionChanged) {
            // Runs only when versionChanged is true, after lib extraction has succeeded.
            updateModuleVersion()
        }
    }

    /**
     * Copies the asset "features/<name>.apk" (e.g. "features/foo.apk" on Android) to dstFile. If
     * the asset cannot be opened, it rolls back the non-ext install and throws code 12. If the
     * copy fails, it throws code 12 without rolling back.
     */
    private fun copyFeature(
        context: Context,
        name: String,
        dstFile: File,
        versionChanged: Boolean,
    ) {
        if (!versionChanged && dstFile.exists()) {
            // 如果不需要更新版本，并且已经拷贝过，跳过
            LoggerHolder.log(6, LogTag.DEFAULT.name, "install stop , feature $name apk already copy.", null, "unknown_file", "unknown_method", 0)
            return
        }
        // The parent directory is created first, because opening the output stream needs it to
        // exist.
        if (dstFile.parentFile?.exists() == false) {
            dstFile.parentFile?.mkdirs()
        }


        // 从assets中拷贝feature
        // 1. 打开assets中的feature apk
        val src = "features" + File.separator + name + ".apk"
        LoggerHolder.log(6, LogTag.DEFAULT.name, "install copy $src to $dstFile", null, "unknown_file", "unknown_method", 0)
        var inputStream: InputStream
        try {
            inputStream = context.assets.open(src  /* file name */)
        } catch (e: IOException) {
            e.printStackTrace()
            val msg = "install openAssets $src failed!"
            LoggerHolder.log(1, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
            // 对已拷贝过的文件进行清理
            FeatureFileManager.rollback(context, name, false)
            throw ModuleInstallException(12, msg, e)
        }
        // 2. 拷贝到本地目录
        if (!FileUtil.copyQuietly(
                inputStream,
                BufferedOutputStream(dstFile.outputStream())
            )
        ) {
            val msg = "install copy $src to $dstFile failed!"
            throw ModuleInstallException(12, msg)
        }
    }

    /**
     * Returns true when the copy is skipped or succeeds, and false when the source is not a valid
     * apk; a failed copy throws code 11.
     */
    private fun copyFeature(
        context: Context,
        srcFile: File,
        dstFile: File,
        versionChanged: Boolean
    ): Boolean {
        if (!versionChanged && dstFile.exists()) {
            // 如果不需要更新版本，并且已经拷贝过，跳过
            LoggerHolder.log(6, LogTag.DEFAULT.name, "install feature ${metaData.name} apk already copy.", null, "unknown_file", "unknown_method", 0)
            return true
        }
        state = 11
        // 1. 先校验文件是否合法
        if (!FeatureLoader.isValidApk(context, srcFile)) {
            FileUtil.deleteFileSafely(srcFile)
            // The rollback target is chosen by comparing dstFile with the ext apk path, so the
            // install location matching the destination is cleared.
            FeatureFileManager.rollback(context, metaData.name, dstFile == FeatureFileManager.getFeatureApk(context, metaData.name, true))
            LoggerHolder.log(1, LogTag.DEFAULT.name, "install invalid feature apk: $dstFile", null, "unknown_file", "unknown_method", 0)
            return false
        }
        if (dstFile.parentFile?.exists() == false) {
            dstFile.parentFile?.mkdirs()
        }
        // 2. 拷贝到安装目录
        if (!FileUtil.copyQuietly(
                srcFile.inputStream(),
                BufferedOutputStream(dstFile.outputStream())
            )
        ) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "install failed , copy file exception: srcFile = $srcFile , dstFile = $dstFile", null, "unknown_file", "unknown_method", 0)
            throw ModuleInstallException(
                11,
                "install failed , copy file exception: srcFile = $srcFile , dstFile = $dstFile"
            )
        }
        return true
    }

    /**
     * Returns true when at least one library was extracted for the base primary ABI. Empty output
     * on a version change rolls back and throws code 13. Empty output otherwise returns false, and
     * an IOException throws code 13 without rollback.
     */
    private fun extractLibs(featureApk: File, versionChanged: Boolean, ext: Boolean): Boolean {
        val abiStr = AbiUtil.getBasePrimaryAbi(AppGlobals.application)
        val dstDir = FeatureFileManager.getFeatureLibDir(AppGlobals.application, metaData.name, ext)
        try {
            val libsDir =
                FeatureLoader.extractLibs(featureApk, abiStr, dstDir, versionChanged)
            for (item in libsDir) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "extract lib: ${item.absolutePath}", null, "unknown_file", "unknown_method", 0)
            }
            if (libsDir.isEmpty() && versionChanged) {
                // 确认解压失败
                FeatureFileManager.rollback(AppGlobals.application, metaData.name, ext)
                val throwable =
                    "install libs is empty apk = $featureApk , abiStr = $abiStr, dstDir $dstDir , force = $ext, libsDir = $libsDir"
                throw ModuleInstallException(
                    13,
                    throwable
                )
            }
            return libsDir.isNotEmpty()
        } catch (e: IOException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "install extract native libs failed for module ${metaData.name}", e, "unknown_file", "unknown_method", 0)
            throw ModuleInstallException(
                13,
                "install failed , extractLibs occur exception: ${e.message}", e
            )
        }
    }

    private fun extractAssets(
        context: Context,
        apk: File,
        versionChanged: Boolean,
        ext: Boolean = false
    ): Boolean {
        val current = System.nanoTime()
        // The destination comes from assetDir(context, ext), the same directory install(apk)
        // returns.
        val dstDir = assetDir(context, ext)

        try {
            // The lookup passed to copyModuleAsset maps a file name to the zip entry under
            // assets/modules/<assetName>/, or null when that entry is absent. use closes the zip
            // after copyModuleAsset returns, so the returned streams must be read inside that
            // call.
            val result = ZipFile(apk).use {
                val relativeParent = "assets${File.separator}modules" +  // assets/modules目录
                        File.separator + metaData.assetName
                // 模块的manifest.json所在目录
                copyModuleAsset(
                    dstDir.canonicalPath,
                    versionChanged,
                ) { name ->
                    val entry = it.getEntry("${relativeParent}${File.separator}$name")
                    entry?.let { _ -> it.getInputStream(entry) }
                }
            }

            LoggerHolder.log(6, LogTag.DEFAULT.name, "install extract module manifest: ${System.nanoTime() - current} ns", null, "unknown_file", "unknown_method", 0)
            return result
        } catch (e: Exception) {
            // Any exception, including ones from copyModuleAsset, rolls back the install for this
            // ext flag and throws code 14.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "install extract asset failed", e, "unknown_file", "unknown_method", 0)
            FeatureFileManager.rollback(context, metaData.name, ext)
            throw ModuleInstallException(
                14,
                "install failed , extractLibs occur exception: ${e.message}", e
            )
        }
    }

}
