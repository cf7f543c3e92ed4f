/*
 * Reads and writes whole text files as UTF-8, reporting failures through logs and fallback return
 * values instead of thrown exceptions. Reading goes through a private helper that copies the file
 * into memory in 4096-byte chunks and then decodes the bytes. Writing deletes any existing target
 * first, then writes the encoded text, and returns a boolean for success.
 */
package com.sysarix.kuasheng.common.kit.file

import android.text.TextUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object FileUtils {
    private const val TAG = "FileUtils"

    fun isFileExist(path: String?): Boolean = (!TextUtils.isEmpty(path) && File(path!!).exists())

    fun readFromFile(path: String?): String {
        // A null or empty path gives an empty string, the same result as an unreadable or empty
        // file.
        if (TextUtils.isEmpty(path)) return ""
        val targetFile = File(path!!)
        val b = getBytesFromFile(targetFile)
        var result = ""
        // A null array means the helper failed, so the empty result is kept.
        if (b != null) {
            try {
                result = String(bytes = b, charset = Charsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                KyLog.e(TAG, e.toString())
            }

        }

        return result
    }

    fun writeToFile(targetFile: File, text: String): Boolean {
        var result = false

        // Deletion happens before the empty-text check, so writing empty text erases the target
        // and returns false.
        if (targetFile.exists()) {
            targetFile.delete()
        }

        if (TextUtils.isEmpty(text)) return false

        KyLog.e(TAG, "writeToFile path: ${targetFile.absolutePath} deviceId:$text")

        var buffer = ByteArray(0)
        try {
            buffer = text.toByteArray(charset = Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        var fos : FileOutputStream? = null
        try {
            fos = FileOutputStream(targetFile)
            fos.write(buffer)
            fos.flush()
            // Set only after both write and flush succeed; a later failure in close does not
            // change it.
            result = true
        } catch(e:FileNotFoundException){
            KyLog.e(TAG, "writeToFile FileNotFoundException: $e")
        } catch (e:IOException){
            KyLog.e(TAG, "writeToFile IOException: $e")
        } finally{
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return result
    }

    /**
     * Returns the whole file contents, or null when the file is null or any read fails, including
     * a missing file, since FileNotFoundException is an IOException.
     */
    private fun getBytesFromFile(file: File?): ByteArray? {
        if (file == null) {
            return null
        }
        var ret : ByteArray? = null
        var fis : FileInputStream? = null
        var bos : ByteArrayOutputStream? = null
        try {
            fis = FileInputStream(file)
            bos = ByteArrayOutputStream(4096)
            val b = ByteArray(4096)
            var n = fis.read(b)
            // Read returns -1 at end of file, and each pass copies only the n bytes actually read,
            // so a 5000-byte file arrives as 4096 and then 904.
            while (n != -1) {
                bos.write(b, 0, n)
                n = fis.read(b)
            }
            ret = bos.toByteArray()
        } catch (e: IOException) {
            KyLog.e(TAG, "getBytesFromFile IOException: $e")
        } finally {
            // Each stream is closed in its own try, so a failed close on one still lets the other
            // close.
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            if (bos != null) {
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return ret
    }
}
