/*
 * Groups device and OS checks used around dex and oat handling. They cover a case-insensitive
 * manufacturer match, two complementary API level thresholds and derivation of an optimized file
 * path from a source file name. They also check whether such a file is a parseable ELF, probe by
 * reflection for the ARK runtime, and compare build fingerprints to detect a system update. The
 * only state shared across calls is the cached result of the ARK probe, and no call order is
 * required.
 */
package com.tencent.wemeet.df

import android.os.Build
import com.tencent.wemeet.df.util.ShareElfFile
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException

object OEMCompat {
    private const val TAG = "Split.OEMCompat"

    /**
     * A null value means the probe has not run yet. Once it is set, isArkHotRuning returns it
     * without using reflection again.
     */
    private var isARKHotRunning: Boolean? = null
    fun isSpecialManufacturer() = Build.MANUFACTURER.equals(
        "vivo",
        ignoreCase = true
    ) || Build.MANUFACTURER.equals("oppo", ignoreCase = true) || Build.MANUFACTURER.equals(
        "EEBBK",
        ignoreCase = true
    )

    //判断手机系统版本是否在 Android O 以下
    fun beforeAndroidO(): Boolean {
        // API level 26 is Android O, so this is the exact complement of isAfterAndroidO (SDK_INT >
        // 25).
        return Build.VERSION.SDK_INT < 26
    }

    // 获取优化过的文件名
    fun getOatFilePath(sourceApk: File, optimizedDirectory: File): File {
        // Only the text after the last dot is replaced. For example, "base.apk" becomes
        // "base.dex", "a.b.apk" becomes "a.b.dex", "lib" becomes "lib.dex" and "classes.dex" is
        // kept as is.
        var sourceName = sourceApk.name
        if (!sourceName.endsWith(".dex")) {
            val number = sourceName.lastIndexOf(".")
            sourceName = if (number < 0) {
                "$sourceName.dex"
            } else {
                val next = sourceName.substring(0, number)
                "$next.dex"
            }
        }
        return File(optimizedDirectory, sourceName)
    }

    /**
     * skip verify for dex files which are oat files with ELF format.
     */
    fun checkOatFile(oatFile: File): Boolean {
        // Returns true when the file has the ELF type and parses as a ShareElfFile. It also
        // returns true when reading the file throws an IOException. It returns false when the file
        // type is not ELF or when parsing fails.
        try {
            // file type 1 is an ELF file
            if (ShareElfFile.getFileTypeByMagic(oatFile) == 1) {
                var candicateElf: ShareElfFile? = null
                try {
                    candicateElf = ShareElfFile(oatFile)
                } catch (e: Throwable) {
                    val errMsg = "final parallel dex optimizer file is not elf format, return false " + oatFile.name
                    e.printStackTrace()
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name,
                        errMsg, null, "unknown_file", "unknown_method", 0
                    )
                    return false
                } finally {
                    // Runs on both the success path and the failure path, so the parsed file is
                    // closed before either return value is delivered.
                    FileUtil.closeQuietly(candicateElf)
                }
                return true
            }
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "${e.message}", null, "unknown_file", "unknown_method", 0)
            // A file whose type cannot be read is treated as passing the check.
            return true
        }
        return false
    }

    fun isAfterAndroidO(): Boolean {
        return Build.VERSION.SDK_INT > 25
    }

    // Here, using java reflection to detecting whether isArkHotRunning, true or not.
    fun isArkHotRuning(): Boolean {
        if (isARKHotRunning != null) {
            return isARKHotRunning!!
        }
        // False is stored before the probe, so any failure below leaves false cached and later
        // calls do not retry the reflection.
        isARKHotRunning = java.lang.Boolean.valueOf(false)
        try {
            // The class is loaded through the parent of the system class loader, and it is found
            // only on devices that ship it.
            val arkApplicationInfo = ClassLoader.getSystemClassLoader().parent
                .loadClass("com.huawei.ark.app.ArkApplicationInfo")
            val isArkRunMethod = arkApplicationInfo.getDeclaredMethod("isRunningInArk")
            isArkRunMethod.isAccessible = true
            // The method is static, so it is invoked with a null receiver.
            isARKHotRunning = isArkRunMethod.invoke(null) as Boolean
        } catch (e: ClassNotFoundException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "class not found exception " + e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: NoSuchMethodException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "NoSuchMethodException " + e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: SecurityException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "SecurityException " + e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: IllegalAccessException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "IllegalAccessException " + e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: InvocationTargetException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InvocationTargetException " + e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "IllegalArgumentException " + e.message, null, "unknown_file", "unknown_method", 0)
        }
        // Every caught exception is only logged, so the cached false from above is returned.
        return isARKHotRunning!!
    }

    fun isSystemOTA(lastFingerPrint: String?): Boolean {
        val fingerPrint = Build.FINGERPRINT
        // Returns true only when both fingerprints are non-empty and they differ. For example, a
        // stored "x:9" against a current "x:10" returns true. Equal fingerprints, or either one
        // null or empty, return false.
        if (lastFingerPrint != null && lastFingerPrint != "" && fingerPrint != null && fingerPrint != "") {
            if (lastFingerPrint == fingerPrint) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "same fingerprint:$fingerPrint", null, "unknown_file", "unknown_method", 0
                )
            } else {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "system OTA,fingerprint not equal:$lastFingerPrint,$fingerPrint", null, "unknown_file", "unknown_method", 0
                )
                return true
            }
        } else {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "fingerprint empty:$lastFingerPrint,current:$fingerPrint", null, "unknown_file", "unknown_method", 0
            )
        }
        return false
    }
}
