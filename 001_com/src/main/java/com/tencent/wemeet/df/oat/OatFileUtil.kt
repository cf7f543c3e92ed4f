/*
 * Works out where the compiled output for a dex or archive file is stored. The runtime's
 * instruction set is read once through reflection on VMRuntime and cached in a private field.
 * optimizedPathFor then uses it in one of two ways. When OEMCompat.isAfterAndroidO() is true, it
 * builds an oat/<isa>/<name>.odex path beside the input. Otherwise it puts a .dex-renamed file
 * inside the given optimized directory.
 */
package com.tencent.wemeet.df.oat

import com.tencent.wemeet.df.OEMCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File

object OatFileUtil {
    /**
     * Cache for the instruction set. While it is empty, each call repeats the reflective lookup.
     */
    private var currentInstructionSet: String = ""
    fun getCurrentInstructionSet(): String {
        if (currentInstructionSet.isNotEmpty()) {
            return currentInstructionSet
        }
        // 获取安卓当前CPU架构
        currentInstructionSet = Class.forName("dalvik.system.VMRuntime")
            .getDeclaredMethod("getCurrentInstructionSet")
            .invoke(null) as String
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "getCurrentInstructionSet: $currentInstructionSet",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        return currentInstructionSet
    }

    fun optimizedPathFor(path: File, optimizedDirectory: File?): String {
        if (OEMCompat.isAfterAndroidO()) {
            val isa = getCurrentInstructionSet()
            val safeParentFile = path.parentFile
            var fileName = path.name
            var extensionIndex = fileName.lastIndexOf('.')
            // Only a dot after the first character counts as an extension, so ".hidden" becomes
            // ".hidden.odex". "/data/app/x/base.apk" with isa "arm64" gives
            // "/data/app/x/oat/arm64/base.odex".
            if (extensionIndex > 0) {
                fileName = fileName.substring(0, extensionIndex)
            }
            return "${safeParentFile?.absolutePath}/oat/$isa/$fileName.odex"
        } else {
            val optimizedPath: String
            var fileName = path.name
            // Names ending in .odex are kept as is; "lib.jar" becomes "lib.dex" and "classes"
            // becomes "classes.dex".
            if (!fileName.endsWith(".odex")) {
                val lastDot = fileName.lastIndexOf(".")
                if (lastDot < 0) {
                    fileName += ".dex"
                } else {
                    val sb = StringBuilder(lastDot + 4)
                        .append(fileName, 0, lastDot).append(".dex")
                    fileName = sb.toString()
                }
            }
            optimizedPath = File(optimizedDirectory, fileName).absolutePath
            return optimizedPath
        }
    }
}
