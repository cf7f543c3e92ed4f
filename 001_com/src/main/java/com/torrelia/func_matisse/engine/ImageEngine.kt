package com.torrelia.func_matisse.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * How the picker loads the thumbnails and pictures it shows.
 */
interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri)

    fun loadImage(context: Context, imageView: ImageView, uri: Uri)
}
