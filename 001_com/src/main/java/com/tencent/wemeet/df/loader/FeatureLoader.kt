/*
 * Installs a downloaded feature APK into the running app: loadDexs passes its code to
 * SplitCompatDexLoader with this object's own class loader, the loadResources overloads add its
 * path to an AssetManager through the hidden addAssetPath method, and extractLibs copies its
 * native libraries for one ABI into a directory. isValidApk reports whether SignatureValidator
 * accepts the APK. The object holds no state, so each call works only from its arguments.
 */
package com.tencent.wemeet.df.loader

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.tencent.wemeet.df.loader.thirdpart.HiddenApiReflection
import com.tencent.wemeet.df.loader.thirdpart.SignatureValidator
import com.tencent.wemeet.df.loader.thirdpart.SplitCompatDexLoader
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.zip.ZipFile

object FeatureLoader {

    /**
     * The APK is passed as a one-element list, so each call loads one APK; the success line is
     * logged only if load returns without throwing.
     */
    fun loadDexs(apk: File, optDir: File) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "DEX2OAT MODULE loadDex apk = $apk", null, "unknown_file", "unknown_method", 0)
        SplitCompatDexLoader.load(FeatureLoader::class.java.classLoader, optDir, listOf(apk))
        LoggerHolder.log(6, LogTag.DEFAULT.name, "DEX2OAT MODULE loadDex apk suc = $apk", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * addAssetPath is looked up again on every call, then invoked with the APK's absolute path on
     * the AssetManager of the given Resources; its return value is ignored.
     */
    fun loadResources(resource: Resources, apk: File) {
        val addAssetPathMethod = HiddenApiReflection.findMethod(
            AssetManager::class.java,
            "addAssetPath",
            String::class.java
        )
        addAssetPathMethod.invoke(resource.assets, apk.absolutePath)
    }

    /**
     * Works the same as the Resources overload on an AssetManager passed in directly;
     * SplitCompatResourcesLoader calls this one.
     */
    fun loadResources(assets: AssetManager, apk: File) {
        val addAssetPathMethod = HiddenApiReflection.findMethod(
            AssetManager::class.java,
            "addAssetPath",
            String::class.java
        )
        addAssetPathMethod.invoke(assets, apk.absolutePath)
    }

    /**
     * Returns only libraries written during this call, so libraries skipped because they already
     * exist (without force) are left out and an empty list can mean all were present. The zip is
     * closed in the finally block on every path, including the thrown IOException.
     */
    fun extractLibs(apk: File, abi: String, dstDir: File, force: Boolean): List<File> {
        val zipFile = ZipFile(apk)
        try {
        // With abi "arm64-v8a", the entry "lib/arm64-v8a/libfoo.so" is written to
        // dstDir/arm64-v8a/libfoo.so, while "lib/x86/libfoo.so" is skipped.
        val libPrefix = "lib/$abi/"
        val entries = zipFile.entries()
        val installLibs = ArrayList<File>()
        val libInstallDir = File(dstDir, abi)
        val tmpDir = File(dstDir, "tmp")
        if (!entries.hasMoreElements()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "install library zip file empty! " + apk.absoluteFile + ", abi = " + abi + " , force = " + force,
                null, "unknown_file", "unknown_method", 0
            )
        }
        while (entries.hasMoreElements()) {
            var installSuc = false
            val zipArchiveEntry = entries.nextElement()
            val zipEntryName = zipArchiveEntry.name
            // Names not starting with 'l', such as classes.dex, are logged and ignored in the else
            // branch; names starting with 'l' but outside lib/<abi>/ or not ending in .so are
            // skipped here.
            if (zipEntryName[0] == 'l') {
                if (!zipEntryName.startsWith(libPrefix) || !zipEntryName.endsWith(".so")) {
                    LoggerHolder.log(
                        7, LogTag.DEFAULT.name,
                        "install library $zipEntryName do not start with $libPrefix or .so",
                        null, "unknown_file", "unknown_method", 0
                    )
                    continue
                }
                // Only the text after the last slash is kept, so lib/arm64-v8a/sub/libx.so is also
                // written flat as libInstallDir/libx.so.
                val libName =
                    zipEntryName.substring(zipEntryName.lastIndexOf('/') + 1)
                val extractedLib = File(libInstallDir, libName)
                if (!force && extractedLib.exists()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "install library already exist, $libName", null, "unknown_file", "unknown_method", 0)
                    continue
                }
                if (!libInstallDir.exists()) {
                    libInstallDir.mkdirs()
                }
                if (!tmpDir.exists()) {
                    tmpDir.mkdir()
                }
                // Copying into a temp file first means extractedLib takes new contents only after
                // the copy reports success, because && stops before renameTo when copyQuietly
                // returns false.
                val tmp = File.createTempFile("tmp-$libName", "", tmpDir)
                var attempts = 0
                // Each try opens a new FileOutputStream on the same temp file, which truncates
                // whatever an earlier failed try wrote.
                while (attempts < 3 && !installSuc) {
                    attempts++
                    try {
                        val outputStream = FileOutputStream(tmp)
                        if (FileUtil.copyQuietly(
                                zipFile.getInputStream(zipArchiveEntry),
                                outputStream
                            ) && tmp.renameTo(extractedLib)
                        ) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "install so success " + extractedLib + "'", null, "unknown_file", "unknown_method", 0)
                            installSuc = true
                        } else {
                            LoggerHolder.log(
                                4, LogTag.DEFAULT.name,
                                "install Failed to rename '" + tmp.absolutePath + "' to '" + extractedLib.absolutePath + "'",
                                null, "unknown_file", "unknown_method", 0
                            )
                        }
                    } catch (e: IOException) {
                        LoggerHolder.log(
                            4, LogTag.DEFAULT.name,
                            "install Failed to extract so :$libName, attempts times : $attempts",
                            e, "unknown_file", "unknown_method", 0
                        )
                    }
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "install Extract " + (if (installSuc) "succeeded" else "failed") +
                            " '" + extractedLib.absolutePath + "': length " + extractedLib.length(),
                        null, "unknown_file", "unknown_method", 0
                    )
                    // After a failed try, extractedLib is deleted so that no partial or old file
                    // stays under the final name, where a later non-forced call would skip it as
                    // already installed.
                    if (!installSuc) {
                        with(FileUtil) { extractedLib.deleteSafely() }
                        if (extractedLib.exists()) {
                            LoggerHolder.log(
                                4, LogTag.DEFAULT.name, "install Failed to delete extracted lib that has been corrupted'"
                                    + extractedLib.absolutePath + "'",
                                null, "unknown_file", "unknown_method", 0
                            )
                        }
                    } else {
                        installLibs.add(extractedLib)
                    }
                }
                with(FileUtil) { tmp.deleteSafely() }
                // One library that fails all 3 attempts aborts the whole extraction; libraries
                // already installed stay on disk, and tmpDir is not cleaned up on
                // this path.
                if (!installSuc) {
                    throw IOException(
                        "install Could not create lib file " + extractedLib.absolutePath + ")"
                    )
                }
            } else {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "install library $zipEntryName do not start with 'l' ", null, "unknown_file", "unknown_method", 0)
            }
        }

        with(FileUtil) { tmpDir.deleteSafely() }
        return installLibs
        } finally {
            FileUtil.closeQuietly(zipFile)
        }
    }

    /**
     * Any exception from validation is logged and turned into false, so callers only handle a
     * boolean.
     */
    fun isValidApk(context: Context, apk: File): Boolean {
        try {
            return SignatureValidator.validateSplit(context, apk)
        } catch (e: Exception) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "validate split apk error: " + e.message, null, "unknown_file", "unknown_method", 0)
        }
        return false
    }
}
