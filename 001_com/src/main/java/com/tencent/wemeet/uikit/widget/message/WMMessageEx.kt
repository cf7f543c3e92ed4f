/*
 * Adds a second message layout on top of the base message widget and restyles it by message type
 * after the base theme runs. INFO and WARNING get a white widget background, a fixed text size and
 * their own box background; other types keep only the base styling.
 */
package com.tencent.wemeet.uikit.widget.message

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitMessageExBinding
import com.tencent.wemeet.uikit.loader.message.MessageLoader

class WMMessageEx @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    inflaterSuper: Boolean = false
) :
    WMMessage(context, attrs, defStyleAttr, inflaterSuper) {

    /**
     * Holds the extra layout; it is lateinit, so applyCurrentTheme must not run before
     * initViewBinding has assigned it, or the access throws.
     */
    private lateinit var bindingEx: WmUikitMessageExBinding

    override fun initViewBinding() {
        super.initViewBinding()
        // Inflates with this as the root, so the extra views are attached to this widget after the
        // views the super call set up.
        bindingEx = WmUikitMessageExBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        when (type) {
            com.tencent.wemeet.uikit.widget.message.MessageType.INFO -> {
                setBackgroundColor(getColor(R.color.wm_white))
                bindingEx.tvMessage.setTextColor(getColor(R.color.wm_ex_message_color))
                // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX
                // to keep it from being scaled a second time.
                bindingEx.tvMessage.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.wm_ex_tv_text_size
                    )
                )
                bindingEx.clWMMsg.background = getDrawable(R.drawable.wm_bg_shape_rectangle)
            }
            com.tencent.wemeet.uikit.widget.message.MessageType.WARNING -> {
                bindingEx.tvMessage.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                        R.dimen.wm_ex_tv_text_size
                    )
                )
                setBackgroundColor(getColor(R.color.wm_white))
                // Unlike INFO, the WARNING box background comes from the loader, keyed by the
                // current type, rather than from a fixed drawable.
                bindingEx.clWMMsg.background = MessageLoader.loadBgDrawable(type)
            }
            else -> {
            }
        }
    }

}
