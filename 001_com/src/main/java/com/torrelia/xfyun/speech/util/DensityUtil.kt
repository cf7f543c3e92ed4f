package com.torrelia.xfyun.speech.util

import android.content.Context

/**
 * dp to pixel conversion by the screen density.
 */
object DensityUtil {

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
