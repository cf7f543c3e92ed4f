/*
 * Loads an avatar-style image into a MaskImageView with Glide, falling back to a resource
 * drawable.
 */
package com.sysarix.kuasheng.im.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView

object ImageLoader {
    /**
     * 加载图片
     *
     * @param ctx    context
     * @param ivHead 展示的图片view
     * @param icon    图片url
     * @param res    图片id
     */
    fun loadImage(ctx: Context, ivHead: MaskImageView?, icon: String?, res: Int) {
        // The fallback is shown right away, before the check, so the view never keeps an old image
        // while the new load starts.
        ivHead?.setImageResource(res)
        if (ImageUtils.isImageUriValid(icon)) {
            if (ivHead != null) {
                // The tag records which URL the view was asked to show.
                ivHead.tag = icon
                val options = RequestOptions()
                        .centerCrop()
                        .placeholder(res)
                        .error(res)
                Glide.with(ctx)
                        .asBitmap()
                        .load(icon)
                        .apply(options)
                        .into(ivHead)
            }
        } else {
            // Clearing stops any earlier Glide request for this view, so it cannot later replace
            // the fallback. The resource is then set again.
            ivHead?.let { Glide.with(ctx).clear(it) }
            ivHead?.setImageResource(res)
            ivHead?.tag = null
        }
    }
}
