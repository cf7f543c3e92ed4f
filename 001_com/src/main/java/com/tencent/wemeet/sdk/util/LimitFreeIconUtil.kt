/*
 * Shows or removes a localized badge as the end compound drawable of a TextView. When
 * showLimitFree is true, the badge text and text color come from the data map, and the text size
 * is 8 dp converted to pixels. When it is false, the compound drawables are cleared.
 */
package com.tencent.wemeet.sdk.util

import android.widget.TextView

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LocaleDrawable

object LimitFreeIconUtil {

    @Suppress("DEPRECATION")
    fun updateForLimitFree(view: TextView, showLimitFree: Boolean, data: Variant.Map) {
        if (showLimitFree) {
            LocaleDrawable(view.resources.getDrawable(R.drawable.wm_bg_limit_free)).apply {
                text = data.getString("limit_free_tips")
                setTextColor(data.getString("limit_free_tips_color").toColorOrDefault())
                setTextSize(DimenUtil.dp2px(8f).toFloat())
            }.let { drawable ->
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                view.compoundDrawablePadding = view.context.resources
                    .getDimensionPixelSize(R.dimen.wm_limit_free_padding)
            }
        } else {
            // This also removes any start, top or bottom drawable the view had.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }
}
