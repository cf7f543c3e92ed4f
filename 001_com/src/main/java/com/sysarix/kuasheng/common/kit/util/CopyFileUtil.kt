/*
 * Copies one file byte for byte and returns true only when the copy finished. A missing source
 * gives false silently, while any thrown error is logged and also gives false.
 */
package com.sysarix.kuasheng.common.kit.util

import com.sysarix.kuasheng.common.kit.log.KyLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object CopyFileUtil {

    @JvmStatic
    fun copyFile(srcPath: String, dstPath: String): Boolean {
        val sourceFile = File(srcPath)
        var success = false
        runCatching {
            if (sourceFile.exists()) {
                FileInputStream(sourceFile).use { inputStream ->
                    val file = File(dstPath)
                    // Opening the destination truncates an existing file, so a copy that fails
                    // midway can leave it partly written.
                    FileOutputStream(file).use { outputStream ->
                        inputStream.copyTo(outputStream)
                        success = true
                    }
                }
            }
        }.onFailure {
            KyLog.et("--Method--", "copyFile: $it")
        }
        return success
    }
}
