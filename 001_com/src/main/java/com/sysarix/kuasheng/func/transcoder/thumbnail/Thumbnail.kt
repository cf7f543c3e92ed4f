/*
 * Bundles a bitmap with its request and its position in microseconds.
 */
package com.sysarix.kuasheng.func.transcoder.thumbnail

import android.graphics.Bitmap

class Thumbnail(
    val request: ThumbnailRequest,
    val positionUs: Long,
    val bitmap: Bitmap
)
