/*
 * Inflates an icon, a title and a red-dot indicator into this LinearLayout and exposes setters
 * that write straight to those bound views.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tencent.wemeet.module.chat.databinding.WmItemMoreUnitBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "chat")
class InputMoreActionUnit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is attached to this view on inflation, so the setters below change the views
     * shown.
     */
    val binding: WmItemMoreUnitBinding =
        WmItemMoreUnitBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIcon(@DrawableRes icon: Int) {
        binding.ivIcon.setImageResource(icon)
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.tvTitle.setTextColor(color)
    }

    /**
     * GONE frees the dot's space when hidden, rather than leaving a blank gap.
     */
    fun setRedHot(isShow: Boolean) {
        binding.ivTypeRedDot.visibility = if (isShow) VISIBLE else GONE
    }
}
