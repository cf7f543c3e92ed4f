/*
 * Shows a short tip in an ArrowBubblePopupWindow whose arrow points at an anchor view on its top,
 * bottom, left or right. The constructor fixes the side and rearranges and rotates the arrow
 * inside the inflated layout to match. Text, text gravity and the click listener are property
 * delegates over views in that layout. show() measures the content and places the window, in
 * plain-text mode or, after setRichMsg, in rich-message mode, and can schedule an automatic
 * dismiss on the main thread. Every dismissal clears the stored anchor and forwards to
 * onDismissListener.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.uikit.util.TextViewTextGravityProp
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewOnClickListenerProp
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setMarginStart
import com.tencent.wemeet.sdk.view.setMarginTop

open class ArrowTipsBubbleToolbar(
    context: Context,
    private val gravity: Int = Gravity.TOP,
    resourceID: Int = R.layout.wm_layout_arrow_tips_bubble,
    private val frame: Boolean = false
) {

    companion object {
        const val DEFAULT_TEXT_GRAVITY = Gravity.START or Gravity.TOP
        /**
         * A timeout equal to this value means show() posts no dismiss timer.
         */
        private const val NOT_AUTO_DISMISS = 0L
    }

    var onDismissListener: PopupWindow.OnDismissListener? = null
    /**
     * Delay in milliseconds, passed to postDelayed; read on each show(), so it must be set before
     * show() to take effect.
     */
    var autoDismissTimeout: Long = NOT_AUTO_DISMISS
    /**
     * Applied to the text view only when show() runs and the value is non-null.
     */
    var textColor : Int? = null

    private val window = ArrowBubblePopupWindow(context)
    private val contentView = View.inflate(context, resourceID, null) as LinearLayout
    /**
     * The same Runnable instance is posted and removed, so removeCallbacks can cancel a pending
     * dismiss.
     */
    private val autoDismiss = Runnable {
        dismiss()
    }
    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var anchor: View? = null

    /**
     * Reading or writing text goes straight to the tvContent view found in the inflated layout.
     */
    private val textDelegate = TextViewTextProp { contentView.findViewById<TextView>(R.id.tvContent) }.toDelegate()
    var text: CharSequence by textDelegate
    private val textGravityDelegate = TextViewTextGravityProp { contentView.findViewById<TextView>(R.id.tvContent) }.toDelegate()
    var textGravity: Int by textGravityDelegate

    private val onClickListenerDelegate = ViewOnClickListenerProp { contentView }.toDelegate()
    var onClickListener: OnClickListener? by onClickListenerDelegate

    init {
        // Any side other than the four listed throws IllegalArgumentException at construction.
        require(
            gravity in intArrayOf(
                Gravity.TOP,
                Gravity.BOTTOM,
                Gravity.LEFT,
                Gravity.RIGHT
            )
        )
        require(autoDismissTimeout >= 0)

        val arrowImageView = contentView.findViewById<ImageView>(R.id.arrow)
        // Moving the arrow to index 0 puts it before the content in the LinearLayout, and the
        // 180-degree turn flips the way it points.
        if (gravity == Gravity.BOTTOM) {
            contentView.removeView(arrowImageView)
            contentView.addView(arrowImageView, 0)
            arrowImageView.rotation = 180f
        }

        // With a frame, the arrow is drawn above the content and overlaps it by 1dp through a
        // negative margin, so it covers the content's edge.
        if (frame && (gravity == Gravity.BOTTOM || gravity == Gravity.TOP)) {
            arrowImageView.z = contentView.z + 1
            when (gravity) {
                Gravity.TOP -> arrowImageView.setMarginTop(DimenUtil.dp2px(-1f))
                Gravity.BOTTOM -> arrowImageView.setMarginBottom(DimenUtil.dp2px(-1f))
            }
        }

        // LEFT keeps the arrow's position, turns it 270 degrees and pulls it 3dp inward; RIGHT
        // moves it first and turns it 90 degrees; the horizontal orientation then lays the arrow
        // beside the content.
        if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            val container = contentView.findViewById<LinearLayout>(R.id.llContainer)
            when (gravity) {
                Gravity.LEFT -> {
                    arrowImageView.rotation = 270f
                    arrowImageView.setMarginStart(DimenUtil.dp2px(-3f))
                }
                else -> {
                    contentView.removeView(arrowImageView)
                    contentView.addView(arrowImageView, 0)
                    arrowImageView.rotation = 90f
                }
            }
            container.orientation = LinearLayout.HORIZONTAL
        }

        window.setContentView(contentView, R.id.arrow)

        // Runs for every dismissal of the window, not only those made through dismiss().
        window.setOnDismissListener {
            this.anchor = null
            onDismissListener?.onDismiss()
        }
    }

    fun setLeftIcon(resId : Int) {
        // -1 means no icon, and the current drawable is left unchanged.
        if (resId == -1) {
            return
        }
        val contentText = contentView.findViewById<TextView>(R.id.tvContent)
        contentText.setLeftCompoundDrawablesWithIntrinsicBounds(resId)
    }

    fun setRichMsg(sender : String, privateChat : String, textMsg: String) {
        // Making the placeholder visible switches show() into rich-message mode; each view is
        // looked up null-safely, so a layout that lacks one is skipped.
        contentView.findViewById<LinearLayout>(R.id.placeHolder)?.let {
            it.visibility = View.VISIBLE
        }

        contentView.findViewById<TextView>(R.id.tvContentMsg)?.let {
            it.text = textMsg
        }
        contentView.findViewById<TextView>(R.id.tvMeetingMemberName)?.let {
            it.text = sender
        }
        contentView.findViewById<TextView>(R.id.tvMeetingMemberPrivate)?.let {
            it.text = privateChat
        }
    }


    fun setWindowMargin(vertical: Int, horizontal: Int) {
        window.setMargin(vertical, horizontal)
    }

    fun setWindowMargin(left: Int, top: Int, right: Int, bottom: Int) {
        window.setMargin(left, top, right, bottom)
    }

    /**
     * Show the tool tip on top, bottom, left or right of anchor.
     */
    fun show(anchor: View): ArrowTipsBubbleToolbar {
        this.anchor = anchor
        // AT_MOST caps the measured size at 300dp by 200dp while still letting smaller content
        // stay small.
        val maxWidthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(300f), View.MeasureSpec.AT_MOST)
        val maxHeightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(200f), View.MeasureSpec.AT_MOST)
        val arrow = contentView.findViewById<ImageView>(R.id.arrow)
        val containerPlaceHolder = contentView.findViewById<LinearLayout>(R.id.placeHolder)
        val containerRich = contentView.findViewById<LinearLayout>(R.id.richMsgContent)
        val textMsg = contentView.findViewById<TextView>(R.id.tvContent)

        textColor?.let {
            textMsg.setTextColor(it)
        }
        // A missing or invisible placeholder means plain-text mode; otherwise the rich views are
        // measured and tvContent is hidden.
        var isTipsMode =  containerPlaceHolder?.visibility
        if (isTipsMode == null || isTipsMode != View.VISIBLE) {
            textMsg.measure(maxWidthMeasureSpec, maxHeightMeasureSpec)
            arrow.measure(maxWidthMeasureSpec, maxHeightMeasureSpec)
        } else {
            containerRich?.measure(maxWidthMeasureSpec, maxHeightMeasureSpec)
            containerPlaceHolder.measure(maxWidthMeasureSpec, maxHeightMeasureSpec)
            arrow.measure(maxWidthMeasureSpec, maxHeightMeasureSpec)
            textMsg.visibility = View.GONE
        }

        when (gravity) {
            Gravity.TOP, Gravity.BOTTOM -> {
                // Rich mode passes the rich container's width and placeholder plus arrow height;
                // plain mode passes width 0, for example a 40px text and a 10px arrow give a
                // height of 50.
                if (containerPlaceHolder.visibility == View.VISIBLE) {
                    val widthTotalSpace = containerRich.measuredWidth
                    val heightTotalSpace = containerPlaceHolder.measuredHeight + arrow.measuredHeight
                    window.show(anchor, gravity, widthTotalSpace, heightTotalSpace)
                } else {
                    val heightTotalSpace = textMsg.measuredHeight + arrow.measuredHeight
                    window.show(anchor, gravity, 0, heightTotalSpace)
                }
            }
            Gravity.LEFT, Gravity.RIGHT -> {
                // A spec of 0 is UNSPECIFIED, so the content reports its unconstrained size.
                contentView.measure(0, 0)
                contentView.measure(0, 0)
                val calWidth = contentView.measuredWidth
                val calHeight = contentView.measuredHeight

                val windowLocation = IntArray(2)
                anchor.getLocationOnScreen(windowLocation)
                // LEFT puts the bubble's right edge on the anchor's left edge; both sides center
                // it vertically, for example anchor y 500, height 100 and bubble height 60 give y
                // = 500 + 50 - 30 = 520.
                if (gravity == Gravity.LEFT) {
                    window.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        windowLocation[0] - calWidth,
                        windowLocation[1] + anchor.height / 2 - calHeight / 2
                    )
                } else {
                    window.showAtLocation(
                        anchor,
                        Gravity.NO_GRAVITY,
                        windowLocation[0] + anchor.width,
                        windowLocation[1] + anchor.height / 2 - calHeight / 2
                    )
                }
            }
        }

        // Clearing any pending timer first makes a repeated show() restart the countdown instead
        // of leaving an earlier one to fire.
        handler.removeCallbacks(autoDismiss)
        if (autoDismissTimeout != NOT_AUTO_DISMISS) {
            handler.postDelayed(autoDismiss, autoDismissTimeout)
        }

        return this
    }

    fun dismiss() {
        // Cancelling the timer here stops a delayed dismiss from firing after a manual one.
        anchor = null
        handler.removeCallbacks(autoDismiss)
        window.dismiss()
    }

    fun isShowing() = window.isShowing

    fun hideArrow() {
        contentView.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
    }
}
