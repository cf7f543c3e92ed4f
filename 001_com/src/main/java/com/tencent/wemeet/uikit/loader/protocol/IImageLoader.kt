package com.tencent.wemeet.uikit.loader.protocol

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.annotation.Px

/**
 * Image loaders working from file paths; the suspend variants return null when a file cannot be
 * turned into a drawable.
 */
interface IImageLoader : IResourceLoader {

    /**
     * 从文件路径加载图片资源到ImageView
     *
     * @param context
     * @param imageView
     * @param filePath 文件路径
     */
    fun loadFileToImageView(
        context: Context,
        imageView: ImageView,
        filePath: String
    )

    /**
     * 从文件路径加载图片资源
     *
     * @param context
     * @param filePath 文件路径
     * @param widthPixels 目标宽度，单位像素
     * @param heightPixels 目标高度，单位像素
     */
    suspend fun loadDrawableFromFile(
        context: Context,
        filePath: String,
        @Px widthPixels: Int,
        @Px heightPixels: Int
    ): Drawable?

    /**
     * 从文件路径加载图片资源
     *
     * @param context
     * @param filePathList 文件路径列表
     * @param widthPixels 目标宽度，单位像素
     * @param heightPixels 目标高度，单位像素
     */
    suspend fun batchLoadDrawableFromFile(
        context: Context,
        filePathList: List<String>,
        @Px widthPixels: Int,
        @Px heightPixels: Int
    ): List<Drawable?>

    /**
     * 从文件路径加载NinePatchDrawable资源
     *
     * @param context
     * @param filePath 文件路径
     * @param srcDensityDpi 九宫图对应的原始srcDensityDpi，默认为240
     */
    suspend fun loadNinePatchDrawable(
        context: Context,
        filePath: String,
        srcDensityDpi: Int = DisplayMetrics.DENSITY_HIGH
    ): NinePatchDrawable?
}
