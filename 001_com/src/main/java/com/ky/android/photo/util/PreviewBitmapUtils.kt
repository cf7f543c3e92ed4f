/*
 * Collects bitmap helpers for previews: sniffing an image file's format from its header bytes,
 * reading EXIF orientation to report display size, decoding files, raw resources and assets with a
 * sample size, and drawing a View into a Bitmap. The sized decoders all work in two passes on one
 * BitmapFactory.Options: a bounds-only decode fills outWidth and outHeight, inSampleSize is chosen
 * from them, then a second decode with inJustDecodeBounds false produces the pixels. The
 * stream-based decoders must reopen their source between the passes. computeSampleSize and
 * computeInitialSampleSize turn pixel and side limits into that sample size.
 */
package com.ky.android.photo.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.view.View
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object PreviewBitmapUtils {
    //ImageType
    private const val TYPE_STILL_IMAGE: Int = 0
    private const val TYPE_GIF: Int = 1
    private const val TYPE_ANIMATED_WEBP: Int = 2

    private const val TYPE_STILL_WEBP: Int = 3
    private const val ANIMATED_WEBP_MASK: Byte = 0x02

    /**
     * 读取文件头判断图片类型（静态图、Gif、动态/静态WebP）
     */
    fun getImageType(file: File): Int {
        // Stays TYPE_STILL_IMAGE when the header matches no known signature or reading fails.
        var type = TYPE_STILL_IMAGE
        try {
            val inputStream = FileInputStream(file)
            // Holds 21 bytes, enough to reach the first VP8X flag byte at index 20.
            val header = ByteArray(21)
            // read may return fewer bytes, so each branch checks len before indexing into the
            // parts it reads.
            val len = inputStream.read(header)
            if (len >= 3 && isGifHeader(header)) {
                type = TYPE_GIF;
            } else if (len >= 12 && isWebpHeader(header)) {
                // Only the extended VP8X chunk carries flags. Byte 20 is its first flag byte, and
                // the animation bit is 0x02 there.
                type = if (len >= 21 && isExtendedWebp(header)
                    && (header[20].toInt() and ANIMATED_WEBP_MASK.toInt()) != 0
                ) {
                    TYPE_ANIMATED_WEBP
                } else {
                    TYPE_STILL_WEBP
                }
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return type
    }

    /**
     * Maps the type codes from getImageType to labels; any unknown code is reported as
     * STILL_IMAGE.
     */
    fun typeName(type: Int): String {
        return when (type) {
            0 -> "STILL_IMAGE"
            1 -> "GIF"
            2 -> "ANIMATED_WEBP"
            3 -> "STILL_WEBP"
            else -> "STILL_IMAGE"
        }
    }

    private fun isGifHeader(header: ByteArray): Boolean {
        return (header[0].toInt().toChar() == 'G'
                && header[1].toInt().toChar() == 'I' && header[2].toInt().toChar() == 'F')
    }

    private fun isWebpHeader(header: ByteArray): Boolean {
        // Checks "RIFF" at bytes 0 to 3 and "WEBP" at 8 to 11; bytes 4 to 7 hold the RIFF size and
        // are skipped.
        return (header[0].toInt().toChar() == 'R'
                && header[1].toInt().toChar() == 'I' && header[2].toInt().toChar() == 'F'
                && header[3].toInt().toChar() == 'F' && header[8].toInt().toChar() == 'W'
                && header[9].toInt().toChar() == 'E' && header[10].toInt().toChar() == 'B'
                && header[11].toInt().toChar() == 'P')
    }

    /**
     * Checks for the "VP8X" chunk tag at bytes 12 to 15, right after the WebP signature.
     */
    private fun isExtendedWebp(header: ByteArray): Boolean {
        return (header[12].toInt().toChar() == 'V'
                && header[13].toInt().toChar() == 'P' && header[14].toInt().toChar() == '8'
                && header[15].toInt().toChar() == 'X')
    }

    /**
     * 获取Bitmap的宽高，不需要把Bitmap加载到内存
     */
    fun getAdjustSize(sourcePath: String, option: BitmapFactory.Options): Pair<Int, Int> {
        // The options must already hold bounds from an inJustDecodeBounds pass; for example,
        // 4000x3000 with orientation 6 is reported as (3000, 4000).
        var pair: Pair<Int, Int>
        when (getImageOrientation(sourcePath)) {
            // Orientations 5 to 8 turn the image by a quarter turn, so width and height are
            // swapped; every other value keeps the stored order.
            ExifInterface.ORIENTATION_ROTATE_90,  //6
            ExifInterface.ORIENTATION_TRANSPOSE ->  //5
                pair = Pair<Int, Int>(option.outHeight, option.outWidth)
            ExifInterface.ORIENTATION_ROTATE_270,  //8
            ExifInterface.ORIENTATION_TRANSVERSE ->  //7
                pair = Pair<Int, Int>(option.outHeight, option.outWidth)
            else -> pair = Pair<Int, Int>(option.outWidth, option.outHeight)
        }
        return pair
    }

    /**
     * 获取图片的Exif方向
     */
    private fun getImageOrientation(sourcePath: String): Int {
        try {
            // Both a missing orientation tag and any exception while reading the file give
            // ORIENTATION_UNDEFINED, which getAdjustSize treats as unrotated.
            val exifInterface = ExifInterface(sourcePath)
            return exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
        } catch (e: Exception) {
        }
        return ExifInterface.ORIENTATION_UNDEFINED
    }



    /**
     * 从指定路径生成适当大小的Bitmap，并且进行缩放
     *
     * @param path      文件路径
     * @param width  最大宽度
     * @param height 最大高度
     * @return Bitmap
     */
    fun decodeBitmap(path: String, width: Int, height: Int): Bitmap? {//step1:获取图片的大小
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // Example: a 4000x3000 file with a 1000x1000 limit gives wScale 4 and hScale 3.
        val wScale = Math.ceil((options.outWidth / width).toDouble()).toInt()
        val hScale = Math.ceil((options.outHeight / height).toDouble()).toInt()

        //step2:压缩
        if (wScale > 1 && hScale > 1) {
            if (wScale > hScale) {
                options.inSampleSize = wScale
            } else {
                options.inSampleSize = hScale
            }
        }
        // Reuses the same options, so the chosen inSampleSize applies to the real decode.
        options.inJustDecodeBounds = false
        var bitmap: Bitmap?
        bitmap = BitmapFactory.decodeFile(path, options)
        return bitmap
    }



    /**
     * 获得原始图片的Bitmap
     *
     * @param path
     * @return
     */
    fun decodeBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // With no side limit and a 16384-pixel cap, a 4000x3000 file gives a lower bound of
        // ceil(sqrt(12000000 / 16384)) = 28, which computeSampleSize rounds to 32.
        options.inSampleSize =
            computeSampleSize(options, -1, 16384)
        options.inJustDecodeBounds = false
        bitmap = BitmapFactory.decodeFile(path, options)
        return bitmap
    }

    /**
     *
     * 说明:根据文件资源获取bit对象
     *
     * @param context
     * @param resId
     */
    fun decodeBitmap(context: Context, resId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        var stream: InputStream? = null
        val options = BitmapFactory.Options()
        // RGB_565 stores two bytes per pixel and no alpha, with no sampling, so the full image
        // size is decoded.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inPurgeable = true
        options.inInputShareable = true
        stream = context.resources.openRawResource(resId)
        bitmap = BitmapFactory.decodeStream(stream, null, options)
        stream?.close()
        return bitmap
    }


    /**
     *
     * 说明:根据资源获取优化的图片
     *
     * @param context
     * @param resId
     * @param width
     * @param height
     */
    fun decodeBitmap(
        context: Context,
        resId: Int,
        width: Int,
        height: Int
    ): Bitmap? {
        //step1:获取图片的大小
        var stream: InputStream? = context.resources.openRawResource(resId)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)

        // Uses the same ratio rule as the path-based decodeBitmap, applied to the raw resource's
        // bounds.
        val wScale: Int = Math.ceil((options.outWidth / width).toDouble()).toInt()
        val hScale: Int = Math.ceil((options.outHeight / height).toDouble()).toInt()
        //step2:压缩
        if (wScale > 1 && hScale > 1) {
            if (wScale > hScale) {
                options.inSampleSize = wScale
            } else {
                options.inSampleSize = hScale
            }
        }
        // The first stream has been consumed by the bounds pass, so it is closed and opened
        // again.
        stream?.close()
        stream = context.resources.openRawResource(resId)
        options.inJustDecodeBounds = false
        var bitmap: Bitmap?
        bitmap = BitmapFactory.decodeStream(stream, null, options)
        stream?.close()
        return bitmap
    }

    /**
     *
     * 说明:根据文件资源获取bit对象
     *
     * @param context
     * @param fileNameInAssets--文件的名称
     * @param width
     * @param height
     */
    @Throws(IOException::class)
    fun decodeBitmap(
        context: Context,
        fileNameInAssets: String?,
        width: Int,
        height: Int
    ): Bitmap? {
        //step1:获取图片的大小
        var stream: InputStream? = null
        // With a null name no stream is opened for either pass.
        if (fileNameInAssets != null) stream = context.assets.open(fileNameInAssets)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(stream, null, options)

        val wScale: Int = Math.ceil((options.outWidth / width).toDouble()).toInt()
        val hScale: Int = Math.ceil((options.outHeight / height).toDouble()).toInt()
        //step2:压缩
        if (wScale > 1 && hScale > 1) {
            if (wScale > hScale) {
                options.inSampleSize = wScale
            } else {
                options.inSampleSize = hScale
            }
        }
        stream?.close()
        stream = null
        if (fileNameInAssets != null) stream = context.assets.open(fileNameInAssets)
        options.inJustDecodeBounds = false
        var bitmap: Bitmap?
        bitmap = BitmapFactory.decodeStream(stream, null, options)
        stream?.close()
        return bitmap
    }

    /**
     *将view转Bitmap
     */
    fun convertViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED specs let the view take its wanted size, and layout places it at the origin
        // at that size, overriding any earlier layout.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // The cache is read while enabled. It is copied, since turning the cache off recycles it.
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.getDrawingCache())
        view.isDrawingCacheEnabled = false

        return bitmap
    }

    /**
     * 使用Canvas把View转换成Bitmap
     *
     * @param view
     * @return
     */
    fun convertViewToBitmapByCanvas(view: View): Bitmap {
        // Uses the view's current width and height, so the view must already be laid out with
        // non-zero size, or createBitmap throws.
        var bitmap: Bitmap =
            Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)
        var canvas: Canvas = Canvas(bitmap)
        var bgDrawable: Drawable? = view.getBackground()
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            // Without a background drawable the bitmap is filled white first, so transparent parts
            // of the view appear white.
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     *将view转Bitmap
     * @param bitmapWidth 生成Bitmap的宽度
     * @param bitmapHeight 生成Bitmap的高度
     */
    fun convertViewToBitmap(
        view: View,
        bitmapWidth: Int, bitmapHeight: Int
    ): Bitmap {
        // The bitmap has the caller's size, not the view's; the view draws at its current layout,
        // so anything past the bitmap edges is clipped and undrawn areas stay transparent.
        val bitmap = Bitmap
            .createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        return bitmap
    }

    /**
     * 要显示的图片可能会比较大，在低端的内存紧张的android手机中，有时候要显示的图片可能要占几M，这就会比较容易OOM，
     * 这里就需要对图片进行加载压缩。加载压缩就是在加载一级制定尺寸进行读取。所以第一步就是要去制定图片的尺寸然后根据图片大小去加载压缩
     *
     *  The code to calculate the sample size here
     * sample_size表示缩放的大小，当这个值大于1时，宽和高都为原来的1/size。
     * 当这个值小于1时，当做1处理，sample_size=1不缩放图片。
     */
    fun computeSampleSize(
        options: BitmapFactory.Options,
        minSideLength: Int, maxNumOfPixels: Int
    ): Int {
        // Rounds the initial estimate up: values up to 8 go to the next power of two (3 becomes 4,
        // 5 becomes 8, and 0 or 1 stay 1); larger values go to the next multiple of 8 (28 becomes
        // 32).
        val initialSize: Int =
            computeInitialSampleSize(options, minSideLength, maxNumOfPixels)
        var roundedSize: Int
        if (initialSize <= 8) {
            roundedSize = 1
            while (roundedSize < initialSize) {
                roundedSize = roundedSize shl 1
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8
        }
        return roundedSize
    }

    /**
     * -1 means no limit for either argument. The pixel cap gives a lower bound, sqrt(pixels / cap)
     * rounded up, and the minimum side gives an upper bound, the smaller of width and height
     * divided by it and rounded down. If the bounds conflict, the lower bound is returned. With
     * both limits off the result is 1.
     */
    private fun computeInitialSampleSize(
        options: BitmapFactory.Options,
        minSideLength: Int, maxNumOfPixels: Int
    ): Int {
        val w: Double = options.outWidth.toDouble()
        val h: Double = options.outHeight.toDouble()
        val lowerBound: Int = if ((maxNumOfPixels == -1)) 1 else {
            Math.ceil(
                Math.sqrt(
                    w
                            * h / maxNumOfPixels
                )
            )
                .toInt()
        }
        // With no side limit the upper bound is fixed at 128, so a pixel-cap result above 128 is
        // returned through the conflict check.
        val upperBound: Int = if ((minSideLength == -1)) 128 else {
            Math.min(
                Math.floor(w / minSideLength),
                Math.floor(h / minSideLength)
            ).toInt()
        }

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound
        }

        // When a side limit is given, its upper bound is returned even if a pixel cap is also set,
        // as long as the bounds do not conflict.
        return if (maxNumOfPixels == -1 && minSideLength == -1) {
            1
        } else if (minSideLength == -1) {
            lowerBound;
        } else {
            upperBound;
        }
    }

}
