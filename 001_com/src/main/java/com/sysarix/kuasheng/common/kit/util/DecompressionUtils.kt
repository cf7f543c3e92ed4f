package com.sysarix.kuasheng.common.kit.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Unpacks a downloaded web-app package: the zip named zipName inside folderPath is extracted into
 * folderPath itself, so its entries (e.g. index.html) sit next to the zip.
 */
object DecompressionUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun decompression(folderPath: String?, zipName: String?) {
        if (folderPath.isNullOrEmpty() || zipName.isNullOrEmpty()) {
            throw IOException("decompression: folderPath=$folderPath, zipName=$zipName")
        }
        val folder = File(folderPath)
        val rootPath = folder.canonicalPath + File.separator
        ZipInputStream(File(folder, zipName).inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(folder, entry.name)
                if (!target.canonicalPath.startsWith(rootPath)) {
                    throw IOException("decompression: entry outside folder ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
