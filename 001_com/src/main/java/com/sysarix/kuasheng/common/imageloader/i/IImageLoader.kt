/*
 * Declares four overloads that put an image into an ImageView from a URL, a local file path or a
 * resource id; ImageLoaderManager hands out the implementation.
 */
package com.sysarix.kuasheng.common.imageloader.i

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.RequestListener

public interface IImageLoader {

    public fun loadImage(iv: ImageView, url: String)
    public fun loadImage(iv: ImageView, placeHolder: Int, errorHolder: Int, url: String?)
    public fun loadImage(iv: ImageView, path: String, placeHolder: Int, errorHolder: Int)
    public fun loadImage(iv: ImageView, id: Int, listener: RequestListener<Drawable>)
}
