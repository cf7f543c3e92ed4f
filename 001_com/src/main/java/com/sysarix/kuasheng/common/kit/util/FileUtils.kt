/*
 * Stateless helpers for Android file work: creating and deleting files and folders, reading a file
 * into bytes, copying by channel, classifying paths by extension or MIME type, formatting byte
 * counts, and locating cache and album folders. The MIME and type checks all take the text after
 * the last dot, either through getExtensionName or by the same lastIndexOf logic, and then consult
 * MimeTypeMap or the extension arrays below. delete dispatches to deleteDir, which recurses, or to
 * deleteFile. Most methods report failure by returning false or null, or by printing the stack
 * trace, rather than by throwing.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.pow

object FileUtils {

    /**
     * Byte through TB select a fixed unit for formatFileSize, and Auto lets it pick the largest
     * unit not above the size.
     */
    enum class SizeUnit {
        Byte, KB, MB, GB, TB, Auto
    }

    /**
     * Returns true when the path is already a directory; otherwise the result is that of mkdirs,
     * so an existing plain file at the path gives false.
     */
    fun createDirs(dirPath: String?): Boolean {
        val file = File(dirPath)
        if (file.exists() && file.isDirectory) {
            return true
        }
        return file.mkdirs()
    }


    /**
     * 判断文件是否存在且是文件
     *
     * @param file
     * @return
     */
    @JvmStatic
    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * 根据路径创建文件
     *
     * @param filePath
     * @return
     */
    @JvmStatic
    fun create(filePath: String?): File? {
        // Null or empty paths yield null instead of a File.
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val file = File(filePath)
        // parentFile is null for a bare relative name such as "a.txt", so no parent is created
        // for such a path.
        if (file.parentFile?.exists() == false) {
            file.parentFile.mkdirs()
        }
        try {
            // The false result for an existing file is ignored, so an existing file is returned as
            // is rather than replaced.
            file.createNewFile()
        } catch (e: IOException) {
            // On an IOException any partial file is removed and null is returned.
            if (file.exists()) {
                file.delete()
            }
            return null
        }
        return file
    }

    fun formatFileSize(size: Long): String {
        return formatFileSize(size, SizeUnit.Auto, 2)
    }


    /**
     * 格式化文件大小的显示,保留spotLength位小数
     *
     * @param size
     * @param unit
     * @return
     */
    fun formatFileSize(size: Long, unit: SizeUnit, spotLength: Int): String {
        // Negative sizes get a fixed text label instead of a number.
        if (size < 0) {
            return "未知大小"
        }
        val KB = 1024.0
        val MB = KB * 1024.0
        val GB = MB * 1024.0
        val TB = GB * 1024.0
        var sizeUnit = unit
        // Auto picks by thresholds in powers of 1024, e.g. 1500 is at least 1024 and below
        // 1048576, so KB is chosen.
        if (sizeUnit == SizeUnit.Auto) {
            sizeUnit = if (size < KB) {
                SizeUnit.Byte
            } else if (size < MB) {
                SizeUnit.KB
            } else if (size < GB) {
                SizeUnit.MB
            } else if (size < TB) {
                SizeUnit.GB
            } else {
                SizeUnit.TB
            }
        }
        var resultString: String? = null
        // Dividing by a power of 1024 always gives a terminating decimal, so the exact
        // BigDecimal.divide cannot fail here.
        val originalSize = BigDecimal(size)
        when (sizeUnit) {
            SizeUnit.Byte -> resultString = "$size" + "B"
            SizeUnit.KB -> {
                // FLOOR truncates instead of rounding, e.g. 1500 / 1024 = 1.46484375, which
                // becomes "1.46KB" with spotLength 2, and 1536 gives "1.50KB".
                resultString = originalSize.divide(BigDecimal(KB)) //如果要四舍五入使用RoundingMode.HALF_UP
                    .setScale(spotLength, RoundingMode.FLOOR)
                    .toString() + "KB"
            }
            SizeUnit.MB -> {
                resultString = originalSize.divide(BigDecimal(MB))
                    .setScale(spotLength, RoundingMode.FLOOR)
                    .toString() + "MB"
            }
            SizeUnit.GB -> {
                resultString = originalSize.divide(BigDecimal(GB))
                    .setScale(spotLength, RoundingMode.FLOOR)
                    .toString() + "GB"
            }
            SizeUnit.TB -> {
                resultString = originalSize.divide(BigDecimal(TB))
                    .setScale(spotLength, RoundingMode.FLOOR)
                    .toString() + "TB"
            }
            else -> {
            }
        }
        // Only an unmatched branch, i.e. Auto that was never replaced, leaves resultString null,
        // and that case falls back to the raw byte count.
        return resultString ?: ("$size" + "B")
    }

    fun formatFileSize(size: Long, spotLength: Int): String {
        return formatFileSize(size, SizeUnit.Auto, spotLength)
    }

    /**
     * 删除文件夹/文件
     *
     * @param file
     * @return
     */
    fun delete(file: File?): Boolean {
        // A directory goes to the recursive deleteDir and anything else to deleteFile, which
        // treats a missing path as success.
        return if (file == null) {
            false
        } else {
            if (file.isDirectory) deleteDir(file) else deleteFile(file)
        }
    }

    /**
     * 删除文件夹
     *
     * @param dir
     * @return
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        // 目录不存在返回true
        if (!dir.exists()) {
            return true
        }
        // 不是目录返回false
        if (!dir.isDirectory) {
            return false
        }
        // 现在文件存在且是文件夹
        // 删除子文件
        val files = dir.listFiles()
        // Children are removed depth first, and the first failure returns false at once, leaving
        // whatever was already deleted gone and the rest in place.
        if (files != null && files.size != 0) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteDir(file)) {
                        return false
                    }
                }
            }
        }
        // The directory itself can only be deleted once it is empty, so this runs after all
        // children succeed.
        return dir.delete()
    }

    /**
     * 删除文件
     *
     * @param file
     * @return
     */
    fun deleteFile(file: File?): Boolean {
        // True for a path that does not exist, false for null or a directory, and otherwise the
        // result of deleting the file.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }


    /**
     * 根据地址判断文件是否存在
     *
     * @param path
     * @return
     */
    fun isFileExist(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) {
            false
        } else File(path).exists()
    }


    fun getBytesByFile(pathStr: String?): ByteArray? {
        val file = File(pathStr)
        try {
            val fis = FileInputStream(file)
            val bos = ByteArrayOutputStream()
            val b = ByteArray(1024)
            var n: Int
            // The loop reads in 1 KB chunks until EOF (-1). fis is closed in finally, so it is
            // closed even if read throws.
            try {
                // Chunks are copied into an in-memory buffer, so the whole file is held in memory
                // at once.
                while (fis.read(b).also { n = it } != -1) {
                    bos.write(b, 0, n)
                }
            } finally {
                fis.close()
            }
            val data = bos.toByteArray()
            bos.close()
            return data
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun isEmptyMime(path: String?, extension: String? = null, showName: String?): Boolean {
        val mime = getMime(path, extension, showName)
        return TextUtils.isEmpty(mime)
    }

    fun getMime(path: String?, extension: String?, showName: String?): String? {
        var extension = extension
        // The extension is chosen by priority: the explicit argument first, then the one in
        // showName, then the one in path.
        if (TextUtils.isEmpty(extension)) {
            extension = getExtensionName(showName)
            if (TextUtils.isEmpty(extension))
                extension = getExtensionName(path)
        }
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // MimeTypeMap keys are lowercase, so the extension is lowered with Locale.ROOT; an unknown
        // or empty extension yields null.
        return mimeTypeMap.getMimeTypeFromExtension(extension?.lowercase(Locale.ROOT))
    }


    fun getExtensionName(filename: String?): String {
        if (filename != null && filename.isNotEmpty()) {
            val dot = filename.lastIndexOf('.')
            // The dot must exist and must not be the last character, e.g. "a.txt" gives "txt",
            // "a." gives "" and ".bashrc" gives "bashrc".
            if (dot > -1 && dot < filename.length - 1) {
                return filename.substring(dot + 1)
            }
        }
        return ""
    }

    fun getMimeType(filePath: String): String? {
        if (TextUtils.isEmpty(filePath)) {
            // An empty path gives "", while an unknown extension gives null from MimeTypeMap, so
            // callers may see either value for "no type".
            return ""
        }
        val extension = getExtensionName(filePath.lowercase(Locale.getDefault()))
        var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // Fallback for aac when MimeTypeMap has no entry; the endsWith check is case sensitive on
        // the original path.
        if (TextUtils.isEmpty(mimeType) && filePath.endsWith("aac")) {
            mimeType = "audio/aac"
        }
        return mimeType
    }

    /**
     * 存放可以解析的图片格式的数组
     */
    val imageExts = arrayOf(
        "jpg",
        "jpeg",
        "png",
        "bmp",
        "gif",
        "psd",
        "ia"
    )

    /**
     * 存放支持的视频格式
     */
    val videoExts = arrayOf(".avi", ".mp4", ".mpeg", ".mpg", ".ogv", ".webm", ".3gp", ".3g2")

    /**
     * 其他视频格式
     */
    val othersVideoExts = arrayOf("rm", "rmvb", "avi", "mkv", "mpg", "mpeg", "wmv", "ts", "m4v", "3gp")

    /**
     * 其他音频格式
     */
    val othersAudioExts = arrayOf(
        "aac",
        "ogg",
        "wav",
        "flac",
        "m4a",
        "ape",
        "amr",
        "wma",
        "3gpp"
    )

    /**
     * 文档格式
     */
    val officeExts = arrayOf("pdf", "ppt", "pptx", "doc", "docx", "excel", "txt", "xlsx", "xls")


    fun isImageFile(pathName: String?): Boolean {
        if (TextUtils.isEmpty(pathName)) {
            return false
        }
        // Only the text after the last dot is compared, ignoring case, e.g. "photo.JPG" matches
        // "jpg".
        val position = pathName!!.lastIndexOf(".")
        if (position == -1) {
            return false
        }
        val fileExt = pathName.substring(position + 1)
        for (ext: String in imageExts) {
            if (ext.equals(fileExt, true)) {
                return true
            }
        }
        return false
    }

    fun isVideoFile(pathName: String?): Boolean {
        if (TextUtils.isEmpty(pathName)) {
            return false
        }
        val position = pathName!!.lastIndexOf(".")
        if (position == -1) {
            return false
        }
        val fileExt = pathName.substring(position + 1)
        // videoExts entries carry a leading dot
        for (ext: String in videoExts) {
            if (ext.equals(".$fileExt", true)) {
                return true
            }
        }
        return false
    }

    fun isGifImage(path: String): Boolean {
        // Only the suffix is tested, so any lowercased path ending in "gif" matches, whether or
        // not a dot comes before it.
        return !TextUtils.isEmpty(path) && path.lowercase(Locale.getDefault())
            .endsWith("gif")
    }

    fun isOfficeFile(pathName: String?): Boolean {
        if (TextUtils.isEmpty(pathName)) {
            return false
        }
        val position = pathName!!.lastIndexOf(".")
        if (position == -1) {
            return false
        }
        val fileExt = pathName.substring(position + 1)
        for (ext: String in officeExts) {
            if (ext.equals(fileExt, true)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getFileCacheDir(context: Context, cacheName: String?): File? {
        val dir = context.getExternalFilesDir(null)
        var cache: File? = null
        if (dir != null) {
            cache = File(dir, cacheName)
            // mkdirs returns false when the folder already exists, so the folder is kept if it
            // exists as a directory, and null is returned only if it could not be made.
            if (!cache.mkdirs() && (!cache.exists() || !cache.isDirectory)) {
                cache = null
            }
        }
        return cache
    }

    @JvmStatic
    fun copyFile(src: File?, dest: File?) {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        var fcin: FileChannel? = null
        var fcout: FileChannel? = null
        try {
            fis = FileInputStream(src)
            fos = FileOutputStream(dest)
            fcin = fis.channel
            fcout = fos.channel
            // A single transferTo call copies from position 0 for the source's full size into
            // dest, which FileOutputStream has created or truncated.
            fcin.transferTo(0, fcin.size(), fcout)
        } catch (e: IOException) {
            // An IOException is only printed, so the caller gets no signal that the copy failed.
            e.printStackTrace()
        } finally {
            // Each stream and channel is closed separately, and the null checks in closeQuietly
            // cover those never opened because an earlier step threw.
            closeQuietly(fis)
            closeQuietly(fcin)
            closeQuietly(fos)
            closeQuietly(fcout)
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getReadableFileSize(size: Long): String {
        if (size <= 0) {
            return "0"
        }
        val units = arrayOf("B", "K", "M", "G", "T")
        // The unit index is floor(log base 1024 of size), e.g. 1536 gives 1, so the result is 1536
        // / 1024 = 1.5, formatted as "1.5 K".
        val digitGroups =
            (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#.##").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) +
                " " + units[digitGroups]
    }

    /**
     * 获取保存在系统相册的路径（全路径()）
     *
     * @param fileName  自定义文件名
     * @param fileExtension 自定义图片后缀名
     * @return
     */
    @JvmStatic
    fun getSavePathInAlbum(fileName: String, fileExtension: String?): String {
        var fileName = fileName
        // The extension is appended only when the name has none; with no extension given, "photo"
        // becomes "photo.jpg".
        if (TextUtils.isEmpty(FileUtils.getExtensionName(fileName))) {
            //如果图片名没有相应的后缀名，就拼上后缀名
            fileName = fileName + "." + (if (TextUtils.isEmpty(fileExtension)) "jpg" else fileExtension)
        }
        // No separator is inserted here between the directory string and the file name.
        return StorageUtil.getSystemImageDirectory() + fileName
    }

    @JvmStatic
    fun getCacheFolder(context: Context?, folderName: String): File? {
        context ?: return null
        // The external cache is used when external storage is mounted, and the internal cache
        // otherwise.
        val cacheFolder: File? = if (checkSDcard()) {
            context.externalCacheDir
        } else {
            context.cacheDir
        }
        cacheFolder ?: return null

        // get the named dir under the cache folder
        val dir =
            File(cacheFolder.absoluteFile.toString() + File.separator + folderName + File.separator)
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the returned File may name a folder that could
            // not be created.
            dir.mkdirs()
        }
        return dir
    }

    fun checkSDcard(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }
}
