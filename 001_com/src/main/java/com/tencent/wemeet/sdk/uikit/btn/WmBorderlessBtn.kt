/*
 * A borderless button layout that inflates its own view binding and shows a content text view
 * between optional top and bottom dividers. The two divider flags are delegated properties bound
 * to styleable attributes, each wrapping one divider's root view in a ViewVisibleProp. The text
 * view is set up in code through the chainable text(...) method.
 */
package com.tencent.wemeet.sdk.uikit.btn

import android.content.Context
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.ViewVisibleProp
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewBorderlessWhiteBtnBinding

class WmBorderlessBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {
    /**
     * Inflated with this view as parent, so the binding's views are added as children before the
     * delegated properties below use them.
     */
    private val binding = WmViewBorderlessWhiteBtnBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading or writing this goes through the delegate, which acts on the top divider's root view
     * through ViewVisibleProp.
     */
    var topDividerVisibility: Boolean by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_top_divider,
        ViewVisibleProp { binding.topDivider.root },
        Boolean::class.javaObjectType,
        StyleableType.UNKNOWN
    )
    var bottomDividerVisibility: Boolean by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_bottom_divider,
        ViewVisibleProp { binding.bottomDivider.root },
        Boolean::class.javaObjectType,
        StyleableType.UNKNOWN
    )

    /**
     * Each call sets text, visibility, color, highlight color and movement method, so leaving out
     * method or highlightColor resets them to null and -1. The color default is resolved from the
     * context on every call. Returns this so calls can be chained.
     */
    fun text(
        text: CharSequence,
        color: Int = ContextCompat.getColor(context, R.color.wm_k6),
        method: MovementMethod? = null,
        highlightColor: Int = -1,
        maxHeight: Int = -1,
        textSize: Float = 0f,
        textSizeRes: Int = 0,
    ): WmBorderlessBtn {
        binding.tvContent.text = text
        binding.tvContent.visibility = View.VISIBLE
        binding.tvContent.setTextColor(color)
        binding.tvContent.highlightColor = highlightColor
        binding.tvContent.movementMethod = method
        // The size is taken in raw pixels, so textSize = 14f gives a 14px font, not 14sp. Zero
        // keeps the current size.
        if (textSize != 0f) {
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        if (textSizeRes != 0) {
            // textSize and textSizeRes must not both be given
            check(textSize == 0f)
            binding.tvContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(textSizeRes)
            )
        }
        // -1 leaves any earlier max height in place.
        if (maxHeight != -1) {
            binding.tvContent.maxHeight = maxHeight
        }
        return this
    }
}
