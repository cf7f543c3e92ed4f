/*
 * Converts dp to pixels using display metrics that are cached lazily. Sizes image thumbnails so
 * they fit between a short-side minimum and a long-side maximum. The computed size is written into
 * the ImageView's layout params, and the file is loaded with Glide. When the caller does not know
 * the source size, resizing waits until Glide has decoded the bitmap.
 */
package com.tencent.wemeet.components.reddot.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.tencent.wemeet.components.reddot.R
import java.io.File

object ImageUtil {
    /**
     * These bounds are compared directly against the incoming width and height. The result is then
     * passed through dip2px, so it is treated as dp.
     */
    val MAX_PX = 158//图片最长边,单位为dp
    val MIN_PX = 60//图片窄边,单位为dp
    private var sDisplayHeight: Int = 0
    private var sDisplayWidth: Int = 0
    private var sDensity: Float = 0.toFloat()
    private var sDensityDpi: Int = 0
    private var sScaledDensity: Float = 0.toFloat()
    private var sFixDensity: Float = 0.toFloat()//以宽度360为基准计算dp到px的转换密度,可以保证在不同分辨率的手机上显示的效果大小是
    // 一致的.只用这个固定密度处理固定大小的图标,其余的在应用层还是要用dp2Px
    @JvmStatic
    val fixDensity: Float
        get() {
            // A non-positive value means not yet loaded; one getDisplayMetrics call fills every
            // cached field at once.
            if (sFixDensity <= 0) {
                getDisplayMetrics()
            }
            return sFixDensity
        }

    @JvmStatic
    val density: Float
        get() {
            if (sDensity <= 0) {
                getDisplayMetrics()
            }
            return sDensity
        }

    @JvmStatic
    fun dp2FixPx(dp: Float): Int {
        // Rounds half up: on a 1080-pixel-wide display, fixDensity is 3.0, so 20 dp gives 60.5,
        // which becomes 60.
        return (dp * fixDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun dip2px(dip: Float): Int {
        return (dip * density + 0.5f).toInt()
    }


    /**
     * Reads system resources rather than a Context. The values are cached and re-read only while
     * the checked field is still non-positive.
     */
    private fun getDisplayMetrics() {
        val displayMetrics = Resources.getSystem().displayMetrics
        sDisplayHeight = displayMetrics.heightPixels
        sDisplayWidth = displayMetrics.widthPixels
        sDensity = displayMetrics.density
        sDensityDpi = displayMetrics.densityDpi
        sScaledDensity = displayMetrics.scaledDensity
        // A 360-wide baseline: a 720-pixel-wide display gives 2.0.
        sFixDensity = sDisplayWidth / 360f
    }

    /**
     * @param context   上下文
     * @param imageView 要加载图片的imageView
     * @param path      文件路径
     * @param height    文件原高度像素
     * @param width     文件原宽度像素
     * 加载本地图片,如果获取不到高和宽的像素,就用ImageViewTarget获取及调整大小
     */
    fun loadLocalImage(
        context: Context,
        imageView: ImageView,
        path: String,
        width: Int,
        height: Int
    ) {
        //宽或高为0时尺寸未知,由ImageViewTarget拿到图片后再调整大小
        if (width == 0 || height == 0) {
            // The size is unknown here. setResource sizes the view from the decoded bitmap before
            // showing it, and a null resource leaves the view unchanged.
            Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.wm_ic_thumb_damaged)//占位图
                .error(R.drawable.wm_ic_thumb_damaged)//加载错误
                .load(File(path))
                .into(object : ImageViewTarget<Bitmap>(imageView) {
                    override fun setResource(resource: Bitmap?) {
                        resource?.let {
                            scaleImageToFixSize(imageView, resource.width, resource.height)
                            imageView.setImageBitmap(resource)
                        }
                    }
                })
        } else {
            // The size is known here, so the layout is set before the load starts and the image
            // arrives into its final box.
            scaleImageToFixSize(imageView, width, height)
            Glide.with(context)
                .load(File(path))
                .error(R.drawable.wm_ic_thumb_damaged)//加载错误
                .into(imageView)
        }
    }

    /**
     * Expects imageView to already have layout params, because their fields are written directly.
     */
    fun scaleImageToFixSize(imageView: ImageView, width: Int, height: Int) {
        val layoutParams = imageView.layoutParams
        val imageSize = scaleImageToFixSize(width, height)
        layoutParams.width = dip2px(imageSize.width.toFloat())
        layoutParams.height = dip2px(imageSize.height.toFloat())
        imageView.layoutParams = layoutParams
    }


    /**
     * @param width  文件原宽度像素
     * @param height 文件原高度像素
     * 获取缩放后图片的像素大小
     */
    fun scaleImageToFixSize(width: Int, height: Int): ImageSize {
        // Width and height must be non-zero, since they are used as divisors. loadLocalImage sends
        // zero sizes to the Glide path instead.
        val imageSize = ImageSize(width, height)
        if (width <= MAX_PX && height <= MAX_PX) {
            //当图片的宽和高都在给定范围内,就把宽和高拿出来设置
            if (width >= MIN_PX && height >= MIN_PX) {
                imageSize.width = width
                imageSize.height = height
            } else if (width < height) {
                //宽是窄边且低于最小值,按最小值等比放大,这时高可能会超过最大边
                imageSize.width = MIN_PX
                // For 40x100: width becomes 60, and height is 60*100/40, which is 150, within the
                // cap.
                imageSize.height = MIN_PX * height / width
                if (imageSize.height > MAX_PX) {
                    imageSize.height = MAX_PX
                }
            } else {
                //高是窄边且低于最小值,按最小值等比放大,这时宽可能会超过最大边
                imageSize.height = MIN_PX
                // For 100x30: height becomes 60, and width is 60*100/30, which is 200, capped to
                // 158. Equal small sides such as 30x30 also land here and become 60x60.
                imageSize.width = MIN_PX * width / height
                if (imageSize.width > MAX_PX) {
                    imageSize.width = MAX_PX
                }
            }
        } else if (width < height) {
            //高是最长边且超过最大值,按最大值等比缩小
            imageSize.height = MAX_PX
            // For 40x200: height is 158, and width is 158*40/200, which truncates to 31. The
            // result is not raised back to MIN_PX.
            imageSize.width = MAX_PX * width / height
        } else {
            //宽是最长边且超过最大值,按最大值等比缩小
            imageSize.width = MAX_PX
            // For 300x200: width is 158, and height is 158*200/300, which is 105. Oversized
            // squares also land here and become 158x158.
            imageSize.height = MAX_PX * height / width
        }
        return imageSize
    }

}
