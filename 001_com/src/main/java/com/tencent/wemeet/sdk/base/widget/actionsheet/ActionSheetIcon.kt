/*
 * Fills an ImageView with a drawable resource, optionally overlaid with a text label. With
 * non-empty iconText, the drawable is wrapped in a LocaleDrawable that carries the text, its
 * colour and an 8dp text size. Otherwise the resource is set directly.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LocaleDrawable
import com.tencent.wemeet.sdk.util.DimenUtil

class ActionSheetIcon(@DrawableRes var resId: Int, private var iconText: String? = null, private var iconTextColor: Int = 0) {

    constructor(@DrawableRes resId: Int) : this(resId, null, 0)

    fun inflateIcon(imageView: ImageView) {
        imageView.visibility = View.VISIBLE
        if (!iconText.isNullOrEmpty()) {
            // The !! requires resId to resolve to a drawable; if it does not, this throws.
            val drawable = ResourcesCompat.getDrawable(imageView.resources, resId, null)
            imageView.setImageDrawable(LocaleDrawable(drawable!!).apply {
                text = iconText!!
                setTextColor(iconTextColor)
                setTextSize(DimenUtil.dp2px(8f).toFloat())
            })
        } else {
            imageView.setImageResource(resId)
        }
    }
}
