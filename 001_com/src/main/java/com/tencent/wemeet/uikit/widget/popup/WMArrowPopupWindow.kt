/*
 * Shows a content view in a popup above or below an anchor view, and slides an arrow view sideways
 * so it points at the anchor's centre. show clears cached state and, for an IDelayShowView, waits
 * until the view is ready. internalShow then measures the content, places the popup and arrow with
 * calcLocation and adjustArrowPosition, and shows it. A global layout listener repeats that
 * placement and calls update whenever the content size or the anchor position changes. The last
 * placed bounds are shared with the touch interceptor, which uses them to dismiss on taps outside,
 * and dismiss clears both the cache and the listener.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.widget.IDelayShowView

/**
 * The content view is the popup body and the arrow view must be inside it. shouldAutoDismissFunc
 * is asked each time an outside touch could close the popup.
 */
class WMArrowPopupWindow(
    context: Context,
    windowContentView: View,
    arrowView: View,
    shouldInterceptTouch: Boolean = true,
    shouldAutoDismissFunc: () -> Boolean = {
        true
    }
) : PopupWindow(context) {

    private val context = context
    // Only top and bottom are set through setViewInfo, with left and right left at 0. calcLocation
    // reads every side as a gap to the screen edges and the anchor.
    var margin = Rect()
    private val windowContentView = windowContentView
    private val arrowView = arrowView
    // Kept so a repeated show or a dismiss can detach it; otherwise listeners would pile up on the
    // same view tree.
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val shouldInterceptTouch = shouldInterceptTouch
    private val shouldAutoDismissFunc = shouldAutoDismissFunc
    // The last size and anchor position that were laid out, compared on each layout pass to skip
    // work when nothing changed.
    private var lastInputData: InputData? = null
    // Window-coordinate bounds of the shown popup. While null, the touch interceptor passes every
    // event through.
    private var outputData: OutputData? = null
    private var verticalMargin = 0
    private var arrowAdjustWidth = 0
    private var arrowHeightPadding = 0
    private var arrowWidth = 0
    private var imageLeftPadding = 0
    private var imageRightPadding = 0


    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = windowContentView

        if (shouldInterceptTouch) {
            this.isFocusable = true
            setTouchInterceptor { v: View, event: MotionEvent ->
                outputData?.let {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // A down event outside the last placed rectangle is consumed even when
                        // auto-dismiss says no. For example, with locationX 100 and measuredW 200,
                        // rawX 50 or 350 is outside.
                        if (event.rawX < it.locationX || event.rawX > it.locationX + it.measuredW || event.rawY < it.locationY || event.rawY > it.locationY + it.measuredH) {
                            if (shouldAutoDismiss()) {
                                dismiss()
                            }
                            return@setTouchInterceptor true
                        }
                    } else if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        if (shouldAutoDismiss()) {
                            dismiss()
                        }
                        return@setTouchInterceptor true
                    }
                }
                // Reached for touches inside the bounds, or before any bounds exist, so normal
                // dispatch continues.
                return@setTouchInterceptor false
            }
        }
    }

    /**
     * 传入关于这个view的位置信息
     */
    fun setViewInfo(
        verticalMargin: Int,
        arrowAdjustWidth: Int,
        arrowHeightPadding: Int,
        arrowWidth: Int,
        imageLeftPadding: Int,
        imageRightPadding: Int
    ) {
        // The two-argument setMargin takes the vertical value first, so verticalMargin goes to top
        // and bottom and 0 goes to left and right.
        this.setMargin(verticalMargin, 0)
        this.arrowAdjustWidth = arrowAdjustWidth
        this.arrowHeightPadding = arrowHeightPadding
        this.arrowWidth = arrowWidth
        this.imageLeftPadding = imageLeftPadding
        this.imageRightPadding = imageRightPadding
    }

    /**
     * 决定点击popup window空白区域时是否自动dismiss
     */
    private fun shouldAutoDismiss(): Boolean {
        return this.shouldAutoDismissFunc()
    }

    data class InputData(
        val measuredW: Int,
        val measuredH: Int,
        val anchorLocation: Point
    ) {
        override fun equals(other: Any?): Boolean {
            return other is InputData && measuredW == other.measuredW && measuredH == other.measuredH &&
                    anchorLocation == other.anchorLocation
        }

        override fun hashCode(): Int {
            // With w=10 and h=20 this gives 10 + 620 + anchor hash × 961, matching the three
            // fields equals compares.
            return measuredW + measuredH * 31 + anchorLocation.hashCode() * 961
        }
    }

    // The values most recently passed to showAtLocation or update.
    data class OutputData(
        val measuredW: Int,
        val measuredH: Int,
        val locationX: Int,
        val locationY: Int
    )

    private fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        margin.set(left, top, right, bottom)
    }

    // The argument order is vertical then horizontal, the reverse of Rect's left-then-top order.
    private fun setMargin(topAndBottom: Int, leftAndRight: Int) {
        setMargin(
            leftAndRight,
            topAndBottom,
            leftAndRight,
            topAndBottom
        )
    }

    fun show(anchorView: View, gravity: Int = Gravity.TOP) {
        // Cleared first so bounds from an earlier showing cannot drive touch handling while the
        // show is deferred.
        outputData = null
        lastInputData = null

        when (windowContentView) {
            is IDelayShowView -> {
                windowContentView.postOnViewReady {
                    internalShow(anchorView, gravity)
                }
            }
            else -> {
                internalShow(anchorView, gravity)
            }
        }

    }

    private fun internalShow(anchorView: View, gravity: Int) {
        // Detaches the listener from any earlier call before a new one is built.
        this.globalLayoutListener?.let { listener ->
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        // 设置的时候就把ArrowView放置已固定位置，后面再移动
        this.setArrowMarginLeft(0)
        // Caps the measured content at 300 dp wide and 400 dp tall while letting it be smaller.
        val widthSpec = makeMeasureSpec(
            SizeLoader.loadDp(300f),
            View.MeasureSpec.AT_MOST
        )
        val heightSpec = makeMeasureSpec(
            SizeLoader.loadDp(400f),
            View.MeasureSpec.AT_MOST
        )
        this.contentView.measure(widthSpec, heightSpec)
        val measuredW = contentView.measuredWidth
        val measuredH = contentView.measuredHeight
        // Runs on every layout pass of the content and moves the already-shown popup with update
        // instead of showing it again.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val inputData = InputData(
                contentView.measuredWidth,
                contentView.measuredHeight,
                anchorView.locationInWindow
            )
            if (inputData == lastInputData) {
                return@OnGlobalLayoutListener
            }
            // A zero width or height means the content has no usable size yet, so placement waits
            // for a later pass.
            if (inputData.measuredW == 0 || inputData.measuredH == 0) {
                return@OnGlobalLayoutListener
            }
            lastInputData = inputData
            val nmlLocation = this.calcLocation(anchorView, this.contentView, gravity)
            // 更新ArrowView的位置
            this.adjustArrowPosition(anchorView, nmlLocation.x)
            this.outputData = OutputData(
                this.contentView.measuredWidth,
                this.contentView.measuredHeight,
                nmlLocation.x,
                nmlLocation.y
            )
            this.update(
                nmlLocation.x,
                nmlLocation.y,
                this.contentView.measuredWidth,
                this.contentView.measuredHeight
            )
        }

        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        val loc = this.calcLocation(anchorView, contentView, gravity)
        // Seeded with the measured size so the first layout pass that sees the same data returns
        // early.
        lastInputData = InputData(
            measuredW,
            measuredH,
            anchorView.locationInWindow
        ) // 缓存当前数据
        this.adjustArrowPosition(anchorView, loc.x)

        // When the activity is not running, the popup is not shown. The details are logged at
        // level 4 and the registered listener is left in place.
        if (context.activityNotRunning()) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                " anchorView = $anchorView, anchorView.windowToken = ${anchorView.windowToken}, anchorView.windowToken.isBinderAlive = ${anchorView.windowToken?.isBinderAlive}",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            return
        }
        // showAtLocation needs a live window token from the anchor, so a missing or dead token
        // also ends here.
        if (anchorView.windowToken == null || !anchorView.windowToken.isBinderAlive) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                " anchorView = $anchorView, anchorView.windowToken = ${anchorView.windowToken}, anchorView.windowToken.isBinderAlive = ${anchorView.windowToken?.isBinderAlive}",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            return
        }

        try {
            // Set before showing so the touch interceptor has bounds from the first event. A
            // BadTokenException from showing is logged at level 3 instead of propagating.
            this.outputData = OutputData(
                measuredW, measuredH, loc.x, loc.y
            )
            setWidth(measuredW)
            setHeight(measuredH)
            this.showAtLocation(anchorView, Gravity.TOP or Gravity.START, loc.x, loc.y)
        } catch (e: WindowManager.BadTokenException) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "WindowManager.BadTokenException",
                e,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }


    // Centres the popup on the anchor horizontally, clamped to the screen margins. Example: screen
    // 1080, content 600, anchor x 900 and width 100 give 900 + (100 − 600)/2 = 650, clamped to
    // 0..480, so x is 480. With TOP, anchor y 1000, content height 300, margin.bottom 20 and
    // arrowHeightPadding 8, y = 1000 − 300 − 12 = 688.
    private fun calcLocation(anchorView: View, contentView: View, gravity: Int = Gravity.TOP): Point {
        val displayMetrics = anchorView.resources.displayMetrics
        val anchorLocation = anchorView.locationInWindow

        val orientation = anchorView.resources.configuration.orientation
        var width = displayMetrics.widthPixels
        var height = displayMetrics.heightPixels
        // When the configuration is landscape but the metrics still report width < height, the two
        // are swapped so width is the longer side.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && width < height) {
            val t = width
            width = height
            height = t
        }


        // arrowHeightPadding shrinks the gap to the anchor, letting the arrow overlap that space.
        val bottomMargin = margin.bottom - arrowHeightPadding
        val topMargin = margin.top - arrowHeightPadding
        val validXRange = IntRange(margin.left, width - contentView.measuredWidth - margin.right)
        val validYRange = if (gravity == Gravity.TOP) {
            IntRange(
                0,
                anchorLocation.y - contentView.measuredHeight - bottomMargin
            )
        } else {
            IntRange(
                anchorLocation.y + anchorView.height + topMargin,
                height - contentView.measuredHeight,
            )
        }

        // An empty range means the content plus side margins is wider than the screen, so the
        // popup is pinned to x 0.
        val ansX = if ( validXRange.isEmpty() ) 0  else  ( anchorLocation.x +  (anchorView.width - contentView.measuredWidth) / 2 ).coerceIn(validXRange)
        val ansY = if (gravity == Gravity.TOP) {
            if (validYRange.isEmpty()) {
                0
            } else {
                (anchorLocation.y - contentView.measuredHeight - bottomMargin).coerceIn(validYRange)
            }
        } else {
            // Placement below the anchor is not clamped: validYRange is computed for this case but
            // only the TOP branch applies it.
            anchorLocation.y + anchorView.height + topMargin
        }
        return Point(
            ansX,
            ansY
        )
    }

    private fun adjustArrowPosition(anchorView: View, contentViewX: Int) {
        // Example: anchor x 900, popup x 480, anchor width 100 and arrow width 20 give 900 − 480 +
        // 50 − 10 = 460. With content 600, arrowAdjustWidth 4, imageRightPadding 16 and arrowWidth
        // 20, the upper bound is 568, so 460 is kept.
        var marginLeft = anchorView.locationInWindow.x - contentViewX + anchorView.width / 2 - arrowView.measuredWidth / 2
        if (marginLeft < this.imageLeftPadding - this.arrowAdjustWidth) {
            marginLeft = this.imageLeftPadding - this.arrowAdjustWidth
        } else if ( marginLeft > this.contentView.measuredWidth + this.arrowAdjustWidth - this.imageRightPadding - this.arrowWidth){
            marginLeft = this.contentView.measuredWidth + this.arrowAdjustWidth - this.imageRightPadding - this.arrowWidth
        }
        setArrowMarginLeft(marginLeft)
    }

    private fun setArrowMarginLeft(margin: Int) {
        (arrowView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = margin
        // The relayout this requests can fire the layout listener again, but unchanged InputData
        // makes that pass return early.
        arrowView.requestLayout()
    }

    override fun dismiss() {
        // Clearing these and the listener stops later layout passes from calling update on a
        // closed popup.
        lastInputData = null
        outputData = null
        this.globalLayoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            this.globalLayoutListener = null
        }

        try {
            // When the activity is not running, the real dismiss is skipped. An
            // IllegalArgumentException from the window manager is printed instead of rethrown.
            if (!context.activityNotRunning()) {
                super.dismiss()
            }
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }
}
