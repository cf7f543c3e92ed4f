/*
 * Builds a popover bubble with an arrow above or below an anchor view. It holds text, an optional
 * left icon, a close icon and a "known" link. Each public property is delegated to one view inside
 * contentView, so setting it changes that view. The init block checks gravity, passes sizes to the
 * arrow popup window and, for Gravity.BOTTOM, moves the arrow above the bubble. show() opens the
 * window and starts a main-thread auto-dismiss timer, which dismiss() cancels.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.util.UiKitLimitWidthTextViewDelegate
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitParentImageResPropDelegate
import com.tencent.wemeet.uikit.util.UiKitPopupWindowDismissDelegate
import com.tencent.wemeet.uikit.util.UiKitTextLinkStringDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 纯文本或带图标的 pop，弹出在控件上方或下方，带箭头，有确定按钮
 * @param context
 * @param gravity 弹出位置：48 表示向上弹框，80 表示向下弹框
 * @param shouldInterceptTouch 是否拦截点击事件
 */
class WMPopovers(
    internal val context: Context,
    private val gravity: Int = Gravity.TOP,
    val shouldInterceptTouch: Boolean = true,
) {

    companion object {
        /**
         * show() posts nothing for this value, because it only schedules timeouts above zero.
         */
        const val NO_AUTO_DISMISS = 0L
        const val AUTO_DISMISS_TIMEOUT = 8000L
        /**
         * This width is in dp and is converted through SizeLoader.loadDp before it limits tvText.
         */
        const val MAX_TEXT_WIDTH = 240F
    }

    private val contentView = WMPopupView(context)

    // 关闭按钮和"知道了"按钮都不显示时为 true
    private val popupWindow = WMArrowPopupWindow(context, contentView, contentView.binding.ivArrow, shouldInterceptTouch) {
        contentView.binding.ivClose.visibility != View.VISIBLE && contentView.binding.tvKnown.visibility != View.VISIBLE
    }

    /**
     * This handler only carries the auto-dismiss task, so removeCallbacksAndMessages(null) clears
     * the whole pending timer.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 自动消失时间
     */
    var autoDismissTimeout: Long = AUTO_DISMISS_TIMEOUT

    /**
     * 知道了按钮文字
     */
    var knownText: String by UiKitTextLinkStringDelegate(contentView.binding::tvKnown) {
        popupWindow.dismiss()
    }

    /**
     * 是否显示"知道了"按钮
     */
    var showKnownText: Boolean by UiKitViewVisiblePropDelegate(contentView.binding::tvKnown)

    /**
     * 是否显示关闭按钮
     */
    var showCloseIcon: Boolean by UiKitViewVisiblePropDelegate(contentView.binding::ivClose)

    /**
     * 显示的文案
     */
    var popupText: CharSequence by UiKitLimitWidthTextViewDelegate(
        SizeLoader.loadDp(MAX_TEXT_WIDTH),
        contentView.binding::tvText
    )

    /**
     * 是否显示左侧图标
     */
    var showLeftIcon by UiKitViewVisiblePropDelegate(contentView.binding::ivIcon)

    /**
     * 左侧图标
     */
    var leftIconResId by UiKitParentImageResPropDelegate(contentView.binding::ivIcon)

    /**
     * 左侧图标响应事件
     */
    var leftIconClickListener: View.OnClickListener? by UiKitOnClickListenerPropDelegate(contentView.binding::ivIcon)

    /**
     * 消失监听
     */
    var dismissListener: PopupWindow.OnDismissListener? by UiKitPopupWindowDismissDelegate(::popupWindow)

    init {
        // Only 48 (TOP) or 80 (BOTTOM) pass; any other gravity throws IllegalArgumentException at
        // construction.
        require(gravity in listOf(Gravity.TOP, Gravity.BOTTOM))
        // This runs before any caller can set the field, so it only checks the default 8000; a
        // negative value set later is treated by show() as no timeout.
        require(autoDismissTimeout >= 0)
        popupWindow.setViewInfo(
            SizeLoader.loadDp(4F), SizeLoader.loadDp(10F),
            SizeLoader.loadDp(6.5F), SizeLoader.loadDp(32F),
            SizeLoader.loadDp(10F), SizeLoader.loadDp(10F)
        )
        // Moves the arrow to child index 0 and turns it 180° so it points up from above the
        // bubble. The -7dp bottom margin overlaps the bubble, and the raised z draws the arrow
        // over it.
        if (gravity == Gravity.BOTTOM) {
            val arrowView = contentView.binding.ivArrow
            contentView.removeView(arrowView)
            contentView.addView(arrowView, 0,
                LinearLayout.LayoutParams(SizeLoader.loadDp(32F), SizeLoader.loadDp(14F)).apply {
                    bottomMargin = -SizeLoader.loadDp(7F)
                    topMargin = -SizeLoader.loadDp(2F)
                })
            contentView.binding.ivArrow.rotation = 180F
            contentView.binding.ivArrow.z = contentView.binding.popupBubbleLayout.z + 1F
        }
        contentView.binding.tvKnown.setOnClickListener {
            popupWindow.dismiss()
            ClickTracker.trackViewOnClick(it)
        }
        contentView.binding.ivClose.setOnClickListener {
            popupWindow.dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 按 gravity 弹出在引用视图上方或下方
     * @param anchor 引用视图
     */
    fun show(anchor: View) {
        popupWindow.show(anchor, gravity)
        // Clears any earlier timer, so calling show() again restarts it; e.g. two calls 3 s apart
        // dismiss 8 s after the second.
        handler.removeCallbacksAndMessages(null)
        autoDismissTimeout.takeIf { it > 0 }?.apply {
            handler.postDelayed({ dismiss() }, this)
        }
    }

    fun dismiss() {
        // Cancels the pending timer first, so a timer posted earlier cannot later dismiss a
        // popover that was shown again.
        handler.removeCallbacksAndMessages(null)
        popupWindow.dismiss()
    }

}
