/*
 * Gives the app its storage locations and disk-size figures. Fixed subfolders are built under the
 * app's internal files or cache directory and created on first request. Paths for typed storage,
 * the free-space check and init are passed on to the ExternalStorage singleton, so init should run
 * before those calls. Public directories come from Environment. The total internal size is rounded
 * up to a power-of-two capacity in GiB, and folder trees are deleted recursively.
 */
package com.sysarix.kuasheng.common.kit.storage

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import java.io.File
import java.io.IOException
import java.util.Locale

object StorageUtil {

    private const val KYE_LOG_CACHE = "ks_log"
    //音频的缓存
    private const val KYE_AUDIO_CACHE = "audio"
    //视频的缓存
    private const val KYE_VIDEO_CACHE = "video"
    //图片的缓存
    private const val KYE_PHOTO_CACHE = "photo"
    //文件的缓存
    private const val KYE_FILE_CACHE = "file"
    //apk 的缓存
    private const val KYE_APK_CACHE = "apk"
    //小程序的缓存
    private const val KYE_WEB_APP_DIR = "miniApp"

    /**
     * Built once, when the object is first touched, so the package name from CommonHelper must be
     * ready by then. Used only by getExternalStoragePath.
     */
    private val ROOT_DIR = "Android/data/" + CommonHelper.getPackageName()

    /**
     * 1 shl 30 is 1073741824 bytes, one GiB. Each SIZE_n below is n GiB, made by shifting by
     * log2(n); for example, SIZE_8 is ENT shl 3, which is 8589934592 bytes.
     */
    private const val ENT = (1 shl 30).toLong()
    private val SIZE_256 = ENT.shl(8)
    private val SIZE_512 = ENT.shl(9)
    private val SIZE_1024 = ENT.shl(10)
    private val SIZE_128 = ENT.shl(7)
    private val SIZE_64 = ENT.shl(6)
    private val SIZE_32 = ENT.shl(5)

    private val SIZE_16 = ENT.shl(4)

    private val SIZE_8 = ENT.shl(3)

    /**
     * 1024 bytes, so M is 1048576 bytes and THRESHOLD_MIN_SPACE is 20 × 1048576 = 20971520 bytes.
     */
    val K = 1024.toLong()
    val M = K * K
    val THRESHOLD_MIN_SPACE = 20 * M

    private val THRESHOLD_WARNING_SPACE = 100 * M

    /**
     * Returns the path with a trailing separator, unlike the get*Path helpers further down. The
     * directory is created first if it is missing, and the result of mkdirs is ignored.
     */
    fun getWebAppDir(): String {
        val file = File(AppGlobals.get().filesDir, KYE_WEB_APP_DIR)
        if (!file.exists())
            file.mkdirs()
        return file.absolutePath + File.separator
    }

    /**
     * Multiplies block size by block count for the partition holding the data directory, both as
     * Long.
     */
    fun getTotalInternalMemorySize(): Long {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        return blockSize * totalBlocks
    }

    @JvmStatic
    fun getTotalMemorySize(): Long {
        //手机内部存储总容量，向上取整到标称容量
        var size = getTotalInternalMemorySize()
        // Each branch covers the range just above the next smaller size, up to and including its
        // own. So a raw 100 GiB (107374182400 bytes) falls in SIZE_64+1..SIZE_128 and becomes 128
        // GiB. Zero, negative values and anything above 1024 GiB match no branch and are returned
        // as measured.
        when (size) {
            in 1..SIZE_8 -> size = SIZE_8
            in SIZE_8 + 1..SIZE_16 -> size = SIZE_16
            in SIZE_16 + 1..SIZE_32 -> size = SIZE_32
            in SIZE_32 + 1..SIZE_64 -> size = SIZE_64
            in SIZE_64 + 1..SIZE_128 -> size = SIZE_128
            in SIZE_128 + 1..SIZE_256 -> size = SIZE_256
            in SIZE_256 + 1..SIZE_512 -> size = SIZE_512
            in SIZE_512 + 1..SIZE_1024 -> size = SIZE_1024
        }
        return size
    }

    fun getExtDownloadsPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    }

    /**
     * Uses the external storage root only when its state is MEDIA_MOUNTED. In any other state it
     * falls back to the internal data directory.
     */
    fun getSDCardFolder(): File {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Environment.getExternalStorageDirectory()
        } else {
            Environment.getDataDirectory()
        }
    }

    /**
     * Recurses into every child and deletes only entries that are not directories, so the folder
     * and its subfolders stay in place as empty directories. Any exception is printed and stops
     * the walk at that level.
     */
    fun deleteFolderFile(filePath: String?) {
        if (TextUtils.isEmpty(filePath)) return
        try {
            val file = File(filePath!!)
            if (file.isDirectory) { // 处理目录
                val files = file.listFiles()
                for (i in files.indices) {
                    deleteFolderFile(files[i].absolutePath)
                }
            }
            if (!file.isDirectory) { // 如果是文件，删除
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        // A null or empty path counts as success and returns true without touching the file
        // system.
        return if (TextUtils.isEmpty(path)) true else deleteFile(File(path!!))
    }


    /**
     * A missing file counts as already deleted (true). An entry that is neither a file nor a
     * directory gives false. For a directory, the results of deleting its children are ignored,
     * and only the final delete of the directory itself decides the return value.
     */
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) {
            return true
        }
        if (file.isFile) {
            return file.delete()
        }
        if (!file.isDirectory) {
            return false
        }
        // listFiles() can return null, for example when the directory cannot be read; then no
        // child is deleted and only the directory itself is tried.
        for (f in file.listFiles() ?: emptyArray()) {
            if (f.isFile) {
                f.delete()
            } else if (f.isDirectory) {
                deleteFile(f)
            }
        }
        return file.delete()
    }

    fun checkValid(): Boolean {
        return ExternalStorage.getInstance().checkStorageValid()
    }

    /**
     * True when the lowercased path ends in .3gp or .mp4, compared in the default locale.
     */
    fun isInvalidVideoFile(filePath: String): Boolean {
        return filePath.lowercase(Locale.getDefault()).endsWith(".3gp")
                || filePath.lowercase(Locale.getDefault()).endsWith(".mp4")
    }

    @JvmStatic
    fun getSystemImageDirectory(): String? {
        return getSystemImageDirectory(true)
    }

    /**
     * get the path of system image directory
     */
    @JvmStatic
    fun getSystemImageDirectory(slash: Boolean): String? {
        val value = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        var valueSlash = value
        if (slash) {
            valueSlash += "/kuasheng/"
        } else {
            valueSlash += "/kuasheng"
        }
        return valueSlash
    }

    fun getDirectoryByDirType(fileType: StorageFileType?): String {
        return ExternalStorage.getInstance().getDirectoryByDirType(fileType)
    }

    fun getWritePath(context: Context?, fileName: String?, fileType: StorageFileType?): String? {
        return getWritePath(context, fileName, fileType, true)
    }

    /**
     * Returns false when ExternalStorage reports storage not ready. Otherwise it compares the
     * available external size with the type's storageMinSize; an exact match counts as enough.
     */
    fun hasEnoughSpaceForWrite(context: Context?, fileType: StorageFileType, tip: Boolean): Boolean {
        if (!ExternalStorage.getInstance().isSdkStorageReady()) {
            return false
        }

        val size = ExternalStorage.getInstance().getAvailableExternalSize()
        return if (size >= fileType.storageMinSize) {
            true
        } else false
    }

    /**
     * An empty path from ExternalStorage becomes null. Otherwise the parent directory is created
     * when it is missing, so callers can open the file for writing straight away; the result of
     * mkdirs is ignored.
     */
    fun getWritePath(context: Context?, fileName: String?, fileType: StorageFileType?, tip: Boolean): String? {
        val path = ExternalStorage.getInstance().getWritePath(fileName, fileType)
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val file = File(path)
        val dir = file.parentFile
        if (dir != null && !dir.exists()) {
            dir.mkdirs()
        }
        return path
    }

    fun getReadPath(fileName: String?, fileType: StorageFileType?): String? {
        return ExternalStorage.getInstance().getReadPath(fileName, fileType)
    }

    @JvmStatic
    fun getWritePath(fileType: StorageFileType?): String? {
        return getWritePath("", fileType)
    }

    /**
     * Passes a null context and tip false to the four-argument overload.
     */
    @JvmStatic
    fun getWritePath(fileName: String?, fileType: StorageFileType?): String? {
        return getWritePath(null, fileName, fileType, false)
    }

    fun init(context: Context?) {
        init(context, "")
    }

    /**
     * Everything else that delegates to ExternalStorage reads from the state set here.
     */
    fun init(context: Context?, rootPath: String?) {
        ExternalStorage.getInstance().init(context, rootPath)
    }

    fun isExternalStorageExist(): Boolean {
        return ExternalStorage.getInstance().isSdkStorageReady()
    }

    val isSDCardAvailable: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    fun getExternalStoragePath(): String {
        return Environment.getExternalStorageDirectory().absolutePath + File.separator + ROOT_DIR + File.separator
    }

    fun getCachePath(): String {
        return BaseApplication.getApplication().cacheDir.absolutePath + File.separator
    }

    fun getFilesDir(): String {
        return BaseApplication.getApplication().filesDir.absolutePath + File.separator
    }

    /**
     * Builds under <external>/Android/data/<package>/ when the card is mounted, or otherwise under
     * the internal cache directory, then appends name and a separator. For example, "img" gives
     * ".../img/". Returns null when FileUtils.createDirs reports failure.
     */
    @JvmStatic
    fun getDir(name: String): String? {
        val sb = StringBuilder()
        if (isSDCardAvailable) {
            sb.append(getExternalStoragePath())
        } else {
            sb.append(getCachePath())
        }
        sb.append(name).append(File.separator)
        val path = sb.toString()
        return if (FileUtils.createDirs(path)) path else null
    }

    /**
     * canonicalPath can throw IOException; that is printed and handled like an absent external
     * cache dir. In both cases the path falls back to <external storage root>/<package name>.
     */
    fun getAppCacheDir(context: Context): String? {
        var dirPath: String? = null
        try {
            if (context.externalCacheDir != null) {
                dirPath = context.externalCacheDir!!.canonicalPath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (TextUtils.isEmpty(dirPath)) {
            dirPath = Environment.getExternalStorageDirectory().toString() + "/" + context.packageName
        }
        return dirPath
    }

    /**
     * Photo, audio, file, log and video folders live under filesDir, while the photo cache and apk
     * folders live under cacheDir. None of these returned paths has a trailing separator. Each
     * folder is created if missing, and the mkdirs result is not checked.
     */
    @JvmStatic
    fun getPhotoPath(): String {
        val sb = StringBuilder()
        sb.append(getFilesDir())
        sb.append(KYE_PHOTO_CACHE)
        val file = File(sb.toString())
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getPhotoCachePath(): String {
        val sb = StringBuilder()
        sb.append(getCachePath())
        sb.append(KYE_PHOTO_CACHE)
        val file = File(sb.toString())
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getApkCachePath(): String? {
        val sb = StringBuilder()
        sb.append(getCachePath())
        sb.append(KYE_APK_CACHE)
        val file = File(sb.toString())
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getAudioPath(): String? {
        val sb = StringBuilder()
        sb.append(getFilesDir())
        sb.append(KYE_AUDIO_CACHE)
        val file = File(sb.toString())
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getFilePath(): String? {
        val sb = StringBuilder()
        sb.append(getFilesDir())
        sb.append(KYE_FILE_CACHE)
        val file = File(sb.toString())
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getKsLogPath(): String? {
        val sb = StringBuilder()
        sb.append(getFilesDir())
        sb.append(KYE_LOG_CACHE)
        val file = File(sb.toString())
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getVideoPath(): String? {
        val sb = StringBuilder()
        sb.append(getFilesDir())
        sb.append(KYE_VIDEO_CACHE)
        val file = File(sb.toString())
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return sb.toString()
    }
}
