/*
 * A button layout that either shows a title or, while loading, a progress bar in its place. The
 * title is a delegated property bound to a styleable attribute and backed by the binding's text
 * view. The colour scheme is switched through the style setter, and the loading flag swaps which
 * child is visible.
 */
package com.tencent.wemeet.sdk.uikit.btn

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmLoadingBtnBinding

class WmLoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {
    companion object {
        enum class Style { Blue, White }
    }

    private val binding = WmLoadingBtnBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvJoinText },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    /**
     * The initial White value does not run this setter, so the init block sets only the White
     * background, and the text colour stays as inflated until style is assigned.
     */
    var style: Style = Style.White
        get() = field
        set(value) {
            // Each branch sets the background and the matching text colour together, so the pair
            // is always replaced as a unit.
            if (value == Style.White) {
                setBackgroundResource(R.drawable.wm_selector_bg)
                binding.tvJoinText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.wm_selector_blue_text
                    )
                )
            } else if (value == Style.Blue) {
                setBackgroundResource(R.drawable.wm_selector_blue_btn)
                binding.tvJoinText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.wm_selector_white_text
                    )
                )
            }
            field = value
        }

    /**
     * Runs after binding and title are initialised, because initialisers run in source order, so
     * applyStyleableBinding can reach the title delegate.
     */
    init {
        setBackgroundResource(R.drawable.wm_selector_bg)
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.wm_button_height)
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
        this.gravity = Gravity.CENTER
    }

    /**
     * Only visibility changes, so the title text is kept while hidden and shows again when this is
     * set back to false.
     */
    var loading: Boolean = false
        get() = field
        set(value) {
            if (value) {
                binding.pbLoading.visibility = View.VISIBLE
                binding.tvJoinText.visibility = View.GONE
            } else {
                binding.pbLoading.visibility = View.GONE
                binding.tvJoinText.visibility = View.VISIBLE
            }
            field = value
        }
}
