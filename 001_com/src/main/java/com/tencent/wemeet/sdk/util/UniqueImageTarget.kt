/*
 * An image target that also carries a mutable uniqueId, which its toString reports with the
 * placeholder and image view.
 */
package com.tencent.wemeet.sdk.util

import android.widget.ImageView

/**
 * 具有唯一id的图片target
 */
class UniqueImageTarget(
    imageView: ImageView,
    placeHolder: Int,
    var uniqueId: String,
) : ImageTarget(imageView, placeHolder) {
    override fun toString(): String {
        return "UniqueImageTarget(uniqueId='$uniqueId', placeHolder=$placeHolder, imageView=${imageViewOrNull})"
    }
}
