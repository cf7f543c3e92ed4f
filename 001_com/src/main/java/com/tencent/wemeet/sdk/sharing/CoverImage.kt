/*
 * Holds a share cover image from one source, a bitmap, a byte array or a drawable resource id, set
 * by whichever constructor runs while the other fields keep null or 0.
 */
package com.tencent.wemeet.sdk.sharing

import android.graphics.Bitmap

/**
 * 三个构造器，可以从 Drawable 资源、位图或者字节数组中加载封面图片.
 */
class CoverImage {
    internal var drawableRes: Int = 0
       private set
    internal var bitmap: Bitmap? = null
        private set
    internal var imageByte: ByteArray? = null
        private set

    constructor(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    constructor(imageByte: ByteArray) {
        this.imageByte = imageByte
    }

    constructor(drawableRes: Int) {
        this.drawableRes = drawableRes
    }
}
