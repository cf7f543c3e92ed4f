package com.tencent.wemeet.sdk.util

import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Where a loaded image goes: an image view (held weakly, so a pending load does not keep a closed
 * screen alive) and the placeholder drawable shown until it arrives (0 for none).
 */
open class ImageTarget(imageView: ImageView, val placeHolder: Int) {
    private val imageViewRef = WeakReference(imageView)

    /** The image view, or null once it was collected. */
    val imageViewOrNull: ImageView?
        get() = imageViewRef.get()

    override fun toString(): String = "ImageTarget(placeHolder=$placeHolder, imageView=$imageViewOrNull)"
}
