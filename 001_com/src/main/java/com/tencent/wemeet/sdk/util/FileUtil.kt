/*
 * Helpers for copying streams, files, folders and assets, saving bitmaps to the MediaStore or to a
 * path, deleting and creating files with retries, and reading free internal storage. Byte copies
 * go through copyNoisy, copyQuietly or nioCopy. The folder and asset copiers recurse and hand each
 * file to nioCopy or copyQuietly, which close both streams themselves. Most failures are logged
 * through LoggerHolder and turned into Boolean results, while createFileSafely,
 * deleteFileSafelyLock and the copiers can throw. The retry helpers share MAX_RETRY_ATTEMPTS, and
 * the free-space lookup reads the cached lastAvailableBlocks field.
 */
package com.tencent.wemeet.sdk.util

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 文件工具类，提供文件操作相关的常用功能。
 * 包含文件复制、保存、删除、存储空间查询等功能。
 */
object FileUtil {

    /** 默认缓冲区大小 */
    private const val DEFAULT_BUFFER_SIZE = 8 * 1024
    /** 最大重试次数 */
    private const val MAX_RETRY_ATTEMPTS = 3

    /** 内部存储空间缓存的上次调用时间戳 */
    internal var lastCallTimestamp = System.currentTimeMillis()
    /** 内部存储空间缓存的最后可用块数 */
    internal var lastAvailableBlocks = -1L

    /**
     * 复制流内容。
     *
     * @param inputStream 输入流。
     * @param outputStream 输出流。
     */
    @Throws(Exception::class)
    fun copyNoisy(inputStream: InputStream, outputStream: OutputStream) {
        // Copies in 8 KB chunks until read returns a non-positive count, which is -1 at end of
        // stream. Neither stream is closed here, so the caller keeps ownership, and any read or
        // write exception propagates.
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var read = inputStream.read(buffer)
        while (read > 0) {
            outputStream.write(buffer, 0, read)
            read = inputStream.read(buffer)
        }
    }

    /**
     * 静默复制流内容。
     *
     * @param inputStream 输入流。
     * @param outputStream 输出流。
     * @return 是否成功。
     */
    fun copyQuietly(inputStream: InputStream, outputStream: OutputStream): Boolean {
        // Uses the same chunked loop as copyNoisy, but any exception is logged and turned into
        // false. Both streams are closed in every case, so callers must not reuse them afterwards.
        try {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read = inputStream.read(buffer)
            while (read > 0) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }
            return true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "unknown_file", "unknown_method", 0)
            return false
        } finally {
            inputStream.closeQuietly()
            outputStream.closeQuietly()
        }
    }

    /**
     * 安静的关闭流。
     */
    fun Closeable.closeQuietly(){
        // Only IOException is caught and logged; other exceptions from close still propagate.
        try {
            this.close()
        } catch (e: IOException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "close failed", e, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 使用 Java NIO 进行文件复制。
     */
    fun nioCopy(inputStream:FileInputStream, outputStream:FileOutputStream) {
        try {
            val inChannel = inputStream.channel
            val outChannel = outputStream.channel

            // A single transferTo call may move fewer than size() bytes, so it is repeated until
            // everything has been transferred.
            val size = inChannel.size()
            var position = 0L
            while (position < size) {
                val transferred = inChannel.transferTo(position, size - position, outChannel)
                // A zero or negative count ends the loop, so a channel that stops accepting bytes
                // cannot spin forever. For example, a 10,000-byte file moved as 8,192 and then
                // 1,808 bytes leaves position at 10,000.
                if (transferred <= 0L) break
                position += transferred
            }
        } catch(e:Exception) {
            // Failures are logged and not rethrown; the finally block closes both streams either
            // way.
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "unknown_file", "unknown_method", 0)
        } finally {
            inputStream.closeQuietly()
            outputStream.closeQuietly()
        }
    }

    /**
     * 复制assets中的文件或目录到指定路径。
     *
     * @param asset AssetManager实例。
     * @param inputFileName 输入文件/目录名。
     * @param outputFile 输出文件/目录路径。
     */
    @Throws(IOException::class)
    fun copyAssertDirOrFile(asset: AssetManager, inputFileName: String, outputFile: File) {
        // For an asset directory, AssetManager.list returns its children; for a plain file it
        // yields an empty array, which selects the file branch.
        val assetList = asset.list(inputFileName)
        // 没有子项时视为文件，否则按目录递归复制
        if (assetList == null || assetList.isEmpty()) {
            val inputStream = asset.open(inputFileName)
            // If the destination cannot be opened, the already open asset stream is closed before
            // the exception is rethrown.
            val outputStream = try {
                FileOutputStream(outputFile)
            } catch (e: Exception) {
                inputStream.closeQuietly()
                throw e
            }
            // Copy failures are logged and reported as an IOException.
            if (!copyQuietly(inputStream, outputStream)) {
                throw IOException("Failed to copy asset $inputFileName")
            }
        } else {
            if (!outputFile.exists()) {
                // mkdir creates only the last path segment, so the parent of outputFile must
                // already exist. Nested folders still work because each level is created before
                // the recursion descends into it.
                outputFile.mkdir()
            }
            for (i in assetList.indices) {
                // Example: inputFileName "fonts" with child "a.ttf" recurses on "fonts/a.ttf",
                // writing to File(outputFile, "a.ttf").
                copyAssertDirOrFile(asset, "$inputFileName${File.separator}${assetList[i]}", File(outputFile, assetList[i]))
            }
        }
    }

    /**
     * 判断文件路径是否有效。
     *
     * @param filePath 文件路径。
     * @return 是否有效。
     */
    fun isValidFile(filePath: String?): Boolean {
        // Null or empty paths are rejected before any File is built, and directories also return
        // false.
        if (filePath.isNullOrEmpty()) return false
        val file = File(filePath)
        return file.exists() && file.isFile
    }

    /**
     * 复制文件夹内容。
     */
    @Throws(FileNotFoundException::class)
    fun copyFolder(srcFile: File, destFile: File) {
        // Nothing happens when the source is missing or the destination is an existing regular
        // file; otherwise the destination is treated as a directory.
        if (srcFile.exists() && !destFile.isFile) {
            if (!destFile.exists()) {
                if (!destFile.mkdirs()) {
                    // If the destination folder cannot be created, the copy is abandoned silently.
                    return
                }
            }
            if (srcFile.isFile) {
                val destName = "${destFile.absolutePath}${File.separator}${srcFile.name}"
                val dest = File(destName)
                val i = FileInputStream(srcFile)
                val o = try {
                    FileOutputStream(dest)
                } catch (e: Exception) {
                    i.closeQuietly()
                    throw e
                }
                // 复制文件。
                nioCopy(i, o)
            } else {
                // A null from listFiles is treated as an empty folder.
                for (item in srcFile.listFiles() ?: emptyArray()) {
                    val thisDestFile = File("${destFile.absolutePath}${File.separator}${item.name}")
                    if (item.isDirectory) {
                        // Subfolders recurse with the matching child path, so /a/sub/y.txt ends up
                        // at /b/sub/y.txt.
                        copyFolder(item, thisDestFile)
                    } else {
                        // Missing or unreadable files are skipped rather than failing the whole
                        // copy.
                        if (item.exists() && item.canRead()) {
                            val i = FileInputStream(item)
                            val o = try {
                                FileOutputStream(thisDestFile)
                            } catch (e: Exception) {
                                i.closeQuietly()
                                throw e
                            }
                            // 复制文件。
                            nioCopy(i, o)
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存图片到本地。
     *
     * @param context 上下文
     * @param bitmap  图片
     * @param relativePath 相对路径，例如 Environment.DIRECTORY_PICTURES
     * @param name 图片名称
     * @param memType MIME类型
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, relativePath:String, name:String, memType:String = "image/JPEG"): Boolean {
        // JPEG with a .jpg name is the default. It stays in effect for MIME types that
        // detectImgParamByMem does not recognise, while the MIME_TYPE column still receives
        // memType as given.
        var bitmapName = "$name.jpg"
        var format = Bitmap.CompressFormat.JPEG

        // Example: memType "image/png" with name "a" gives display name "a.png" and PNG
        // compression.
        detectImgParamByMem(memType)?.let { pair->
            bitmapName = name + pair.first
            format = pair.second
        }

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, bitmapName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, memType)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists as a MediaStore column only from Android Q on, so older
            // versions insert the row without it.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
        // 获取到系统相册的 URI
        val insertUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // 使用 URI 打开一个输出流，并将位图写入输出流中
        if (insertUri != null) {
            try {
                var os = context.contentResolver.openOutputStream(insertUri)
                try {
                    // Quality is always 100; PNG is lossless and ignores this value.
                    if (bitmap.compress(format, 100, os)) return true
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } finally {
                    os?.close()
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
            // Reached on any failure after the row was inserted; deleting the row keeps an empty
            // entry out of the media store.
            context.contentResolver.delete(insertUri, null, null)
        }
        return false
    }

    private fun detectImgParamByMem(memType: String): Pair<String, CompressFormat>? {
        // Matching ignores case because memType is upper-cased, so "image/jpeg" and the default
        // "image/JPEG" both match.
        return when (memType.uppercase()) {
            "IMAGE/PNG" -> {
                Pair(".png", CompressFormat.PNG)
            }
            "IMAGE/WEBP" -> {
                // API 30 and up use WEBP_LOSSLESS; earlier levels use the older WEBP constant.
                if (Build.VERSION.SDK_INT >= 30) {
                    Pair(".webp", CompressFormat.WEBP_LOSSLESS)
                }else {
                    Pair(".webp", CompressFormat.WEBP)
                }
            }
            "IMAGE/GIF","IMAGE/JPEG" -> {
                // Bitmap has no GIF encoder, so GIF requests are written as JPEG with a .jpg
                // extension.
                Pair(".jpg", CompressFormat.JPEG)
            }
            else->{
                null
            }
        }
    }

    /**
     * 保存图片到本地
     * @param filePath 保存路径
     * @param bitmap 保存的图片
     */
    fun saveBitmapToLocal(filePath: String, bitmap: Bitmap):Boolean {
        var out: FileOutputStream? = null
        val imgPath = try {
            // Opening the stream creates or truncates the file. A missing parent directory raises
            // FileNotFoundException, and the method then returns false.
            out = FileOutputStream(File(filePath))
            out
        }catch (e: FileNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString() + ".message)", null, "unknown_file", "unknown_method", 0)
            null
        }
        if (imgPath == null) {
            return false
        }
        try {
            // Returns the result of compress itself; the finally block still flushes and closes
            // the stream before the value leaves the method.
            return bitmap.compress(CompressFormat.JPEG, 100, out)
        } catch (e: FileNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString() + ".message)", null, "unknown_file", "unknown_method", 0)
        } finally {
            try {
                out?.flush()
                out?.close()
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString() + ".message)", null, "unknown_file", "unknown_method", 0)
            }
        }
        return false
    }

    /**
     * 删除文件或目录下所有文件。
     */
    fun deleteFiles(file: File) {
        try {
            // Only the contents are removed and the file passed in is never deleted. For a plain
            // file, listFiles returns null, so nothing happens.
            val list = file.listFiles()
            if (list.isNullOrEmpty()) return
            for (f in list) {
                if (f.isDirectory) {
                    // Children are cleared first because File.delete fails on a non-empty
                    // directory.
                    deleteFiles(f)
                    f.delete()
                } else {
                    if (f.exists()) {
                        f.delete()
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable is printed and ends the walk without being rethrown.
            e.printStackTrace()
        }
    }

    /**
     * 安全删除文件或目录，支持重试机制。
     */
    fun File.deleteSafely(): Boolean {
        // A path that does not exist counts as already deleted.
        if (!exists()) return true

        if (isDirectory) {
            for (file in listFiles() ?: emptyArray()) {
                // Stops at the first child that cannot be deleted and returns false, leaving the
                // remaining entries in place.
                if (!file.deleteSafely()) return false
            }
        }

        // The two attempts inside repeat can return true early. The delete in let is the third
        // attempt and decides the result, giving three tries in total.
        return repeat(MAX_RETRY_ATTEMPTS - 1) {
            if (delete()) return true
        }.let { delete() }
    }

    /**
     * 安全创建文件，支持重试机制。
     *
     * @param file 要创建的文件。
     * @throws IOException 当文件创建失败时抛出。
     */
    @Throws(IOException::class)
    fun createFileSafely(file: File) {
        if (file.exists()) {
            return
        }

        var success = false
        var cause: Exception? = null

        repeat(MAX_RETRY_ATTEMPTS) {
            // Once an attempt succeeds, the remaining iterations do nothing.
            if (success) return@repeat
            try {
                // A false result means the file appeared between the exists check and this call.
                // It is logged and still counted as success.
                if (!file.createNewFile()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "File %s already exists " + file.absolutePath, null, "unknown_file", "unknown_method", 0)
                }
                success = true
            } catch (e: Exception) {
                // Only the last exception is kept, as the cause of the thrown IOException.
                cause = e
            }
        }

        if (!success) {
            throw IOException("Failed to create file ${file.absolutePath}", cause)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Succeed to create file ${file.absolutePath}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * 安静的关闭对象。
     *
     * @param closeable 可关闭的对象。
     */
    fun closeQuietly(closeable: Any?) {
        try {
            // Any value that is neither Closeable nor AutoCloseable, including null, makes the
            // cast throw. That exception is caught and printed like a close failure.
            if (closeable is Closeable) {
                closeable.close()
            } else {
                (closeable as AutoCloseable).close()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 判断文件是否合法（存在、可读、是文件、有长度）。
     *
     * @param file 要检查的文件。
     * @return 是否合法。
     */
    fun isLegalFile(file: File?): Boolean {
        // Zero-length files are rejected, along with null, missing, unreadable and non-regular
        // paths.
        return file != null &&
                file.exists() &&
                file.canRead() &&
                file.isFile &&
                file.length() > 0
    }

    /**
     * 使用文件锁安全删除文件。
     *
     * @param file 要删除的源文件。
     * @param lockFile 用于锁定的文件。
     * @return 是否删除成功。
     * @throws IOException 当文件锁获取失败时抛出。
     */
    @Throws(IOException::class)
    fun deleteFileSafelyLock(file: File, lockFile: File): Boolean {
        if (!file.exists()) return true

        var helper: FileLockHelper? = null
        return try {
            // The object from getFileLock is held while deleting and is passed to closeQuietly in
            // finally. This also happens when getFileLock throws and helper is still null.
            helper = FileLockHelper.getFileLock(lockFile)
            deleteFileSafely(file)
        } catch (e: IOException) {
            // Any IOException is rethrown with the lock path only; the original exception is not
            // attached.
            throw IOException("Failed to lock file ${lockFile.absolutePath}")
        } finally {
            closeQuietly(helper)
        }
    }

    /**
     * 安全删除文件，支持重试机制。
     *
     * @param file 要删除的文件。
     * @return 是否删除成功。
     */
    fun deleteFileSafely(file: File): Boolean {
        if (!file.exists()) return true

        var success = false
        // Makes up to three delete calls; after the first success, later iterations skip delete.
        repeat(MAX_RETRY_ATTEMPTS) {
            if (!success && file.delete()) {
                success = true
            }
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "Delete file: ${file.absolutePath} ${if (success) "Succeed" else "Failed"}", null, "unknown_file", "unknown_method", 0)
        return success
    }

    /**
     * 获取内部存储可用空间大小：
     * 已有缓存的可用值时直接返回缓存值，否则通过 StatFs 统计数据目录的可用空间。
     *
     * @return 可用内部存储空间大小（字节），获取失败返回-1
     */
    fun getAvailableInternalMemorySize(): Long {
        try {
            // StatFs is read only when lastAvailableBlocks is zero or negative and the clock
            // comparison passes; otherwise lastAvailableBlocks is returned unchanged.
            if (System.currentTimeMillis() - 1L >= 60000L && lastAvailableBlocks <= 0L) {
                val path = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                val blockSize = stat.blockSizeLong
                // Free bytes are free blocks times block size, e.g. 1,000 blocks of 4,096 bytes
                // give 4,096,000.
                return stat.availableBlocksLong * blockSize
            }
            return lastAvailableBlocks
        } catch (e: Throwable) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "StatFs error", null, "unknown_file", "unknown_method", 0)
            e.printStackTrace()
            // A return of -1 signals that the StatFs query threw.
            return -1L
        }
    }

}
