/*
 * Shows a popup bubble above or below an anchor view, centred on it horizontally and clamped
 * inside the root view minus `margin`, with an arrow child shifted so it points at the anchor's
 * centre. Content must be set through the two-argument `setContentView`, which records the arrow
 * view. `show` measures the content, computes the position with `calcLocation`, places the arrow
 * with `adjustArrowPosition`, and registers a global layout listener that repeats this work
 * whenever the content lays out again. `dismiss` unregisters that listener before closing.
 */
package com.tencent.wemeet.sdk.uikit.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.IdRes
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ArrowBubblePopupWindow(private val context: Context) : PopupWindow(context) {

    /**
     * Assigned only by the two-argument `setContentView`; `show` and the arrow helpers throw if
     * they run before it.
     */
    private lateinit var arrowView: View

    /**
     * Gaps kept between the popup and the root view's edges when clamping the position; all zero
     * by default.
     */
    var margin: Rect = Rect()

    /**
     * The listener registered by the latest `show`, kept so that a later `show` or `dismiss` can
     * remove it instead of stacking listeners.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    /**
     * Rejected so that `arrowView` is always initialised together with the content.
     */
    override fun setContentView(contentView: View?) {
        throw UnsupportedOperationException(
            "use setContentView(contentView: View, @IdRes arrowViewId: Int) " +
                    "instead"
        )
    }

    /**
     * 使用该方法进行ContentView设置，而不是[setContentView](contentView: View)
     */
    fun setContentView(contentView: View, @IdRes arrowViewId: Int) {
        super.setContentView(contentView)
        arrowView = contentView.findViewById(arrowViewId)
    }

    /**
     * 设置PopupWindow与页面的边距，最终矩形为左、上、右、下四边的位置
     * 如不指定，表示不改变该边的边距
     */
    fun setMargin(left: Int = margin.left,
                  top: Int = margin.top,
                  right: Int = margin.right,
                  bottom: Int = margin.bottom) {
        margin.set(left, top, right, bottom)
    }

    /**
     * 设置PopupWindow与页面的边距，上、下为vertical，左、右为horizontal
     */
    fun setMargin(vertical: Int, horizontal: Int) {
        // Horizontal goes to left and right, vertical to top and bottom, which is the reverse of
        // this method's parameter order.
        setMargin(horizontal, vertical, horizontal, vertical)
    }

    /**
     * @param minUserDefineWidth 如果这个值大于0并且大于contentView测量的宽度，则以这个值作为最终宽度
     * @param maxUserDefineHeight 如果这个值大于0并且小于contentView测量的高度，则以这个值作为最终高度
     */
    fun show(anchorView: View,
             gravity: Int = Gravity.TOP,
             minUserDefineWidth: Int = 0,
             maxUserDefineHeight: Int = 0) {
        context.postOnUiThreadAfterWindowAttached {
            val contentView = this.contentView
            check(contentView != null)
            // Drops the listener from an earlier `show`, so that repeated calls leave only one
            // listener registered.
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            // Clears the previous arrow offset before measuring, so an old margin cannot widen the
            // measured content.
            setArrowMarginLeft(0)
            // Caps the measurement at 300dp wide and 200dp tall; `calcLocation` uses the resulting
            // measured size.
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    DimenUtil.dp2px(300f), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(
                    DimenUtil.dp2px(200f), View.MeasureSpec.AT_MOST))

            var targetWidth = contentView.measuredWidth
            var targetHeight = contentView.measuredHeight
            // Example: measured width 120 with a minimum of 200 gives 200; a minimum of 0 or less
            // is ignored.
            if (minUserDefineWidth > 0 && targetWidth < minUserDefineWidth) {
                targetWidth = minUserDefineWidth
            }
            // The range 1 until targetHeight applies the limit only when it is positive and
            // smaller than the measured height; e.g. measured 180 and limit 150 gives 150.
            if (maxUserDefineHeight in 1 until targetHeight) {
                targetHeight = maxUserDefineHeight
            }

            // 在内容改变时调整位置
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val location = calcLocation(anchorView, contentView, gravity)
                adjustArrowPosition(anchorView, location.x)
                // Repositions and resizes on every layout pass, so text changes after showing keep
                // the bubble aligned with the anchor.
                update(location.x, location.y, targetWidth, targetHeight)
            }
            contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

            // 显示
            val location = calcLocation(anchorView, contentView, gravity)
            adjustArrowPosition(anchorView, location.x)
            // Shows only while the activity is running and the anchor's window token is alive;
            // otherwise it only logs the token state.
            if (!context.activityNotRunning() && anchorView.windowToken != null && anchorView.windowToken.isBinderAlive) {
                try {
                    showAtLocation(anchorView, Gravity.START or Gravity.TOP, location.x, location.y)
                } catch (e: WindowManager.BadTokenException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "WindowManager.BadTokenException", e,
                        "unknown_file", "unknown_method", 0)
                }
            } else {
                LoggerHolder.log(4, LogTag.DEFAULT.name,
                    " anchorView = $anchorView, anchorView.windowToken = " +
                            "${anchorView.windowToken}, anchorView.windowToken.isBinderAlive = " +
                            "${anchorView.windowToken?.isBinderAlive}", null,
                    "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * TOP example: anchor y=500, content height 100, top margin 20 and bottom margin 10 give the
     * range 20..390, so the wanted y of 400 becomes 390. X example: root width 1080, content 300
     * and side margins 20 give 20..760; an anchor at x=900 with width 100 wants
     * 900+(100-300)/2=800, which is clamped to 760. An empty range, meaning the content doesn't
     * fit, yields 0.
     */
    private fun calcLocation(anchorView: View, contentView: View, gravity: Int = Gravity.TOP): Point {
        val rootView = anchorView.rootView
        if (rootView == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rootView is null", null,
                "unknown_file", "unknown_method", 0)
            // Without a root view nothing can be clamped, so the popup falls back to the window
            // origin.
            return Point(0, 0)
        }
        val anchorViewRect = anchorView.locationInWindow
        // 扣除左右边距后，X坐标可取的范围
        val marginHorizontal = IntRange(margin.left, rootView.width - contentView.measuredWidth - margin.right)
        // 扣除上下边距后，Y坐标可取的范围
        val marginVertical: IntRange = if (gravity == Gravity.TOP) {
            IntRange(margin.top, anchorViewRect.y - contentView.measuredHeight - margin.bottom)
        } else {
            IntRange(margin.top, rootView.height - contentView.measuredHeight)
        }

        // X坐标根据anchorView尝试居中；Y坐标根据gravity适配
        val x = if (marginHorizontal.isEmpty()) {
            0
        } else {
            (anchorViewRect.x + (anchorView.width - contentView.measuredWidth) / 2).coerceIn(marginHorizontal)
        }
        val y = if (gravity == Gravity.TOP) {
            if (marginVertical.isEmpty()) {
                0
            } else {
                (anchorViewRect.y - contentView.measuredHeight).coerceIn(marginVertical)
            }
        } else {
            // For BOTTOM, y sits directly under the anchor and is not clamped.
            anchorViewRect.y + anchorView.height
        }

        return Point(x, y)
    }

    /**
     * Removes the layout listener first, so no `update` runs on a closed window.
     */
    override fun dismiss() {
        val localListener = globalLayoutListener
        if (localListener != null) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(localListener)
            globalLayoutListener = null
        }
        try {
            // While the activity is not running, the popup is left open but the listener is still
            // removed.
            if (context.activityNotRunning()) {
                return
            }

            super.dismiss()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }

    /**
     * 调整箭头位置，使其对准anchorView的水平中心
     * @param anchorView 锚点View
     * @param contentViewX popupWindow的X坐标
     */
    private fun adjustArrowPosition(anchorView: View, contentViewX: Int) {
        // 箭头中心与PopupWindow左侧的距离
        val arrowLeft = anchorView.locationInWindow.x - contentViewX + anchorView.width / 2
        // Example: an anchor at x=800 with width 100 and the popup at x=760 give
        // arrowLeft=800-760+50=90; with an arrow width of 20 the left margin becomes 80.
        val margin = arrowLeft - arrowView.measuredWidth / 2
        setArrowMarginLeft(margin)
    }

    private fun setArrowMarginLeft(margin: Int) {
        // The arrow's parent must give it margin layout params, or this cast throws.
        val layoutParams = arrowView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = margin
        arrowView.requestLayout()
    }
}
