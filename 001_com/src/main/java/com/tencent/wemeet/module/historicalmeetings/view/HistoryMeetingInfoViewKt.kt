/*
 * Reads colors out of a Variant map with alpha forced to fully opaque, and sets a TextView's text
 * while showing it only when that text is non-empty.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.setVisible

/**
 * Only the alpha byte changes, so 0x80FF0000 becomes 0xFFFF0000.
 */
private fun asOpaqueARGB(color: Int): Int {
    return ColorUtils.setAlphaComponent(color, 255)
}

/**
 * 需要带有透明度的颜色值转化一下
 */
internal fun Variant.Map.getColor(key: String): Int {
    return asOpaqueARGB(getInt(key))
}

private fun Variant.Map.getColor(ctx: Context, key: String, @ColorRes defaultResId: Int): Int {
    // The resource color is used only when the key is absent; a present key's value is made opaque
    // first.
    if (has(key)) return asOpaqueARGB(getInt(key))
    return ContextCompat.getColor(ctx, defaultResId)
}

/**
 * Null and empty strings both hide the view.
 */
internal fun TextView.update(content: String?) {
    text = content
    (this as View).setVisible(!content.isNullOrEmpty())
}
