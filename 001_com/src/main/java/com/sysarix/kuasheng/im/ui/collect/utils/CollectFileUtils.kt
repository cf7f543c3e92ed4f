package com.sysarix.kuasheng.im.ui.collect.utils

import java.io.File

/**
 * Files of collected media kept on the device.
 */
object CollectFileUtils {

    /**
     * Makes sure the directory exists, creating it and its parents if needed: true when it is a
     * directory afterwards, false for a null or empty path or when a file stands in its place.
     */
    @JvmStatic
    fun createOrExistsDir(dirPath: String?): Boolean {
        if (dirPath.isNullOrEmpty()) return false
        val dir = File(dirPath)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }
}
