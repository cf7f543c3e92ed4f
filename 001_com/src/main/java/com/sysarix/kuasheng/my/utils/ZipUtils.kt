package com.sysarix.kuasheng.my.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs a file or a folder (with everything below it) into one zip file.
 */
object ZipUtils {

    /** Zips [from] into [to]; true when the archive was written. */
    @JvmStatic
    fun zipFile(from: File?, to: File?): Boolean {
        if (from == null || to == null || !from.exists()) return false
        ZipOutputStream(FileOutputStream(to)).use { zos ->
            if (from.isDirectory) {
                from.listFiles()?.forEach { add(zos, it, "") }
            } else {
                add(zos, from, "")
            }
        }
        return true
    }

    private fun add(zos: ZipOutputStream, file: File, parent: String) {
        val name = parent + file.name
        if (file.isDirectory) {
            val children = file.listFiles()
            if (children.isNullOrEmpty()) {
                zos.putNextEntry(ZipEntry("$name/"))
                zos.closeEntry()
            } else {
                children.forEach { add(zos, it, "$name/") }
            }
            return
        }
        zos.putNextEntry(ZipEntry(name))
        FileInputStream(file).use { it.copyTo(zos) }
        zos.closeEntry()
    }
}
