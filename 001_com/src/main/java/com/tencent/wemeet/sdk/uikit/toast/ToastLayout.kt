/*
 * Inflates one of three toast layouts into a FrameLayout and can put an icon to the left of the
 * text. The style constant picks the layout, and the text sits in the tvContent TextView, which
 * content reads and writes through a TextViewTextProp delegate.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.R

class ToastLayout : FrameLayout {
    internal var content by TextViewTextProp { findViewById<TextView>(R.id.tvContent) }.toDelegate()

    companion object {
        const val STYLE_THIN = 0
        const val STYLE_FAT = 1
        const val STYLE_SEMICIRCLE = 2
    }

    constructor(context: Context, iconDrawable: Drawable?, @ToastStyle style: Int): super(context) {
        // Any style other than thin or semicircle, unknown values included, falls back to the fat
        // layout; the inflated views are attached to this frame.
        inflate(context, when (style) {
            STYLE_THIN -> R.layout.wm_layout_toast_thin
            STYLE_SEMICIRCLE -> R.layout.wm_layout_toast_semicircle
            else -> R.layout.wm_layout_toast_fat
        }, this)

        iconDrawable?.let {
            findViewById<TextView>(R.id.tvContent).apply {
                setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
                // Semicircle has its own icon gap, while thin and fat share one dimension
                // resource, converted to whole pixels.
                compoundDrawablePadding = when (style) {
                    STYLE_SEMICIRCLE -> R.dimen.wm_toast_semicircle_icon_padding
                    else -> R.dimen.wm_toast_icon_padding
                }.let(this@ToastLayout.resources::getDimensionPixelOffset)
            }
        }
    }
}
