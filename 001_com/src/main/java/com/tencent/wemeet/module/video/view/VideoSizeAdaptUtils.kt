package com.tencent.wemeet.module.video.view

import android.widget.ImageView
import com.tencent.wemeet.sdk.util.Size
import kotlin.math.max

/**
 * 视频大小适配工具类
 */
object VideoSizeAdaptUtils {
    /**
     * 获取裁剪后的大小
     *
     * @param srcW 源视频宽
     * @param srcH 源视频高
     * @param viewW 要显示该视频的View的宽
     * @param viewH 要显示该视频的View的高
     * @param result 用来接收结果的缓存
     */
    fun getScaledVideoSize(srcW: Int, srcH: Int, viewW: Int, viewH: Int, result: Size) {
        // Taking the larger ratio makes the source fit inside the view. For example, 1920x1080 in
        // a 960x960 view gives scale max(2.0, 1.125)=2.0, so the result is 960x540. A zero view
        // side gives an infinite ratio and a 0 result.
        val scale = max(srcW.toFloat() / viewW, srcH.toFloat() / viewH)
        result.width = (srcW / scale).toInt()
        result.height = (srcH / scale).toInt()
    }

    /**
     * 获取ImageView显示相应视频的ScaleType
     *
     * @param isViewLandscape 要显示该视频的View是否是横屏
     * @param isSrcLandscape 源视频是否是横屏
     */
    fun getScaleType(isViewLandscape: Boolean, isSrcLandscape: Boolean): ImageView.ScaleType {
        // When the view and the source have the same orientation, the frame fills the view and the
        // edges are cropped. When they differ, the whole frame is shown with bars.
        return if (isViewLandscape == isSrcLandscape) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.CENTER_INSIDE
        }
    }

    /**
     * 显示模式是否是横屏
     *
     * @param w 显示该视频的View的宽度
     * @param h 显示该视频的View的高度
     * @return true为横屏 false为竖屏
     */
    fun isLandscape(w: Int, h: Int): Boolean {
        // A square view counts as portrait.
        return w > h
    }
}
