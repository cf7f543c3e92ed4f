/*
 * Loads a head-style image into an ImageView: the given drawable resource is shown first, then
 * Glide replaces it with the URL's bitmap when ImageUtils accepts the URL.
 */
package com.sysarix.kuangsheng.biz.medal.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kuasheng.common.kit.util.ImageUtils

/**
 * 类似于头像的图片，使用glide来设置图片的方案
 */
object ImageLoaderHelper {

    fun loadImage(ctx: Context, ivHead: ImageView?, resUrl: String?, res: Int) {
        // Set before the check so the view shows the resource while Glide loads, and keeps it if
        // the URL is rejected.
        ivHead?.setImageResource(res)
        if (ImageUtils.isImageUriValid(resUrl)) {
            if (ivHead != null) {
                ivHead.tag = resUrl
                val options: RequestOptions = RequestOptions().centerInside()
                Glide.with(ctx)
                    .asBitmap()
                    .load(resUrl)
                    .apply(options)
                    .skipMemoryCache(false)
                    .into(ivHead)
            }
        } else {
            ivHead?.setImageResource(res)
            ivHead?.setTag(null)
        }
    }
}
