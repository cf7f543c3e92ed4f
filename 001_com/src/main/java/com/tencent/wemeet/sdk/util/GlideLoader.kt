package com.tencent.wemeet.sdk.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig

/** The image engine on Glide: loads a url (or file:// path) into the image view of an [ImageTarget]. */
object GlideLoader : WeMeetImageEngine {

    override fun loadImage(context: Context?, url: String?, imageTarget: ImageTarget?, isAvatar: Boolean, fileChanged: Boolean, circularImageConfig: CircularImageConfig?) {
        load(context, url, imageTarget, isAvatar || circularImageConfig != null, fileChanged)
    }

    override fun loadImage(context: Context?, url: String?, imageTarget: ImageTarget?, isAvatar: Boolean, fileChanged: Boolean, avatarHasBorder: Boolean) {
        load(context, url, imageTarget, isAvatar, fileChanged)
    }

    override fun loadAsGifImage(context: Context?, url: String?, imageTarget: ImageTarget?) {
        val view = imageTarget?.imageViewOrNull ?: return
        if (context == null) return
        Glide.with(context).asGif().load(url).placeholder(imageTarget.placeHolder).into(view)
    }

    /** Loads [url], showing the target's placeholder until it arrives and when it fails. */
    fun loadImageWhitPlaceHolder(context: Context?, url: String?, imageTarget: ImageTarget?) {
        val view = imageTarget?.imageViewOrNull ?: return
        if (context == null) return
        Glide.with(context).load(url).placeholder(imageTarget.placeHolder).error(imageTarget.placeHolder).into(view)
    }

    /**
     * Loads a business card's picture: cropped to a circle unless [nonPortrait]; Glide loads over any network, so
     * [wifiMode] changes nothing here.
     */
    fun loadImage(context: Context?, url: String?, imageTarget: ImageTarget?, wifiMode: Boolean, nonPortrait: Boolean) {
        load(context, url, imageTarget, !nonPortrait, false)
    }

    private fun load(context: Context?, url: String?, imageTarget: ImageTarget?, circle: Boolean, fileChanged: Boolean) {
        val view = imageTarget?.imageViewOrNull ?: return
        if (context == null) return
        var request: RequestBuilder<*> = Glide.with(context).load(url).placeholder(imageTarget.placeHolder)
        if (circle) request = request.circleCrop()
        if (fileChanged) request = request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        request.into(view)
    }
}
