/*
 * Shows a text badge at the end of a TextView based on the info map. When meeting_code_type is 1,
 * it puts the beautiful_code_tips text on a LocaleDrawable over a background resource, in a fixed
 * color and at 8dp converted to pixels, and attaches it with resource padding.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.widget.TextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LocaleDrawable
import com.tencent.wemeet.sdk.util.DimenUtil

object BeautifulCodeUtil {
    fun updateBeautifulCodePic(view: TextView, info: Variant.Map) {

        if (info.getInt("meeting_code_type") == 1) {
            val drawable = LocaleDrawable(
                view.resources.getDrawable(R.drawable.wm_beautiful_code_background)
            )
            drawable.text = info.getString("beautiful_code_tips")
            drawable.setTextColor(view.resources.getColor(R.color.wm_beautiful_code_text_color))
            drawable.setTextSize(DimenUtil.dp2px(8f).toFloat())
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            view.compoundDrawablePadding = view.context.resources.getDimensionPixelSize(R.dimen.wm_beautiful_code_padding)
        } else {
            // Any other type clears all four compound drawables, not only the end one, so a badge
            // from an earlier call is removed.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }
}
