/*
 * Builds a clickable row showing a title and an operation text, with fluent setters that write the
 * inflated child views and return the row for chaining. The title can also come from the wm_title
 * XML attribute through a delegated property. The init block applies the WMWmView attributes after
 * setting padding and background. The nested TextColor enum picks one of two theme colors for the
 * operation text.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewDoubleTextBinding

class WmDoubleTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {


    companion object{
        enum class TextColor {
            BLUE,GRAY
        }
    }

    /**
     * Must stay above the title delegate and the init block, since Kotlin runs initializers in
     * textual order and both reach tvTitle through binding.
     */
    private val binding =
        WmViewDoubleTextBinding.inflate(LayoutInflater.from(context), this)

    // Title text is bound to the wm_title styleable attribute
    var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    fun setTitle(@StringRes stringId: Int): WmDoubleTextView {
        binding.tvTitle.text = context.getString(stringId);
        return this
    }

    fun setTitle(text: CharSequence): WmDoubleTextView {
        binding.tvTitle.text = text
        return this
    }

    fun setTitleColor(@ColorInt textColor:Int):WmDoubleTextView{
        binding.tvTitle.setTextColor(textColor)
        return this
    }

    /**
     * Takes a raw View visibility constant; GONE also frees the operation text's layout space.
     */
    fun setOperationTextVisiblity(v:Int):WmDoubleTextView{
        binding.tvOperation.visibility = v
        return this
    }

    fun setOperationText(c:CharSequence):WmDoubleTextView{
        binding.tvOperation.text = c
        return this
    }

    fun setOperationOnClickListener(c:View.OnClickListener):WmDoubleTextView{
        binding.tvOperation.setOnClickListener(c)
        return this
    }

    /**
     * Changes only the color of tvOperation, not its text: GRAY maps to wm_k6, and every other
     * value, which with this enum means BLUE, maps to wm_b1.
     */
    fun setOperationText(textColor:TextColor):WmDoubleTextView{
        if (textColor == TextColor.GRAY) {
            binding.tvOperation.setTextColor(ContextCompat.getColor(context, R.color.wm_k6))
        } else {
            binding.tvOperation.setTextColor(ContextCompat.getColor(context, R.color.wm_b1))
        }
        return this
    }

    init {

        setPadding(
            DimenUtil.dp2px(16f),
            DimenUtil.dp2px(10f),
            DimenUtil.dp2px(16f),
            DimenUtil.dp2px(10f)
        )
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        // Called after binding and title exist, so the wm_title attribute can be written to
        // tvTitle.
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
    }
}
