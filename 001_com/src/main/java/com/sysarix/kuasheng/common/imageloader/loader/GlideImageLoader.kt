/*
 * Implements IImageLoader with Glide. Each request starts from the view's Activity or Context and
 * is written straight into the ImageView.
 */
package com.sysarix.kuasheng.common.imageloader.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.sysarix.kuasheng.common.imageloader.i.IImageLoader

class GlideImageLoader : IImageLoader {
    override fun loadImage(iv: ImageView, url: String) {
        // Returns without loading when the view's context is not an Activity.
        val activity = iv.getActivity() ?: return
        Glide.with(activity)
                .load(url)
                .into(iv)
    }

    override fun loadImage(iv: ImageView, placeHolder: Int, errorHolder: Int, url: String?) {

        // A null or empty url leaves the view unchanged, and neither the placeholder nor the error
        // image is shown.
        if (url.isNullOrEmpty()) return

        Glide.with(iv.context)
            .load(url)
            .placeholder(placeHolder)
            .error(errorHolder)
            .dontAnimate()
            .into(iv)
    }

    override fun loadImage(iv: ImageView, path: String, placeHolder: Int, errorHolder: Int) {
        Glide.with(iv.context)
            .load("file://$path")
            .dontAnimate()
            .into(iv)

    }

    override fun loadImage(iv: ImageView, id: Int, listener: RequestListener<Drawable>) {
        val activity = iv.getActivity() ?: return
        Glide.with(activity)
            .load(id)
            .listener(listener)
            .into(iv)
    }
}
