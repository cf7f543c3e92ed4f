/*
 * Stateless helpers that classify files by name and by content. getFileExtension takes the text
 * after the last dot, unless a path separator comes after that dot. isImageFile reads the first 8
 * bytes of the file, turns them into uppercase hex and tests the result against a table of image
 * header prefixes. isX5SupportedFile compares an extension with a fixed list.
 */
package com.tencent.wemeet.module.chat.view.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileInputStream
import java.util.Locale

object FileMimeUtil {

    private val X5_SUPPORTED_FILE = arrayOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub")

    private val IMAGE_TYPE_ARRAY = arrayOf(
        "FFD8FF",//JPEG
        "89504E470D0A1A0A",//PNG
        "47494638",  //GIF
        "47484639",
        "534841525050", //SHARPP
        "49492A00",  //TIFF
        "424D",  //BMP
        "0A",//PCX
        "4D4D",//TIFF
        "4949",//TIFF
        "464F524D", //FORM
        "52494646", //RIFF
        "0000020000", //TGA
        "0000100000", //TGA
        "0000010001002020", //ICO
        "0000020001002020"  //CUR
    )

    fun isX5SupportedFile(extension: String): Boolean {
        // Exact, case-sensitive match without the dot: "pdf" matches but "PDF" and ".pdf" do not.
        return X5_SUPPORTED_FILE.contains(extension)
    }

    fun isImageFile(path: String): Boolean {
        val file = File(path)
        // A missing file is reported as not an image, without opening it.
        if (!file.exists()) {
            return false
        }
        val fileHead = readFileContent(file)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "file mime type $fileHead", null, "unknown_file", "unknown_method", 0)
        // entries are magic-number prefixes of differing lengths
        return IMAGE_TYPE_ARRAY.any { fileHead.startsWith(it) }
    }

    private fun readFileContent(file: File): String {
        // use closes the stream on both return paths.
        FileInputStream(file).use { input ->
            val header = ByteArray(FILE_HEAD_LEN)
            val readSize = input.read(header)
            // A short read or end of file (-1) gives an empty header instead of partial hex.
            if (readSize != FILE_HEAD_LEN) {
                return ""
            }
            return encodeHex(header)
        }
    }

    private val HEX_DIGITS = "0123456789abcdef".toCharArray()
    private fun encodeHex(bytes: ByteArray): String {
        val hexChars = StringBuilder()
        for (byte in bytes) {
            // Masking with 0xFF stops sign extension: byte -1 becomes 255, giving the digits "ff";
            // 8 bytes always give 16 characters.
            val v = byte.toInt() and 0xFF
            hexChars.append(HEX_DIGITS[(v ushr 4)])
            hexChars.append(HEX_DIGITS[(v and 0x0F)])
        }
        // Uppercased so the hex matches the uppercase table entries.
        return hexChars.toString().uppercase(Locale.ROOT)
    }

    /**
     * The extension separator character.
     */
    private const val EXTENSION_SEPARATOR = '.'

    /**
     * Number of header bytes read to detect the file type.
     */
    private const val FILE_HEAD_LEN = 8

    /**
     * Index returned when no extension is found.
     */
    private const val NOT_FOUND = -1

    /**
     * Examples: "a/b.tar.gz" gives "gz"; "name." gives ""; "readme" has no dot and gives "".
     */
    fun getFileExtension(fileName: String): String {
        if (fileName.isEmpty()) {
            return ""
        }
        val index = indexOfExtension(fileName)
        return if (index == NOT_FOUND) {
            ""
        } else fileName.substring(index + 1)
    }

    private fun indexOfExtension(fileName: String): Int {
        val extensionPos = fileName.lastIndexOf(EXTENSION_SEPARATOR)
        val lastSeparator = indexOfLastSeparator(fileName)
        // For "dir.v1/readme" the dot sits at 3 and the separator at 6, so 6 > 3 gives NOT_FOUND;
        // with no separator, -1 never exceeds the dot index.
        return if (lastSeparator > extensionPos) NOT_FOUND else extensionPos
    }

    private fun indexOfLastSeparator(fileName: String): Int {
        return fileName.lastIndexOf(File.separatorChar)
    }

}
