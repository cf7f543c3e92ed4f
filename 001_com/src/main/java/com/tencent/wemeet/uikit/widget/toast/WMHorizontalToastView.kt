/*
 * Lays out toast text in a horizontal row, optionally after a loading icon, and styles it from the
 * current theme's toast UI data. The text width is capped through a delegate that looks up tvText
 * lazily. Kotlin runs property initializers and init blocks in declaration order, so the second
 * init block, which assigns messageText, must stay after binding is inflated. The loading
 * animation starts in applyCurrentTheme, is rechecked on attach and is stopped on detach. All
 * three happen only when showLoading is true.
 */
package com.tencent.wemeet.uikit.widget.toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitHorizontalToastBinding
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.toast.ToastLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.LoadingAnimUtil
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitLimitWidthTextViewDelegate
import com.tencent.wemeet.uikit.widget.WMViewState

/**
 * toast的横向视图
 */
internal class WMHorizontalToastView constructor(
    context: Context,
    text: String,
    private val showLoading: Boolean
) : FrameLayout(context), IThemeView {

    companion object {
        /**
         * Widths are in dp. The loading variant gets 32 dp less room for text (240 versus 208).
         */
        const val MAX_TEXT_WIDTH_WITHOUT_LOADING = 240F // dp
        const val MAX_TEXT_WIDTH_WITH_LOADING = 208F // dp
    }

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    /**
     * Converted to pixels once at construction. With showLoading true it is loadDp(208F).
     */
    private var maxTextWidth: Int = SizeLoader.loadDp(if (showLoading) MAX_TEXT_WIDTH_WITH_LOADING else MAX_TEXT_WIDTH_WITHOUT_LOADING)

    /**
     * The lambda resolves R.id.tvText only when the property is used, so it needs the layout to be
     * inflated into this view first.
     */
    private var messageText: CharSequence by UiKitLimitWidthTextViewDelegate(
        maxWidthPixel = maxTextWidth,
        lazyView = { findViewById(R.id.tvText) }
    )

    init {
        // Runs the IThemeView onInit hook before the layout exists, because this block comes first
        // in declaration order.
        onInit()
    }

    /**
     * Passing this as the parent attaches the inflated layout directly to this FrameLayout.
     */
    private val binding = WmUikitHorizontalToastBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.ivLoading.isVisible = showLoading
        // Goes through the width-limiting delegate rather than setting tvText directly.
        messageText = text
        applyCurrentTheme()
    }

    override fun onAttach() {
        super.onAttach()
        if (showLoading) {
            // Re-checks the loading animation state each time the view is attached.
            LoadingAnimUtil.checkLoadingState(binding.ivLoading, WMViewState.STATE_LOADING)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (showLoading) {
            // Stops the animation on detach so it does not keep playing off screen.
            LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
        }
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = ToastLoader.loadToastUiData()
        // The background is rebuilt on each theme application from the current color and corner
        // radius.
        background = DrawableLoader.loadGradientDrawable(uiData.bgColor, uiData.bgRadius)
        if (showLoading) {
            // The loading image is reloaded and the animation restarted on every theme
            // application, not only at construction.
            UiKitManager.imageLoader.loadFileToImageView(context, binding.ivLoading, uiData.horizontalLoadingImage)
            LoadingAnimUtil.playLoadingAnim(binding.ivLoading)
        }
        TextViewUtil.applyTextViewStyle(
            binding.tvText,
            uiData.textSize,
            uiData.textColor,
            null,
            uiData.textStyle,
            uiData.textLineSpacingMulti
        )
    }
}
