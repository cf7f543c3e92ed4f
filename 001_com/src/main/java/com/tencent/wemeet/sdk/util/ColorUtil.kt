/*
 * Formats a color resource as a "#"-prefixed lowercase ARGB hex string without zero padding.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import androidx.core.content.ContextCompat

object ColorUtil {
    fun getColorString(context: Context, resId: Int): String {
        return "#" + Integer.toHexString(ContextCompat.getColor(context, resId))
    }
}
