/*
 * Sizes chat image views and loads pictures into them. Local files go through Glide; when the
 * caller has no dimensions, the view is sized from the decoded bitmap before it is shown. Large
 * images are decoded with a subsample factor taken from their bounds, rotated by the file's stored
 * degree on the IO dispatcher, and then set on the view. On failure the view gets a fixed 100x60
 * dp box and the damaged-thumbnail icon.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.im

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.PictureFileUtils
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.Size
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ChatImageUtil {

    val Chat_kMsgType_Image = 999
    /**
     * Both limits are in dp, not pixels; the ImageView overload of scaleImageToFixSize converts
     * them with dip2px.
     */
    val MAX_PX = 158
    val MIN_PX = 60

    /**
     * Already converted to pixels, so these go straight into layout params.
     */
    val WIDTH_DPI = DisplayUtil.dip2px(100f)
    val HEIGHT_DPI = DisplayUtil.dip2px(60f)
    val STATE_DOWNLOADED = 2

    /**
     * A zero width or height means the size is unknown. The view is then resized inside the Glide
     * target once the bitmap arrives. Otherwise it is resized before loading starts.
     */
    fun loadLocalImage(context: Context, imageView: ImageView, path: String, width: Int, height: Int) {
        // 原图才需要缩放
        if (width == 0 || height == 0) {
            Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.wm_ic_thumb_damaged)
                .error(R.drawable.wm_ic_thumb_damaged)
                .load(File(path))
                .into(object : ImageViewTarget<Bitmap?>(imageView) {
                    override fun setResource(resource: Bitmap?) {
                        if (resource != null) {
                            scaleImageToFixSize(imageView, resource.width, resource.height)
                            imageView.setImageBitmap(resource)
                        }
                    }
                })
        } else {
            scaleImageToFixSize(imageView, width, height)
            Glide.with(context)
                .load(File(path))
                .error(R.drawable.wm_ic_thumb_damaged)
                .into(imageView)
        }
    }



    /**
     * Decoding happens first; a null result leaves the damaged icon in a fixed-size box. The view
     * calls after withContext run back on the caller's dispatcher.
     */
    suspend fun loadLargeImage(context: Context, imageView: ImageView, path: String, maxWidth: Int, maxHeight: Int, scaleToFit: Boolean = false) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$context $imageView $path $maxWidth $maxHeight $scaleToFit", null, "unknown_file", "unknown_method", 0)
        val loaded = decodePhoto(path, maxWidth, maxHeight)
        if(loaded == null) {
            setParamOnFail(imageView)
            imageView.setImageResource(R.drawable.wm_ic_thumb_damaged)
            return
        }
        var rotatingLoaded: Bitmap? = loaded
        withContext(Dispatchers.IO) {
            val degree = PictureFileUtils.readPictureDegree(context, path)
            if (degree != 0) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "image loaded degree=$degree", null, "unknown_file", "unknown_method", 0)
                // rotaingBitmap may recycle its input, so only the returned bitmap is kept from
                // here on.
                rotatingLoaded = rotaingBitmap(degree, rotatingLoaded!!)
            }
        }


        //根据原图提交调整显示宽度
        if (scaleToFit) {
            scaleImageToFixSize(imageView, rotatingLoaded!!.width, rotatingLoaded!!.height)
        }
        imageView.setImageBitmap(rotatingLoaded)
        imageView.invalidate()
    }

    /**
     * Shows the layout as a centered 100x60 dp box while loading.
     */
    fun setParamOnProgress(layout: LinearLayout) {
        layout.visibility = View.VISIBLE
        val layoutParams = layout.getLayoutParams()
        layoutParams.height = HEIGHT_DPI
        layoutParams.width = WIDTH_DPI
        layout.setGravity(Gravity.CENTER)
        layout.setLayoutParams(layoutParams)
    }

    fun setParamOnFail(imageView: ImageView) {
        val layoutParams = imageView.getLayoutParams()
        layoutParams.height = HEIGHT_DPI
        layoutParams.width = WIDTH_DPI
        imageView.setLayoutParams(layoutParams)
    }

    /**
     * Integer math truncates. Example: 316x100 exceeds MAX_PX, so width becomes 158 and height
     * becomes 158*100/316 = 50. Example: 30x90 is below MIN_PX, so width becomes 60 and height
     * 60*90/30 = 180, which is then clamped to 158.
     */
    private fun scaleImageToFixSize(raw: Int, high: Int): Size {
        val ret = Size(raw, high)
        if (raw == 0 || high == 0) {
            return ret
        }
        //图片最大显示大小，且限制宽高比
        if (raw > MAX_PX || high > MAX_PX) {
            if (raw < high) {
                ret.height = MAX_PX
                ret.width = MAX_PX * raw / high
            } else {
                ret.width = MAX_PX
                ret.height = MAX_PX * high / raw
            }
            return ret
        }
        //图片像素太小，小图片用小图片尺寸，大图片用大图片尺寸
        if (raw < MIN_PX || high < MIN_PX) {
            if(raw < high) {
                ret.width = MIN_PX
                ret.height = MIN_PX * high / raw
                if (ret.height > MAX_PX) {
                    ret.height = MAX_PX
                }
            }
            else {
                ret.height = MIN_PX
                ret.width = MIN_PX * raw / high
                if (ret.width > MAX_PX) {
                    ret.width = MAX_PX
                }
            }
        }
        return ret
    }

    /**
     * The computed size is treated as dp and converted to pixels here.
     */
    fun scaleImageToFixSize(imageView: ImageView, width: Int, height: Int) {
        val layoutParams = imageView.layoutParams
        val size = scaleImageToFixSize(width, height)
        layoutParams.width = DisplayUtil.dip2px(size.width.toFloat())
        layoutParams.height = DisplayUtil.dip2px(size.height.toFloat())
        imageView.layoutParams = layoutParams
    }

    suspend fun decodePhoto(path: String,
                           maxWidth: Int,
                           maxHeight: Int): Bitmap? {
        try {
            // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapUtil.decodeFileAsync(path, options)
            // Integer division picks the larger ratio above 1. Example: a 4000x3000 image with max
            // 1000x1000 gives ratios 4 and 3, so sample is 4. A zero max throws
            // ArithmeticException, which the catch turns into a null return.
            val widthRatio = options.outWidth / maxWidth
            val heightRatio = options.outHeight / maxHeight
            var sample = if (widthRatio >= heightRatio && widthRatio > 1) {
                widthRatio
            } else if (widthRatio < heightRatio && heightRatio > 1) {
                heightRatio
            } else {
                1
            }

            options.inSampleSize = sample
            // The second pass decodes real pixels at the reduced sample size.
            options.inJustDecodeBounds = false

            return BitmapUtil.decodeFileAsync(path, options)
        } catch (e: Exception) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "decodePhoto loaded=$e", null, "unknown_file", "unknown_method", 0)
        }
        return null
    }

    /**
     * If OutOfMemoryError stops the rotation, the input bitmap is returned unchanged. Otherwise,
     * when a new bitmap is made, the input is recycled, so callers must drop their reference to
     * it.
     */
    fun rotaingBitmap(angle: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        var bitmapOrg: Bitmap? = null
        matrix.postRotate(angle.toFloat())
        try {
            bitmapOrg = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.width,
                bitmap.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "rotaingBitmap exception=$e", null, "unknown_file", "unknown_method", 0)
        }
        if (bitmapOrg == null) {
            bitmapOrg = bitmap
        }
        if (bitmap != bitmapOrg) {
            bitmap.recycle()
        }
        return bitmapOrg!!
    }

}
