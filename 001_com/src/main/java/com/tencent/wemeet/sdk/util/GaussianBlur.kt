package com.tencent.wemeet.sdk.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

/**
 * Blurs a bitmap (box blur, three passes, which comes close to a Gaussian one) and tints it with a
 * colour such as "#99000000" when one is given.
 */
object GaussianBlur {

    @JvmStatic
    fun blurBitmap(source: Bitmap?, radius: Int, colorFilter: String?): Bitmap? {
        source ?: return null
        val w = source.width
        val h = source.height
        if (w <= 0 || h <= 0) return null
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = radius.coerceIn(1, 25)
        repeat(3) {
            boxBlur(pixels, w, h, r, horizontal = true)
            boxBlur(pixels, w, h, r, horizontal = false)
        }
        val out = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        if (!colorFilter.isNullOrEmpty()) {
            val color = runCatching { Color.parseColor(colorFilter) }.getOrNull()
            if (color != null) Canvas(out).drawColor(color)
        }
        return out
    }

    private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val line = IntArray(len)
        for (l in 0 until lines) {
            for (i in 0 until len) line[i] = px[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                for (k in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(len - 1)) {
                    val c = line[k]
                    a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                px[if (horizontal) l * w + i else i * w + l] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
