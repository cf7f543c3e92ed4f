/*
 * A small tip view for the waiting count. It inflates its layout into itself and sets its own
 * layout params at construction: wrap-content width, and a height of 14dp converted to pixels.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.databinding.WmViewWaitingNumTipsBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule(name = "member")
class ToolBarWaitingCountTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        WmViewWaitingNumTipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Initializers run in order, so binding is already inflated here; params set now are the ones
     * a parent uses when it adds this view without passing params of its own.
     */
    init {
        val height = DimenUtil.dp2px(14f)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, height)
    }
}
