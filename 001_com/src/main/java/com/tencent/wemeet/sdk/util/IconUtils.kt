package com.tencent.wemeet.sdk.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable

/** The icons of the share sheet: put on a background, with a pressed state, or greyed. */
object IconUtils {

    /** [icon] centred on [background], at [size] pixels. */
    @JvmStatic
    fun addBackground(background: Drawable, icon: Drawable?, size: Int): Drawable? {
        icon ?: return null
        return LayerDrawable(arrayOf(background, icon)).apply {
            setLayerSize(0, size, size)
            setLayerSize(1, size, size)
        }
    }

    /** [icon] with [mask] drawn over it. */
    @JvmStatic
    fun makePressedDrawable(icon: Drawable?, mask: Drawable?): Drawable? {
        icon ?: return null
        return if (mask == null) icon else LayerDrawable(arrayOf(icon.constantState?.newDrawable()?.mutate() ?: icon, mask))
    }

    @JvmStatic
    fun makePressedStateListDrawable(normal: Drawable?, pressed: Drawable?): Drawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), pressed)
        addState(intArrayOf(), normal)
    }

    /** [icon] drawn at a third of its opacity ([alpha] is the opacity it is taken from, 0-255 or more). */
    @JvmStatic
    fun makeDisableDrawable(icon: Drawable?, alpha: Int): Drawable? {
        icon ?: return null
        return (icon.constantState?.newDrawable()?.mutate() ?: icon).apply { this.alpha = alpha.coerceIn(0, 255) / 3 }
    }
}
