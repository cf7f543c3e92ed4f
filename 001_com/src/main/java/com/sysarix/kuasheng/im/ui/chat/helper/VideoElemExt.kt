/*
 * Applies the same thumbnail sizing to video messages, plus maximum and minimum edge helpers
 * relative to the screen.
 */
package com.sysarix.kuasheng.im.ui.chat.helper

import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * Landscape sizes are swapped to portrait, clamped, then swapped back. Example: 2000x1000 with min
 * 150 and max 280 becomes 1000x2000. The height is capped to 280, which gives width 140, raised to
 * 150, and the result is returned as 280x150. The clamp breaks the aspect ratio here.
 */
fun VideoElem.getThumbnailDisplaySize(
    dstMaxWH: Float,
    dstMinWH: Float
): Pair<Int, Int> {
    var imageMinWH = dstMinWH
    var imageMaxWH = dstMaxWH
    // A non-positive width or height is replaced by the 1080 by 1920 default.
    var imageWidth = width.let { if (it > 0) it.toFloat() else 1080f }
    var imageHeight = height.let { if (it > 0) it.toFloat() else 1920f }
    if (imageWidth <= 0 || imageHeight <= 0) {
        val minEdge = imageMinWH.toInt()
        return Pair(minEdge, minEdge)
    }

    val isHorizontal = imageWidth > imageHeight
    if (imageWidth > imageHeight) {
        var t = imageWidth
        imageWidth = imageHeight
        imageHeight = t
    }

    var resultWidth: Float
    var resultHeight: Float
    if (imageWidth < imageMinWH) {
        resultWidth = imageMinWH
        resultHeight = resultWidth / imageWidth * imageHeight
        if (resultHeight > imageMaxWH) resultHeight = imageMaxWH
    } else if (imageHeight > imageMaxWH) {
        resultHeight = imageMaxWH
        resultWidth = resultHeight / imageHeight * imageWidth
        if (resultWidth < imageMinWH) resultWidth = imageMinWH
    } else {
        resultHeight = imageHeight
        resultWidth = imageWidth
    }

    if (isHorizontal) {
        val t = resultWidth
        resultWidth = resultHeight
        resultHeight = t
    }
    return Pair(resultWidth.toInt(), resultHeight.toInt())
}

//  图片最大边
fun VideoElem.getImageMaxEdge(): Float {
    // Uses 280/640 of the screen width, e.g. 472.5 on a 1080-pixel screen.
    return CommonHelper.getScreenWidth() * 280F / 640F
}

/**
 * 图片最小边
 */
fun VideoElem.getImageMinEdge(): Float {
    // Uses 150/640 of the screen width, so it is always smaller than getImageMaxEdge for a
    // positive width.
    return CommonHelper.getScreenWidth() * 150F / 640F
}
