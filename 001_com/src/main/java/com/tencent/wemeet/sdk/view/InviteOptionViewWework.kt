/*
 * A variant of InviteOptionView whose init makes the title icon visible and sets it to one fixed
 * drawable. If the layout has no ivIcon, nothing happens.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.wemeet.module.base.R

class InviteOptionViewWework @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    InviteOptionView(ctx, attrs, style) {

    init {
        // 设置 wework 图标
        findViewById<ImageView>(R.id.ivIcon)?.apply {
            setVisible(true)
            val icon = R.drawable.wm_schedule_wework
            setImageResource(icon)
        }
    }
}
