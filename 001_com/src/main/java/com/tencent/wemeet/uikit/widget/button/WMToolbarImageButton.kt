/*
 * Builds a vertical toolbar button from an inflated layout holding an icon and a caption,
 * configured from XML attributes. Construction runs onInit, inflates the binding, reads the text,
 * image resource id and view state from the styled attributes, then applies the current theme.
 * Theming uses imageResId to load the icon and the caption style and to size the background, or
 * hides the view when no id is set. Each theme pass ends by re-applying the view state, which
 * toggles isEnabled; the loading state is rejected with an exception.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitToolbarImageButtonBinding
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.button.ImageButtonLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitImageResPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.WMViewState

class WMToolbarImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IImageButton {
    override var viewState: WMViewState by UiKitViewStateDelegate { this }
    override var currentTheme: ThemeData = UiKitManager.currentTheme

    override var imageResId: String by UiKitImageResPropDelegate { this }

    var text: CharSequence by UiKitTextPropDelegate { findViewById<TextView>(R.id.tvText) }

    init {
        // Kotlin runs initializers in declaration order, so this call happens before the binding
        // below is inflated.
        onInit()
    }

    private val binding = WmUikitToolbarImageButtonBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
        parseStyles(context, attrs)
        isClickable = true
        isFocusable = true
        applyCurrentTheme()
    }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMToolbarImageButton)
        // Missing attributes fall back to an empty string; an empty imageResId later makes the
        // button invisible.
        text = typedArray.getString(R.styleable.WMToolbarImageButton_toolbar_image_button_text) ?: ""
        imageResId = typedArray.getString(R.styleable.WMToolbarImageButton_toolbar_image_button_res_id) ?: ""
        viewState = WMViewState.fromInt(
            typedArray.getInt(
                R.styleable.WMToolbarImageButton_toolbar_image_button_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )
        typedArray.recycle()
    }

    override fun onStateChanged(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
            }

            WMViewState.STATE_LOADING -> {
                // Because applyCurrentTheme ends by calling this method, any theme pass while
                // viewState is loading also throws.
                throw IllegalArgumentException("WMToolbarImageButton does not support loading state")
            }

            WMViewState.STATE_DISABLED -> {
                isEnabled = false
            }
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        if (!TextUtils.isEmpty(imageResId)) {
            visibility = VISIBLE
            // The icon is drawn at 36 by 36 dp, and the background below is 52 by 52 dp on this
            // view.
            ImageButtonLoader.loadToolbarImageFromRes(
                context,
                binding.ivImage,
                imageResId,
                SizeLoader.loadDp(36f),
                SizeLoader.loadDp(36f)
            )
            val config = ImageButtonLoader.loadToolbarImageButtonConfig(imageResId)

            TextViewUtil.applyTextViewStyle(
                binding.tvText,
                config.textSizeSp,
                config.textColor,
                null,
                config.textStyle,
                config.textLineSpacingMulti
            )
            ImageButtonLoader.loadToolbarBg(
                context,
                this,
                SizeLoader.loadDp(52f),
                SizeLoader.loadDp(52f)
            )
        } else {
            // INVISIBLE rather than GONE, so the button keeps its place in the toolbar layout.
            visibility = INVISIBLE
        }
        // Re-applies the enabled flag after the theme pass.
        onStateChanged(viewState)
    }
}
