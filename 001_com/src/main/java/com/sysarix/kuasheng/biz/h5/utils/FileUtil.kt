package com.sysarix.kuasheng.biz.h5.utils

import java.io.File

/** File checks used by the recording actions. */
object FileUtil {
    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun delFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).delete()

    @JvmStatic
    fun getFileLength(path: String?): Long = if (path.isNullOrEmpty()) 0 else File(path).length()
}
