/*
 * Path string helpers for file preview: they split a path at its last separator into folder and
 * name, and rename a file by cutting off a temporary suffix. Blank or null input yields an empty
 * string instead of an error.
 */
package com.sysarix.kuasheng.biz.filepreview.util

import java.io.File

/**
 * 文件工具类
 */

object FileUtils {

    /**
     * file的路径
     */
    fun getDirName(filePath: String): String {
        if (isSpace(filePath)) return ""
        val lastSep = filePath.lastIndexOf(File.separator)
        // Keeps the trailing separator: "/a/b/c.txt" gives "/a/b/"; a path with no separator gives
        // "".
        return if (lastSep == -1) "" else filePath.substring(0, lastSep + 1)
    }

    /**
     * file的名称
     */
    fun getFileName(filePath: String): String {
        if (isSpace(filePath)) return ""
        val lastSep = filePath.lastIndexOf(File.separator)
        // "/a/b/c.txt" gives "c.txt"; a path with no separator is returned whole.
        return if (lastSep == -1) filePath else filePath.substring(lastSep + 1)
    }

    /**
     * 判断空格
     */
    private fun isSpace(s: String?): Boolean {
        // Null, empty and all-whitespace strings all count as blank.
        if (s == null) return true
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) return false
            ++i
        }
        return true
    }

    /**
     * 去除temp的rex
     */
    fun removeTempRex(curPath: String, tempRex: String) {
        val srcFile = File(curPath)
        if (!srcFile.exists()) return
        // Cuts at the last occurrence of the marker and drops it and everything after:
        // "/d/x.pdf.tmp" with ".tmp" becomes "/d/x.pdf".
        val lastSep = curPath.lastIndexOf(tempRex)
        if (lastSep == -1) return
        val distPath = curPath.substring(0, lastSep)
        val distFile = File(distPath)

        // The rename result is ignored, so a failed rename is not reported to the caller.
        srcFile.renameTo(distFile)
    }

}
