/*
 * Shows a vertical popup bubble whose text style, bubble background and arrow image come from
 * PopoverLoader, and holds back showing until the background is ready. Construction inflates the
 * binding, then calls onInit and applyCurrentTheme, which requests the bubble background through a
 * load listener. A caller hands its show action to postOnViewReady. Once the window is attached,
 * that action runs at once if the background is already set or its load has failed; otherwise it
 * is parked in showPopupFunc until the listener fires. onDetach drops any parked action.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.databinding.WmUikitPopupViewBinding
import com.tencent.wemeet.uikit.loader.ISingleDrawableLoadListener
import com.tencent.wemeet.uikit.loader.popup.PopoverLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.widget.IDelayShowView

class WMPopupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0)
    : LinearLayout(context, attrs, style), IDelayShowView {

    companion object {
        /**
         * 背景布局 top padding
         */
        const val BG_IMAGE_TOP_PADDING = 6.0F
        /**
         * 背景布局 right padding
         */
        const val BG_IMAGE_RIGHT_PADDING = 10.0F
        /**
         * 背景布局 bottom padding
         */
        const val BG_IMAGE_BOTTOM_PADDING = 14.0F
        /**
         * 背景布局 left padding
         */
        const val BG_IMAGE_LEFT_PADDING = 10.0F
        /**
         * 箭头视图和背景布局头部间距
         */
        const val ARROW_MARGIN_TOP = 2.0F
        /**
         * 箭头视图和背景布局尾部间距
         */
        const val ARROW_MARGIN_BOTTOM = 7.0F
        /**
         * 箭头视图和弹窗布局左右间距
         */
        const val ARROW_VERTICAL_MARGIN = 4.0F
        /**
         * 箭头视图宽度
         */
        const val ARROW_VIEW_WIDTH = 32.0F
        /**
         * 箭头视图高度
         */
        const val ARROW_VIEW_HEIGHT = 14.0F
        /**
         * 箭头图片高度的补充间距
         */
        const val ARROW_HEIGHT_PADDING = 6.5F
        const val ARROW_ADJUST_WIDTH = 10.0F
    }
    /**
     * Starts from the theme that UiKitManager holds when the view is built.
     */
    override var currentTheme: ThemeData = UiKitManager.currentTheme
    /**
     * Holds at most one pending show action; a second postOnViewReady before the load finishes
     * replaces the first, and each listener callback runs it once and then clears it.
     */
    private var showPopupFunc: (() -> Unit)? = null
    /**
     * Set only by the failure callback and never cleared here, so after one failed load every
     * later postOnViewReady runs its action at once, without a background.
     */
    private var bgLoadFailed = false

    val binding: WmUikitPopupViewBinding

    init {
        orientation = VERTICAL
        val layoutInflater = LayoutInflater.from(context)
        // Inflated before applyCurrentTheme because that method reads binding.tvText, tvKnown,
        // popupBubbleLayout and ivArrow.
        binding = WmUikitPopupViewBinding.inflate(layoutInflater, this)
        onInit()
        applyCurrentTheme()
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = PopoverLoader.loadUiData()
        TextViewUtil.applyTextViewStyle(
                binding.tvText,
                uiData.textSize,
                uiData.textColor,
                null,
                uiData.textStyle,
                uiData.textLineSpacingMulti
        )
        // tvKnown gets only the size; its colour and style are left as they are.
        binding.tvKnown.textSize = uiData.textSize

        // If the drawable arrives before any action is parked, showPopupFunc is still null and
        // nothing runs; the later postOnViewReady then sees the non-null background and runs its
        // action at once.
        PopoverLoader.loadPopBgDrawable(binding.popupBubbleLayout, object : ISingleDrawableLoadListener {
            override fun onDrawableLoadFailed() {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "load popup bg failed:${uiData.bgImage}", null,
                        "unknown_file", "unknown_method", 0)
                bgLoadFailed = true
                showPopupFunc?.invoke()
                showPopupFunc = null
            }

            override fun onDrawableLoaded(drawable: Drawable) {
                binding.popupBubbleLayout.background = drawable
                showPopupFunc?.invoke()
                showPopupFunc = null
            }
        })
        PopoverLoader.loadArrowDrawable(binding.ivArrow)
    }

    override fun postOnViewReady(func: () -> Unit) {
        context.postOnUiThreadAfterWindowAttached {
            // A non-null background or a failed load means the load already finished, so the caller
            // runs now instead of waiting for a load callback that has already fired.
            if (binding.popupBubbleLayout.background != null || bgLoadFailed) {
                func()
                return@postOnUiThreadAfterWindowAttached
            }
            showPopupFunc = func
        }
    }

    override fun onDetach() {
        super.onDetach()
        showPopupFunc = null
    }
}
