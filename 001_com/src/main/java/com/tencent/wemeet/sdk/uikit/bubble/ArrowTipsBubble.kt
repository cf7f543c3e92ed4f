/*
 * Wraps `ArrowBubblePopupWindow` around an inflated layout holding a text view and an arrow image,
 * and adds an optional main-thread timer that dismisses the bubble `autoDismissTimeout`
 * milliseconds after each `show`. For BOTTOM gravity the arrow is moved to the first child and
 * rotated 180 degrees so that it sits above the text.
 */
package com.tencent.wemeet.sdk.uikit.bubble

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewOnClickListenerProp
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginLeft

class ArrowTipsBubble(context: Context, private val gravity: Int = Gravity.TOP) {

    /**
     * 内容显示后自动消失的超时时间，单位为毫秒，为0表示不自动消失
     */
    var autoDismissTimeout: Long = NOT_AUTO_DISMISS

    /**
     * The setter forwards the listener to the underlying window, so it fires however the window
     * closes.
     */
    var onDismissListener: PopupWindow.OnDismissListener? = null
        set(value) {
            field = value
            window.setOnDismissListener(value)
        }

    private val window = ArrowBubblePopupWindow(context)
    private val contentView =
        View.inflate(context, R.layout.wm_layout_arrow_tips_bubble, null) as LinearLayout
    private val tvContent = contentView.findViewById<TextView>(R.id.tvContent)
    private val arrow = contentView.findViewById<ImageView>(R.id.arrow)

    /**
     * A single Runnable instance, so that `removeCallbacks` can cancel exactly this pending
     * dismissal.
     */
    private val autoDismiss = Runnable { dismiss() }
    private val handler = Handler(Looper.getMainLooper())

    var text: CharSequence by TextViewTextProp { tvContent }.toDelegate()
    var onClickListener: View.OnClickListener? by ViewOnClickListenerProp { contentView }.toDelegate()

    init {
        // Only TOP and BOTTOM are accepted; any other gravity throws `IllegalArgumentException`.
        require(gravity in intArrayOf(Gravity.TOP, Gravity.BOTTOM))
        // Checks only the value at construction time; assignments made later are not validated.
        require(autoDismissTimeout >= 0)

        if (gravity == Gravity.BOTTOM) {
            // 调整布局为 箭头在上和文字在下
            contentView.removeView(arrow)
            contentView.addView(arrow, 0)
            arrow.rotation = 180F
        }

        // Passes the arrow id so the popup can shift the arrow horizontally towards the anchor.
        window.setContentView(contentView, R.id.arrow)
    }

    fun show(activity: Activity, anchor: View) {
        // A finishing or destroyed activity gets only a log entry and no bubble.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "ArrowTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null, "unknown_file", "unknown_method", 0)
            return
        }
        window.show(anchor, gravity)
        // Cancels any pending dismissal, so showing again restarts the timer; e.g. with 3000 the
        // bubble closes 3 s after the latest `show`.
        handler.removeCallbacks(autoDismiss)

        if (autoDismissTimeout != NOT_AUTO_DISMISS) {
            handler.postDelayed(autoDismiss, autoDismissTimeout)
        }
    }

    fun dismiss() {
        // Cancels the timer so that it cannot fire after a manual dismissal.
        handler.removeCallbacks(autoDismiss)
        window.dismiss()
    }

    fun setMarginLeft(margin: Float) {
        // The argument is in dp and is converted to pixels before being applied to the text view.
        tvContent.setMarginLeft(DimenUtil.dp2px(margin))
    }

    companion object {
        private const val NOT_AUTO_DISMISS: Long = 0
    }
}
