/*
 * Holds one share thumbnail, taken from a drawable resource id, from raw bytes, or from a remote
 * URL plus a local image path, and turns it into files, bitmaps or size-limited byte arrays for
 * sharing. getThumbProcessingPriority decides which source applies, and the path-based loaders
 * stop early unless it gives USE_LOCAL_PATH. Each async method launches on MainScope, does
 * decoding or file work on Dispatchers.IO, and delivers its result through Callback on the main
 * thread. mData caches the encoded bytes: the resource constructor fills it later in the
 * background, and getThumbData reuses or replaces it, so the bytes may be absent until that
 * coroutine ends.
 */
package com.tencent.wemeet.sdk.sharing.thumb

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Thumb {
    var name: String = ""
        private set
    var res: Int = 0
        private set
    var remoteUrl: String? = null
        private set
    var localPath: String? = null
        private set

    /**
     * Encoded image cache. The byte-array constructor sets it directly, while initData and
     * getThumbData set it asynchronously. Callers can only read it, through data.
     */
    private var mData: ByteArray? = null
        get() {
            return field
        }

    val data: ByteArray?
        get() = mData

    interface Callback<T> {
        fun onResult(result: T)
    }


    /**
     * Thumb按照优先级处理缩略图，数值越大优先级越高
     * USE_LOCAL_PATH 最高。
     * USE_REMOTE_URL 次之。
     * USE_DEFAULT_RES 最低。使用默认的资源
     */
    enum class ThumbPriority {
        USE_DEFAULT_RES,
        USE_REMOTE_URL,
        USE_LOCAL_PATH
    }

    /**
     * 用资源初始化
     */
    constructor(name: String, res: Int) {
        this.name = name
        this.res = res
        initData()
    }

    /**
     * 用byte[]初始化
     */
    constructor(data: ByteArray) {
        mData = data
    }

    /**
     * 用远程路径初始化
     */
    constructor(name: String, defaultRes: Int, remoteUrl: String, imgPath: String) {
        this.name = name
        this.res = defaultRes
        this.remoteUrl = remoteUrl
        this.localPath = imgPath
    }

    /**
     *  获取当前 Thumb 对应的实际处理优先级。
     */
    internal fun getThumbProcessingPriority(): ThumbPriority {
        //本地文件路径是最高优先级
        var priority = ThumbPriority.USE_LOCAL_PATH
        // USE_LOCAL_PATH needs both localPath and remoteUrl to be non-empty. For example,
        // localPath set with remoteUrl null gives USE_DEFAULT_RES, while remoteUrl alone gives
        // USE_REMOTE_URL.
        if (TextUtils.isEmpty(this.localPath) || TextUtils.isEmpty(this.remoteUrl)) {
            priority = if (!TextUtils.isEmpty(this.remoteUrl)) {
                ThumbPriority.USE_REMOTE_URL
            } else {
                ThumbPriority.USE_DEFAULT_RES
            }
        }
        return priority
    }

    /**
     * 在IO线程写文件，结果在主线程回调
     */
    internal fun getThumbFilePath(context: Context, callback: Callback<String?>) {
        // The coroutine starts on the main dispatcher, so the callback runs on the main thread
        // after the IO write. A null result means the write failed.
        MainScope().launch {
            val path = withContext(Dispatchers.IO) {
                writeThumbResToFile(context, this@Thumb.res)
            }
            callback.onResult(path)
        }
    }

    /**
     * 调用方已经在子线程处理，因此直接阻塞返回
     */
    internal fun writeThumbResToFile(context: Context, logoRes: Int): String? {
        // 读取默认的图片，写到分享图标输出目录上。返回文件地址。
        var fos: FileOutputStream? = null
        var bitmap: Bitmap? = null
        try {
            val dir = FileConstants.getShareLogoOutputDir(context)
            dir.mkdirs()
            // The file is named after name, so thumbs that share a name overwrite the same PNG.
            val targetFile = File(dir, name + ".png")

            bitmap = BitmapFactory.decodeResource(context.resources, logoRes)
            fos = FileOutputStream(targetFile)
            // decodeResource returns null for a non-bitmap resource; the resulting
            // NullPointerException is caught below and null is returned.
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
            return targetFile.path
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the decoded bitmap is released and the stream
            // closed even after the path has been returned.
            bitmap?.recycle()
            fos?.close()
        }
        return null
    }

    internal fun writeLocalResToFile(context: Context, logoPath: String): String {
        val dir = FileConstants.getShareLogoOutputDir(context)
        dir.mkdirs()
        val targetFile = File(dir, "$name.png")
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT, "[share_info]:  [src]=${logoPath} ,  " +
                    "[src_exist]=${File(logoPath).exists()}," +
                    "   [dest]=${targetFile.absolutePath}," +
                    "  [dest_exist]=${targetFile.exists()}"
        )

        // Copies only when the target is missing. An existing file with this name is kept even if
        // logoPath now holds a different image.
        if (!targetFile.exists()) {
            copyFile(logoPath, targetFile.absolutePath)
        }

        if (!targetFile.exists()) {
            LoggerHolder.log(Log.DEBUG, LogTag.DEFAULT, "[share_info]: --- copy file Failed ---")
        } else {
            LoggerHolder.log(Log.ERROR, LogTag.DEFAULT, "[share_info]: --- copy file Success ---")
        }
        // The path is returned whether or not the copy succeeded, so callers should check that the
        // file exists.
        return targetFile.absolutePath
    }

    internal fun getShareLogoPath(context: Context, callback: Callback<String?>) {
        MainScope().launch {
            val logoPath = withContext(Dispatchers.IO) {
                // Gives null without touching the disk when localPath is null.
                this@Thumb.localPath?.let { writeLocalResToFile(context, it) }
            }
            callback.onResult(logoPath)
        }
    }

    /**
     * 这个是IO操作，放在子线程去做
     */
    private fun copyFile(srcPath: String, dstPath: String) {
        runCatching {
            val srcFile = File(srcPath)
            // A missing source is skipped silently; only exceptions thrown while copying reach
            // onFailure.
            if (srcFile.exists()) {
                srcFile.inputStream().use { input ->
                    File(dstPath).outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT, "[share_info]: copyFile failed, src=$srcPath , dst=$dstPath")
        }
    }

    internal fun getThumbBitmapViaPath(callback: Callback<Bitmap?>) {
        MainScope().launch {
            // When the priority check fails, the coroutine ends without invoking the callback.
            if (this@Thumb.getThumbProcessingPriority() != ThumbPriority.USE_LOCAL_PATH) {
                LoggerHolder.log(1, LogTag.DEFAULT, "you can`t load local img when priority is not USE_LOCAL_PATH")
                return@launch
            }
            if (TextUtils.isEmpty(this@Thumb.localPath)) {
                callback.onResult(null)
                return@launch
            }
            val bitmap = BitmapUtil.decodeFileAsync(this@Thumb.localPath!!)
            // checkThumbSize only logs non-square images; the bitmap is still delivered.
            bitmap?.let { checkThumbSize(it) }
            callback.onResult(bitmap)
        }
    }

    internal fun getThumbDataViaPath(maxByteLength: Int, callback: Callback<ByteArray?>) {
        MainScope().launch {
            if (this@Thumb.getThumbProcessingPriority() != ThumbPriority.USE_LOCAL_PATH) {
                LoggerHolder.log(1, LogTag.DEFAULT, "you can`t load local img when priority is not USE_LOCAL_PATH")
                return@launch
            }
            var data: ByteArray? = null
            // data stays null if decoding or compression throws, including when decodeFile returns
            // null for an unreadable path.
            withContext(Dispatchers.IO) {
                var baos: ByteArrayOutputStream? = null
                try {
                    baos = ByteArrayOutputStream()
                    val bitmap = BitmapFactory.decodeFile(this@Thumb.localPath)
                    data = compressBitmap(bitmap, maxByteLength, baos!!)
                    baos.close()
                    bitmap.recycle()
                } catch (ex: Exception) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "getDataViaPath error", ex,
                        "unknown_file", "unknown_method", 0
                    )
                } finally {
                    baos?.close()
                }
            }
            callback.onResult(data)
        }
    }

    /**
     * 检查缩略图的尺寸。调用方自行控制线程切换
     */
    internal fun checkThumbSize(bitmap: Bitmap) {
        if (bitmap.width != bitmap.height) {
            //检测是否长宽相等
            LoggerHolder.log(3, LogTag.DEFAULT, "thumb width not equal to height")
        }
    }

    /**
     * 获取Thumb缩略图对应的byte数组
     * @param maxByteLength 数据最大长度
     */
    internal fun getThumbData(context: Context, maxByteLength: Int, callback: Callback<ByteArray?>) {
        var data = this.mData
        // Re-encodes from the resource when nothing is cached, or when a resource exists and the
        // cached bytes exceed maxByteLength. A Thumb built from bytes has res 0, so its oversized
        // data is returned unchanged.
        if (data == null || (this.res != 0 && data!!.size > maxByteLength)) {
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    try {
                        var output: ByteArrayOutputStream?
                        output = ByteArrayOutputStream()
                        val bitmap = BitmapFactory.decodeResource(context.resources, this@Thumb.res)
                        data = compressBitmap(bitmap, maxByteLength, output!!)
                        output!!.close()
                        bitmap.recycle()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //这里必须要赋值
                this@Thumb.mData = data
                callback.onResult(data)
            }
        } else {
            // Cached bytes are delivered synchronously on the caller's thread, unlike the
            // coroutine branch.
            callback.onResult(data)
        }
    }

    /**
     * 压缩Bitmap
     * 先按PNG压缩，超出最大长度时改用JPEG并逐步降低质量
     * @return 压缩后的数据
     */
    internal fun compressBitmap(bitmap: Bitmap, maxByteLength: Int, baos: ByteArrayOutputStream): ByteArray {
        var quality = 100
        // Android ignores quality for PNG, so this first attempt is lossless; only oversized
        // output switches to JPEG.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos)
        var data = baos.toByteArray()
        // Quality steps through 95, 90, and so on down to 5, then 0. After the attempt at 0 the
        // loop ends, so at most 20 JPEG tries are made and the result may still exceed
        // maxByteLength.
        while (data.size > maxByteLength && quality >= 5) {
            quality -= 5
            if (quality < 0)
                quality = 0
            // Clears the previous attempt so toByteArray returns only the new encoding.
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            data = baos.toByteArray()
        }
        return data
    }

    /**
     * 将资源转换为PNG格式的byte数组。
     */
    private fun initData() {
        if (mData != null)
            return
        var data: ByteArray? = null
        // Runs after the constructor returns, so mData stays null until this coroutine finishes. A
        // getThumbData call made before then decodes the resource again itself.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                try {
                    var output: ByteArrayOutputStream?
                    output = ByteArrayOutputStream()
                    // Uses the application's resources because no Context is passed to the
                    // constructor.
                    val bitmap = BitmapFactory.decodeResource(AppGlobals.application.resources, res)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output!!)
                    data = output!!.toByteArray()
                    output!!.close()
                    bitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            //这里必须要赋值
            mData = data
        }

    }
}
