package com.sysarix.kuasheng.func.album.extend.engine

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.func.album.selector.engine.ImageEngine
import com.sysarix.kuasheng.func.album.selector.utils.ActivityCompatHelper

/**
 * 描述：相册图片加载（Glide）
 */
class KyeGlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (context is android.app.Activity && ActivityCompatHelper.isDestroy(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (context is android.app.Activity && ActivityCompatHelper.isDestroy(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    companion object {
        private val instance by lazy { KyeGlideEngine() }

        @JvmStatic
        fun createGlideEngine(): KyeGlideEngine = instance
    }
}
