/*
 * A themed button that shows a text label and swaps it for an animated loading image while in the
 * loading state. applyCurrentTheme looks up a config for the current type in AreaButtonLoader and
 * applies the background, text style, text and loading image from it. It then replays
 * onStateChanged so visibility, the enabled flag and the animation match viewState. The label and
 * the loading image are hidden with INVISIBLE rather than GONE, so both keep their layout space.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.uikit.databinding.WmUikitAreaButtonBinding
import com.tencent.wemeet.uikit.loader.button.AreaButtonLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.LoadingAnimUtil
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.widget.WMViewState

class WMAreaButton : WMStatefulButton {
    private lateinit var binding: WmUikitAreaButtonBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Runs after the superclass constructor has returned. By then binding must already be
        // inflated through initViewBinding, or the lateinit reads in applyCurrentTheme throw.
        applyCurrentTheme()
    }

    override fun initViewBinding() {
        // The two-argument inflate attaches the layout's children straight to this view.
        binding = WmUikitAreaButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getLoadingView(): View {
        return binding.ivLoading
    }

    override fun getTextView(): TextView {
        return binding.tvAreaButton
    }

    /**
     * Only the loading state starts the animation, and the normal and disabled states stop it.
     * Every branch also sets isEnabled, so a loading button cannot be clicked.
     */
    override fun onStateChanged(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvAreaButton.visibility = View.VISIBLE
                LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvAreaButton.visibility = View.VISIBLE
                LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
            }
            WMViewState.STATE_LOADING -> {
                isEnabled = false
                binding.ivLoading.visibility = View.VISIBLE
                binding.tvAreaButton.visibility = View.INVISIBLE
                LoadingAnimUtil.playLoadingAnim(binding.ivLoading)
            }
        }
    }


    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val config = AreaButtonLoader.getPushButtonConfig(type)
        background = AreaButtonLoader.loadBackgroundDrawable(config)
        TextViewUtil.applyTextViewStyle(
            binding.tvAreaButton,
            config.textSizeSp,
            config.textColor,
            config.textColorStateList,
            config.textStyle,
            config.lineSpacingMulti
        )
        TextViewUtil.applyText(binding.tvAreaButton, text)


        val imageLoader = UiKitManager.imageLoader
        imageLoader.loadFileToImageView(context, binding.ivLoading, config.loadingTintImagePath)

        // Runs last, after the loading image has been reloaded, so the visibility and animation
        // set here apply to the new image.
        onStateChanged(viewState)
    }
}
