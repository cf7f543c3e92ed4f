/*
 * Sizes image-message thumbnails so the short side reaches a minimum and the long side stays under
 * a maximum, and gives a minimum edge relative to the screen.
 */
package com.sysarix.kuasheng.im.ui.chat.helper

import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * Treats the image as portrait, with the short side as width, and swaps back at the end. A short
 * side under dstMinWH is scaled up; otherwise a long side over dstMaxWH is scaled down; each
 * result is then clamped. Example: 100x400 with min 150 and max 280 gives 150x600, capped to
 * 150x280.
 */
fun ImageElem.getThumbnailDisplaySize(
    dstMaxWH: Float,
    dstMinWH: Float
): Pair<Int, Int> {
    var imageMinWH = dstMinWH
    var imageMaxWH = dstMaxWH
    // A missing or zero width or height falls back to 1080 by 1920.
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

/**
 * 图片最小边
 */
fun ImageElem.getImageMinEdge(): Float {
    // Uses 150/640 of the screen width, e.g. 253.125 on a 1080-pixel screen.
    return CommonHelper.getScreenWidth() * 150F / 640F
}
