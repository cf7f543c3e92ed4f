/*
 * Base for module installers. Subclasses implement install and currentState and use the protected
 * helpers to decide whether work is needed and to copy files. moduleVersionChanged compares the
 * version stored in the default shared preferences with metaData.version, and updateModuleVersion
 * records it afterwards. copyModuleAsset writes each listed asset into a target directory through
 * a temp file and a rename. assetDir picks the modules or modules_ext folder for the module's
 * asset name.
 */
package com.tencent.wemeet.sdk.module

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

abstract class ModuleInstaller(val metaData: ModuleMetaData) {

    /**
     * A module named "foo" is stored under "foo_module_version".
     */
    private val keyVersionName = metaData.name + KEY_VERSION_SUFFIX
    /**
     * These are the only files copyModuleAsset handles, copied in this order.
     */
    private val assetsList = listOf("manifest.json", "module.res")

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
        AppGlobals.application
    )

    protected fun moduleVersionChanged(): Boolean {
        // A missing entry reads as null, so it counts as a change for any non-null version.
        return sharedPreferences.getString(keyVersionName, null) != metaData.version
    }

    protected fun updateModuleVersion() {
        // commit writes synchronously and reports success. A failure is only logged, so the next
        // check still reports a change.
        if (!sharedPreferences.edit().putString(keyVersionName, metaData.version).commit()) {
            LoggerHolder.e(LogTag.DEFAULT, "update module version code to ${metaData.version} failed.")
        }
    }

    @Throws(ModuleInstallException::class, IOException::class)
    protected fun copyModuleAsset(
        dstPath: String,
        forceCopy: Boolean,
        converter: (String) -> InputStream?
    ): Boolean {
        var extractFlag: Boolean
        val dstDir = File(dstPath)
        if (!dstDir.exists()) {
            LoggerHolder.d(LogTag.DEFAULT, "mkdirs ${dstDir.path}")
            // The mkdirs result is unchecked. If the directory is still missing, createTempFile
            // below throws an IOException outside the try blocks.
            dstDir.mkdirs()
        }
        extractFlag = true
        for (assetFile in assetsList) {
            val dstFile = File(dstDir, assetFile)
            // Without forceCopy, existing files are kept even when their content differs.
            if (!forceCopy && dstFile.exists()) {
                LoggerHolder.i(
                    LogTag.DEFAULT,
                    "install module[${metaData.name}] asset already exist ==> $assetFile"
                )
                continue
            }

            // The converter maps an asset name to its source stream. A null result skips that file
            // instead of failing the install.
            val inStream = converter.invoke(assetFile)
            if (inStream == null) {
                LoggerHolder.i(
                    LogTag.DEFAULT,
                    "install source input not found, skip item ==> $assetFile"
                )
                continue
            }
            // The temp file sits in the destination directory, so the rename stays on one
            // filesystem and dstFile never holds a partial copy.
            val tmpFile = File.createTempFile("tmp-$assetFile", "", dstDir)
            try {
                try {
                    LoggerHolder.d(
                        LogTag.DEFAULT,
                        "install , copy module asset: $assetFile => ${dstFile.canonicalPath}"
                    )
                    val output = BufferedOutputStream(FileOutputStream(tmpFile))
                    // The rename runs only after the copy succeeds. Either failure raises error
                    // code 14.
                    if (!FileUtil.copyQuietly(inStream, output) || !tmpFile.renameTo(dstFile)) {
                        val errMsg =
                            "install Module[${metaData.name}] assets >> rename failed from ${tmpFile.absolutePath} to ${dstFile.absolutePath}"
                        LoggerHolder.e(LogTag.DEFAULT, errMsg)
                        throw ModuleInstallException(
                            14,
                            errMsg
                        )
                    }
                } catch (e: IOException) {
                    LoggerHolder.e(
                        LogTag.DEFAULT,
                        "install Module[${metaData.name}] assets >> failed to extract asset $assetFile",
                        e
                    )
                    throw ModuleInstallException(
                        14,
                        "extract assets failed, exception: ${e.message}",
                        e
                    )
                }
            } catch (e: Throwable) {
                with(FileUtil) { tmpFile.deleteSafely() }
                if (tmpFile.exists()) {
                    LoggerHolder.e(LogTag.DEFAULT, "install Failed to delete asset file: $tmpFile")
                }
                throw e
            }
        }

        if (assetsList.isEmpty()) {
            LoggerHolder.e(LogTag.DEFAULT, "install Failed to delete asset file: assetsList is empty!")
            extractFlag = false
        }

        return extractFlag
    }

    /**
     * When ext is true, this gives modules_ext/<assetName>; otherwise it gives
     * modules/<assetName>.
     */
    protected fun assetDir(context: Context, ext: Boolean = false): File {
        return AppDirManager.getAssetDir(
            context, metaData.assetName, if (ext) {
                AppDirManager.DIR_MODULES_EXT
            } else {
                AppDirManager.DIR_MODULES
            }
        )
    }

    companion object {
        const val KEY_VERSION_SUFFIX = "_module_version"
    }

    @Throws(ModuleInstallException::class, IOException::class)
    abstract fun install()

    abstract fun currentState(): Int
}
