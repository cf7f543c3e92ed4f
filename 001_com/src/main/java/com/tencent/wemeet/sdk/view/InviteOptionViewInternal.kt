package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.tencent.wemeet.module.base.R

class InviteOptionViewInternal @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    InviteOptionView(ctx, attrs, style) {

    init {
        // 设置 内部会议 相关图标
        findViewById<ImageView>(R.id.ivIcon)?.apply {
            setVisible(false)
            // id here is this option view's own id, so the internalTitleMembers branch
            // matches when the view is declared with that id.
            val icon = when (this@InviteOptionViewInternal.id) {
                R.id.internalTitleMembers -> {
                    R.drawable.wm_schedule_internal_member
                }
                else -> {
                    R.drawable.wm_schedule_internal_host
                }
            }
            setImageResource(icon)
        }
    }
}
