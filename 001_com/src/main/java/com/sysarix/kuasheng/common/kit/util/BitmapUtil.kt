/*
 * Reads image formats from file headers, decodes bitmaps from files, raw resources and assets with
 * downsampling to bound memory, and renders views into bitmaps. The sized decode overloads share
 * one two-pass pattern: a bounds-only decode fills outWidth and outHeight, a sample size is picked
 * from them, then a second decode produces the pixels. The path-only overload takes its sample
 * size from computeSampleSize instead.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.view.View
import android.view.View.MeasureSpec
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

object BitmapUtil {

    /**
     * These private codes reach callers only as the raw ints that getImageType returns and
     * typeName labels.
     */
    private const val TYPE_STILL_IMAGE: Int = 0

    private const val TYPE_GIF: Int = 1

    private const val TYPE_ANIMATED_WEBP: Int = 2

    private const val TYPE_STILL_WEBP: Int = 3

    /**
     * Tests the first bytes in order: GIF signature, then RIFF/WEBP container, then a VP8X chunk
     * whose byte 16 holds the animation flag. Each test needs enough bytes read, so a short file,
     * a file matching nothing, or an IOException all give TYPE_STILL_IMAGE.
     */
    fun getImageType(file: File?): Int {
        var type: Int = TYPE_STILL_IMAGE
        try {
            val fis = FileInputStream(file)
            val header = ByteArray(20)
            val read = fis.read(header)
            if (read >= 3 && header.isGifHeader()) {
                type = TYPE_GIF
            } else if (read >= 12 && header.isWebpHeader()) {
                // Only the VP8X form has the flag byte; any other chunk after WEBP counts as
                // still.
                type = if (read >= 17 && header.isExtendedWebp()) {
                    val vp8X = header[16]
                    // For example, a flag byte of 0x12 has bit 0x02 set and gives
                    // TYPE_ANIMATED_WEBP.
                    val isAnimated = (vp8X.toInt() and ANIMATED_WEBP_MASK.toInt()) != 0
                    if (isAnimated) TYPE_ANIMATED_WEBP else TYPE_STILL_WEBP
                } else {
                    TYPE_STILL_WEBP
                }
            }
            fis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return type
    }

    private fun ByteArray.isGifHeader(): Boolean {
        return this[0] == 'G'.code.toByte() && this[1] == 'I'.code.toByte() && this[2] == 'F'.code.toByte()
    }

    /**
     * Bytes 4 to 7, the RIFF size field, are not checked.
     */
    private fun ByteArray.isWebpHeader(): Boolean {
        return this[0] == 'R'.code.toByte() && this[1] == 'I'.code.toByte() && this[2] == 'F'.code.toByte() && this[3] == 'F'.code.toByte() && this[8] == 'W'.code.toByte() && this[9] == 'E'.code.toByte() && this[10] == 'B'.code.toByte() && this[11] == 'P'.code.toByte()
    }

    private fun ByteArray.isExtendedWebp(): Boolean {
        return this[12] == 'V'.code.toByte() && this[13] == 'P'.code.toByte() && this[14] == '8'.code.toByte() && this[15] == 'X'.code.toByte()
    }

    /**
     * Gives 0 when there is no orientation tag or the EXIF data can't be read, because every
     * exception is swallowed.
     */
    private fun getImageOrientation(sourcePath: String): Int {
        var orientation = 0
        try {
            orientation =
                ExifInterface(sourcePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
        } catch (_: Exception) {
        }
        return orientation
    }

    /**
     * Gives the size after the EXIF orientation is applied: the four quarter-turn orientations
     * swap the sides, so 4000x3000 tagged ROTATE_90 gives (3000, 4000). option must already hold
     * the bounds of the same file.
     */
    fun getAdjustSize(sourcePath: String, option: Options): Pair<Int, Int> {
        val orientation = getImageOrientation(sourcePath)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> Pair(
                option.outHeight,
                option.outWidth
            )

            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> Pair(
                option.outHeight,
                option.outWidth
            )

            else -> {
                Pair(option.outWidth, option.outHeight)
            }
        }
    }

    /**
     * 解决大图片解码会内存溢出 Bitmap内存开销 = 像素数x单位像素占用大小
     * 加载出来的bitmap在inPurgeable为false的状态下一直存在于Dalvik内存中
     * 为true的状态下存在于Ashmem内容中 Ashmem用的是系统内存
     * 在构造Bitmap时可以往BitmapFactory.Options对象中加入inPurgeable属性，来告诉Bitmap是否为可清除状态
     * decodeFile 解析本地文件
     */
    fun decodeBitmap(path: String?, width: Int, height: Int): Bitmap? {
        val options = Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // The ratios are integer quotients, and a sample is set only when both exceed 1, taking
        // the larger. For example, 4000x3000 for a 1000x1000 target gives 4 and 3, so inSampleSize
        // is 4. width and height must be non-zero.
        val widthSample = ceil((options.outWidth / width).toDouble()).toInt()
        val heightSample = ceil((options.outHeight / height).toDouble()).toInt()
        if (widthSample > 1 && heightSample > 1) if (widthSample > heightSample) options.inSampleSize = widthSample
        else options.inSampleSize = heightSample
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * 根据分辨率进行压缩
     */
    fun decodeBitmap(path: String?): Bitmap? {
        val options = Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        // Caps the result near 128*128 pixels. For a 4000x3000 file, ceil(sqrt(12,000,000 /
        // 16,384)) = 28, rounded to 32, so about 125x94 pixels are decoded.
        options.inSampleSize = computeSampleSize(options, -1, 128 * 128)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * 解决大图片解码会内存溢出 Bitmap内存开销 = 像素数x单位像素占用大小
     * 加载出来的bitmap在inPurgeable为false的状态下一直存在于Dalvik内存中
     * 为true的状态下存在于Ashmem内容中 Ashmem用的是系统内存
     * 在构造Bitmap时可以往BitmapFactory.Options对象中加入inPurgeable属性，来告诉Bitmap是否为可清除状态
     * Resources 解析资源文件
     */
    fun decodeBitmap(context: Context, resId: Int): Bitmap? {
        val options = Options()
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so transparency is lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inPurgeable = true
        options.inInputShareable = true
        val inputStream: InputStream = context.getResources().openRawResource(resId)
        return inputStream.use { BitmapFactory.decodeStream(it, null, options) }
    }

    fun decodeBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
        var inputStream: InputStream = context.getResources().openRawResource(resId)
        val options = Options()
        options.inJustDecodeBounds = true
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        val widthSample = ceil((options.outWidth / width).toDouble()).toInt()
        val heightSample = ceil((options.outHeight / height).toDouble()).toInt()
        if (widthSample > 1 && heightSample > 1) if (widthSample > heightSample) options.inSampleSize = widthSample
        else options.inSampleSize = heightSample
        // The bounds pass consumed and closed the first stream inside use, so the resource is
        // opened again for the pixel decode.
        inputStream = context.getResources().openRawResource(resId)
        options.inJustDecodeBounds = false
        return inputStream.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /**
     * 解决大图片解码会内存溢出 Bitmap内存开销 = 像素数x单位像素占用大小
     * 加载出来的bitmap在inPurgeable为false的状态下一直存在于Dalvik内存中
     * 为true的状态下存在于Ashmem内容中 Ashmem用的是系统内存
     * 在构造Bitmap时可以往BitmapFactory.Options对象中加入inPurgeable属性，来告诉Bitmap是否为可清除状态
     * Assets 解析资产目录 assets
     */
    @Throws(IOException::class)
    fun decodeBitmap(
        context: Context,
        fileNameInAssets: String?,
        width: Int,
        height: Int
    ): Bitmap? {
        var inputStream: InputStream? = null
        if (fileNameInAssets != null) inputStream = context.getAssets().open(fileNameInAssets)
        val options = Options()
        options.inJustDecodeBounds = true
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        val widthSample = ceil((options.outWidth / width).toDouble()).toInt()
        val heightSample = ceil((options.outHeight / height).toDouble()).toInt()
        if (widthSample > 1 && heightSample > 1) if (widthSample > heightSample) options.inSampleSize = widthSample
        else options.inSampleSize = heightSample
        // Reopened because the bounds pass closed the first stream.
        inputStream = if (fileNameInAssets != null) context.getAssets().open(fileNameInAssets) else null
        options.inJustDecodeBounds = false
        return inputStream.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /**
     * Lays the view out at 0,0 at its unconstrained measured size, which changes the view's own
     * bounds as a side effect.
     */
    fun convertViewToBitmap(view: View): Bitmap {
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // 调整View的大小 大小即为其内容实际大小
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = true // 启用DrawingCache并创建位图
        val bitmap: Bitmap = Bitmap.createBitmap(view.getDrawingCache()) // 创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        view.isDrawingCacheEnabled = false // 禁用DrawingCahce否则会影响性能
        return bitmap
    }

    /**
     * Uses the view's current size, so it must already be laid out with non-zero sides, or
     * createBitmap throws. The background, or white when there is none, is painted first.
     */
    fun convertViewToBitmapByCanvas(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable: Drawable? = view.background
        if (bgDrawable != null) bgDrawable.draw(canvas)
        else canvas.drawColor(Color.WHITE)

        view.draw(canvas)
        return bitmap
    }

    /**
     * Draws unscaled from the top-left: parts past the given size are cut off, and uncovered areas
     * stay transparent.
     */
    fun convertViewToBitmap(view: View, bitmapWidth: Int, bitmapHeight: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Values up to 8 round up to a power of two (3 gives 4), and larger ones round up to a
     * multiple of 8 (28 gives 32).
     */
    fun computeSampleSize(
        options: Options,
        minSideLength: Int,
        maxNumOfPixels: Int
    ): Int {
        val initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels)
        return if (initialSize <= 8) {
            var roundedSize = 1
            while (roundedSize < initialSize) {
                roundedSize = roundedSize shl 1
            }
            roundedSize
        } else {
            (initialSize + 7) / 8 * 8
        }
    }

    /**
     * A value of -1 turns either limit off. lowerBound keeps the pixel count within
     * maxNumOfPixels, and upperBound keeps both sides at least minSideLength, or is 128. The pixel
     * limit wins a conflict, and with both limits off the result is 1.
     */
    private fun computeInitialSampleSize(
        options: Options,
        minSideLength: Int,
        maxNumOfPixels: Int
    ): Int {
        val w = options.outWidth.toDouble()
        val h = options.outHeight.toDouble()
        val lowerBound: Int = if (maxNumOfPixels == -1) 1
        else ceil(sqrt((w * h / maxNumOfPixels))).toInt()
        val upperBound: Int = if (minSideLength == -1) 128
        else min(
            floor(w / minSideLength),
            floor(h / minSideLength)
        ).toInt()
        return if (upperBound < lowerBound) lowerBound
        else if ((maxNumOfPixels == -1) && (minSideLength == -1)) 1
        else if (minSideLength == -1) lowerBound
        else upperBound
    }

    /**
     * Unknown codes are labelled STILL_IMAGE.
     */
    fun typeName(type: Int): String {
        return when (type) {
            TYPE_STILL_IMAGE -> "STILL_IMAGE"
            TYPE_GIF -> "GIF"
            TYPE_ANIMATED_WEBP -> "ANIMATED_WEBP"
            TYPE_STILL_WEBP -> "STILL_WEBP"
            else -> "STILL_IMAGE"
        }
    }

    private val ANIMATED_WEBP_MASK: Byte = 0x02
}
