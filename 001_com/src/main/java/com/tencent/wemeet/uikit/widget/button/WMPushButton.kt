/*
 * Builds a push button whose background, label style and loading image come from a config chosen
 * by button type and size, on top of the state and theme handling in WMStatefulButton. The parent
 * constructor inflates the binding and reads state, text and type. This class's init then reads
 * the size and applies the theme, which ends by replaying the current state to set label, spinner
 * and enabled flag.
 */
package com.tencent.wemeet.uikit.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitPushButtonBinding
import com.tencent.wemeet.uikit.loader.button.PushButtonLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.LoadingAnimUtil
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.widget.WMViewState

class WMPushButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int=0,
) : WMStatefulButton(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read from attributes in init before the theme is applied, so the config lookup sees the
     * declared size rather than MEDIUM.
     */
    private var size: ButtonSize = ButtonSize.MEDIUM

    /**
     * Assigned by initViewBinding during the parent constructor, before this class's initializers
     * run; having no initializer, it keeps that value.
     */
    private lateinit var binding: WmUikitPushButtonBinding

    init {
        parseStyles(context, attrs)
        applyCurrentTheme()
    }

    override fun initViewBinding() {
        binding = WmUikitPushButtonBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WMPushButton).apply {
            // When the attribute is absent, getInt yields MEDIUM's ordinal as the value passed to
            // fromInt.
            size = ButtonSize.fromInt(
                getInt(
                    R.styleable.WMPushButton_push_button_size,
                    ButtonSize.MEDIUM.ordinal
                )
            )
        }.recycle()
    }

    override fun getLoadingView(): View {
        return binding.ivLoading
    }

    override fun getTextView(): TextView {
        return binding.tvPushButton
    }

    override fun onStateChanged(state: WMViewState) {
        // INVISIBLE rather than GONE keeps the hidden view's layout space, so swapping label and
        // spinner does not resize the button.
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvPushButton.visibility = View.VISIBLE
                LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.ivLoading.visibility = View.INVISIBLE
                binding.tvPushButton.visibility = View.VISIBLE
                LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
            }
            WMViewState.STATE_LOADING -> {
                // Loading blocks clicks like the disabled state and shows the animated spinner in
                // place of the label.
                isEnabled = false
                binding.ivLoading.visibility = View.VISIBLE
                binding.tvPushButton.visibility = View.INVISIBLE
                LoadingAnimUtil.playLoadingAnim(binding.ivLoading)
            }
            else -> {

            }
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        // The config looked up from type and size supplies the background, text style and loading
        // image below.
        val pushButtonConfig = PushButtonLoader.getPushButtonConfig(type, this@WMPushButton.size)
        // 按键背景色
        background = PushButtonLoader.loadBackgroundDrawable(pushButtonConfig)
        // 字号、字色、字重
        val tvPushButton = binding.tvPushButton
        TextViewUtil.applyTextViewStyle(
            tvPushButton,
            pushButtonConfig.textSizeSp,
            pushButtonConfig.textColor,
            pushButtonConfig.textColorStateList,
            pushButtonConfig.textStyle,
            pushButtonConfig.lineSpacingMulti
        )
        // 按键文本
        TextViewUtil.applyText(tvPushButton, text)
        // loading图
        UiKitManager.imageLoader.loadFileToImageView(context, binding.ivLoading ,pushButtonConfig.loadingTintImagePath)
        // Replays the current state so visibility, enabled flag and animation match the freshly
        // styled views.
        onStateChanged(viewState)

    }

}
