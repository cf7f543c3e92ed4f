/*
 * Loads remote images into a MaskImageView with Glide. When a URI fails
 * ImageUtils.isImageUriValid, the resource res is shown instead. Each loader first stores the URI
 * in the view's tag, and an invalid URI clears the tag. The two loaders with custom targets
 * compare that tag when the image arrives, so a view reused for another URI keeps the newer image.
 * The other two loaders hand the view straight to Glide.
 */
package com.sysarix.kuasheng.common.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView

object ImageLoader {


    /**
     * Only this loader rounds corners, using a 4dp radius converted to pixels through
     * KyDisplayUtil.
     */
    fun loadImage(ctx: Context, ivHead: MaskImageView?, icon: String?, res: Int) {
        if (!ImageUtils.isImageUriValid(icon)) {
            ivHead?.setImageResource(res)
            ivHead?.tag = null
            return
        }
        ivHead ?: return
        ivHead.tag = icon
        val cornerTransform = CornerTransform(ctx, KyDisplayUtil.dp2px(4.0F))
        cornerTransform.setExceptCorner(false, false, false, false)
        //利用RequestOptions来添加圆角效果
        val options = RequestOptions()
            .centerCrop()
            .placeholder(res)
            .error(res).transform(cornerTransform)
        Glide.with(ctx)
            .asBitmap()
            .load(icon).apply(options)
            .into(ivHead)
    }

    fun loadHeadImage(ctx: Context, ivHead: MaskImageView?, thumbUrl: String?, res: Int) {
        if (!ImageUtils.isImageUriValid(thumbUrl)) {
            // Clearing the tag makes any earlier load still pending for this view fail the tag
            // check in onResourceReady.
            ivHead?.setImageResource(res)
            ivHead?.tag = null
            return
        }
        ivHead ?: return
        ivHead.tag = thumbUrl
        val options = RequestOptions()
            .placeholder(res)
            .error(res)
            .centerCrop()
        // dontAnimate shows the drawable without a transition once it is ready.
        Glide.with(ctx)
            .load(thumbUrl).apply(options)
            .dontAnimate()
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // Drops the result if the view was re-tagged for another URI, or its tag was
                    // cleared, while the request ran, as happens with a reused list row.
                    if (ivHead.tag != null && ivHead.tag.equals(thumbUrl)) {
                        ivHead.setImageDrawable(resource)
                    }
                }
            })
    }


    fun loadConversationImage(ctx: Context, ivHead: MaskImageView?, thumbUrl: String?, res: Int) {
        if (!ImageUtils.isImageUriValid(thumbUrl)) {
            ivHead?.setImageResource(res)
            ivHead?.tag = null
            return
        }
        ivHead ?: return
        ivHead.tag = thumbUrl
        val options = RequestOptions()
            .placeholder(res)
            .error(res)
            .skipMemoryCache(false)
            .centerCrop()
        // centerCrop is set both on the request and in options, and the memory cache stays
        // enabled.
        Glide.with(ctx)
            .load(thumbUrl)
            .centerCrop()
            .apply(options)
            .into(ivHead)
    }


    fun loadHeadImageForProfile(
        ivHead: MaskImageView?,
        thumbUrl: String?,
        res: Int
    ) { // just using ApplicationContext
        if (!ImageUtils.isImageUriValid(thumbUrl)) {
            ivHead?.setImageResource(res)
            ivHead?.tag = null
            return
        }
        ivHead ?: return
        ivHead.tag = thumbUrl
        val options = RequestOptions()
            .placeholder(res)
            .error(res)
            .centerCrop()
        // With the application context, the request is tied to the application's lifecycle rather
        // than to an activity's or fragment's, so it keeps running after a screen ends.
        Glide.with(AppGlobals.get())
            .load(thumbUrl)
            .apply(options)
            .dontAnimate()
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // Uses the same tag guard as loadHeadImage, so a stale URI never replaces the
                    // current image.
                    if (ivHead.tag != null && ivHead.tag.equals(thumbUrl)) {
                        ivHead.setImageDrawable(resource)
                    }
                }
            })
    }
}
