package com.torrelia.func_matisse.engine.impl

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torrelia.func_matisse.engine.ImageEngine

/**
 * Loads the picker's thumbnails (square, centre-cropped to [loadThumbnail]'s size) and pictures
 * with Glide.
 */
class GlideEngine : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context).asBitmap().load(uri).override(resize, resize).centerCrop().into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).into(imageView)
    }
}
