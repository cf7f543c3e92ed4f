package com.sysarix.kuasheng.common.kit.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** Files kept on the device for attachments: create, copy, delete. */
object AttachmentStore {

    /** Creates the file (and its folders) at path; null when it can't be made. */
    @JvmStatic
    fun create(path: String?): File? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        return try {
            file.parentFile?.mkdirs()
            if (!file.exists()) file.createNewFile()
            file
        } catch (e: Exception) {
            null
        }
    }

    /** Copies src to dst; the number of bytes copied, or -1 on failure. */
    @JvmStatic
    fun copy(src: String?, dst: String?): Long {
        if (src.isNullOrEmpty() || dst.isNullOrEmpty()) return -1
        val from = File(src)
        if (!from.isFile) return -1
        return try {
            File(dst).parentFile?.mkdirs()
            FileInputStream(from).use { input ->
                FileOutputStream(dst).use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            -1
        }
    }

    /** Deletes the file at path (now, or when the process ends if it can't be removed now). */
    @JvmStatic
    fun deleteOnExit(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (file.exists() && !file.delete()) {
            file.deleteOnExit()
        }
    }
}
