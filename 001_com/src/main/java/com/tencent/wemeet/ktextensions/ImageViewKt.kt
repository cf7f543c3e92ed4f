/*
 * Gives an ImageView a grayscale, semi-transparent look and restores it again.
 */
package com.tencent.wemeet.ktextensions

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

/**
 * 灰度效果
 */
fun ImageView.enableGrayScaleEffect(alphaValue: Float = 0.5F) {
    val matrix = ColorMatrix().also {
        it.setSaturation(0F)
    }
    this.colorFilter = ColorMatrixColorFilter(matrix)
    // The default 0.5 gives 127 (127.5 truncated). Values outside 0..1 are not clamped here.
    this.imageAlpha = (alphaValue * 255).toInt()
}

/**
 * 恢复正常
 */
fun ImageView.disableGrayScaleEffect() {
    this.colorFilter = null
    this.imageAlpha = 255
}
