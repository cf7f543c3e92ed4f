/*
 * Shows a transparent popup with an arrow that points at an anchor view, and taps outside it count
 * as outside touches. Content must be set with setContentView(View, Int) so the arrow child is
 * found. show then measures the content within 350 × 200 dp, works out a window position from the
 * anchor and the margin, moves the arrow under the anchor's centre and shows the window. A global
 * layout listener repeats that placement on every layout pass of the content until dismiss removes
 * it. dismiss logs an IllegalArgumentException from the platform dismiss instead of throwing it.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.manager.DialogManager
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class EmojiBubblePopupWindow(context: Context) : MVVMPopupWindow(context) {

    /**
     * Insets kept around the popup: calcLocation reads left for the x range, and top and bottom
     * for the y range above the anchor.
     */
    var margin = Rect()
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Built anew on each read; the !! and the cast mean the context must resolve to an activity
     * that is a LifecycleOwner, otherwise this throws.
     */
    override val allowReAttachRootView: AllowReAttachRootView? get() {
        val lifecycleOwner = getContext().asActivity()!! as LifecycleOwner
        return AllowReAttachRootView(lifecycleOwner.lifecycle)
    }

    /**
     * Set only by setContentView(View, Int); show and the layout listener read it through
     * adjustArrowPosition, so calling show first throws UninitializedPropertyAccessException.
     */
    private lateinit var arrowView: View

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    @Deprecated("use setContentView(View, Int)instead", ReplaceWith("setContentView(contentView: View, arrowViewId: Int)"))
    override fun setContentView(contentView: View?) {
        throw UnsupportedOperationException("use setContentView(contentView: View, @IdRes arrowViewId: Int) instead")
    }

    fun setContentView(contentView: View, @IdRes arrowViewId: Int) {
        super.setContentView(contentView)
        arrowView = contentView.findViewById(arrowViewId)
    }

    /**
     * Omitted sides keep their current value, so setMargin(top = 20) changes only the top inset.
     */
    fun setMargin(left: Int = margin.left, top: Int = margin.top, right: Int = margin.right, bottom: Int = margin.bottom) {
        margin.set(left, top, right, bottom)
    }

    /**
     * Arguments are vertical then horizontal: setMargin(8, 16) gives left 16, top 8, right 16,
     * bottom 8.
     */
    fun setMargin(vertical: Int, horizontal: Int) {
        setMargin(horizontal, vertical, horizontal, vertical)
    }

    /**
     * 展示气泡
     * gravity 为 Gravity.TOP 时气泡展示在anchor上方, 否则展示在anchor下方
     * @param anchorView popup参考点
     * @param gravity 针对popupWindow的哪个边界进行对齐处理(防止超出屏幕边界)
     */
    fun show(anchorView: View, gravity: Int = Gravity.TOP) {
        DialogManager.instance.add(this)
        val contentView = checkNotNull(contentView) { "Check failed." }
        // AT_MOST specs cap the content at 350 dp wide and 200 dp tall. The measured size is
        // captured once here and reused by every later update call, including those from the
        // listener.
        val width = DimenUtil.dp2px(350f)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(200f), View.MeasureSpec.AT_MOST)
        contentView.measure(widthSpec, heightSpec)
        val popViewWidth: Int = contentView.measuredWidth
        val popViewHeight: Int = contentView.measuredHeight
        // Recomputes the position and the arrow on each layout pass of the content; dismiss
        // removes this listener again.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val point = calcLocation(anchorView, contentView, gravity)
            adjustArrowPosition(anchorView, point.x)
            update(point.x, point.y, popViewWidth, popViewHeight)
        }.also {
            contentView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        val point = calcLocation(anchorView, contentView, gravity)

        adjustArrowPosition(anchorView, point.x)
        // START|TOP makes point.x and point.y offsets from the window's top-left corner, the same
        // frame as the locationInWindow values used by calcLocation.
        showAtLocation(anchorView, Gravity.START.or(Gravity.TOP), point.x, point.y)
        update(point.x, point.y, popViewWidth, popViewHeight)
    }

    private fun calcLocation(anchorView: View, contentView: View, gravity: Int = Gravity.TOP): Point {
        val displayMetrics = anchorView.resources.displayMetrics
        val anchorViewX = anchorView.locationInWindow.x
        val anchorViewY = anchorView.locationInWindow.y
        // The range is empty when the anchor's x is left of margin.left, which gives 0. Otherwise
        // coerceIn returns the anchor's x unchanged, so the popup's left edge lines up with the
        // anchor's left edge.
        val x = (margin.left..anchorViewX).run {
            if (!isEmpty()) anchorViewX.coerceIn(this) else 0
        }

        val y = if (gravity == Gravity.TOP) {
            // Above the anchor, the top is anchorY minus the height, clamped so margin.bottom
            // stays free below and margin.top above. Anchor y 600, height 200, margins 20/10 give
            // range 20..390 and y 390; anchor y 150 gives an empty range and y 0.
            val range = margin.top..(anchorViewY - contentView.measuredHeight - margin.bottom)
            if (!range.isEmpty()) {
                (anchorViewY - contentView.measuredHeight).coerceIn(range)
            } else {
                0
            }
        } else {
            // Any other gravity puts the popup directly below the anchor, with no clamping.
            anchorViewY + anchorView.height
        }

        return Point(x, y)
    }

    override fun dismiss() {
        // The listener is removed before the window closes so no update runs on a dismissed popup;
        // the null check lets dismiss be called repeatedly.
        globalLayoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            globalLayoutListener = null
        }
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            // Logged at level 3 and not rethrown.
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 调整箭头位置
     * @param anchorView 锚点
     * @param contentViewX PopView的x坐标
     */
    private fun adjustArrowPosition(anchorView: View, contentViewX: Int) {
        // 使箭头指向锚点中心处
        val anchorViewX = anchorView.locationInWindow.x - contentViewX + anchorView.width / 2
        // Anchor centre relative to the popup, minus half the arrow's width. Anchor x 100 and
        // width 40, popup x 100, arrow 16 wide: 20 − 8 = 12 px left margin.
        val arrowViewX = anchorViewX - arrowView.measuredWidth / 2

        (arrowView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The arrow's layout params must be MarginLayoutParams or the cast throws; the
            // requestLayout below applies the new margin.
            leftMargin = arrowViewX
        }
        arrowView.requestLayout()
    }
}
