/*
 * Stacks a loading icon above the toast text, capping the text at 96 dp, and styles both from the
 * current theme's toast UI data. Unlike the horizontal view it has no loading flag. The icon is
 * always loaded, and its animation always starts in applyCurrentTheme, is rechecked on attach and
 * is stopped on detach. As in the horizontal view, the declaration order matters: the init block
 * that sets messageText must follow binding, because the width delegate finds tvText lazily.
 */
package com.tencent.wemeet.uikit.widget.toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitVerticalToastBinding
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
 * toast的纵向视图
 */
internal class WMVerticalToastView constructor(

    context: Context,
    private val text: String

) : FrameLayout(context), IThemeView {

    companion object {
        const val MAX_TEXT_WIDTH = 96F // dp
    }

    override var currentTheme: ThemeData = UiKitManager.currentTheme

    /**
     * Converted once from 96 dp to pixels and handed to the delegate below.
     */
    private var maxTextWidth: Int = SizeLoader.loadDp(MAX_TEXT_WIDTH)

    /**
     * The lambda looks up R.id.tvText only when the property is used, so it fails if used before
     * inflation.
     */
    private var messageText: CharSequence by UiKitLimitWidthTextViewDelegate(
        maxWidthPixel = maxTextWidth,
        lazyView = { findViewById(R.id.tvText) }
    )

    init {
        // Runs the IThemeView onInit hook before the layout is inflated.
        onInit()
    }

    /**
     * Inflates with this as the parent, attaching the layout to this FrameLayout.
     */
    private val binding = WmUikitVerticalToastBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Must follow binding so the delegate can find tvText.
        messageText = text
        applyCurrentTheme()
    }

    override fun onAttach() {
        super.onAttach()
        // Always re-checks the loading animation on attach, since this view has no loading flag.
        LoadingAnimUtil.checkLoadingState(binding.ivLoading, WMViewState.STATE_LOADING)
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the animation on detach so it does not keep running off screen.
        LoadingAnimUtil.stopPlayLoadingAnim(binding.ivLoading)
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = ToastLoader.loadToastUiData()
        background = DrawableLoader.loadGradientDrawable(uiData.bgColor, uiData.bgRadius)
        // Uses the vertical loading image and restarts the animation on every theme application.
        UiKitManager.imageLoader.loadFileToImageView(context, binding.ivLoading, uiData.verticalLoadingImage)
        LoadingAnimUtil.playLoadingAnim(binding.ivLoading)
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
