/*
 * Shows a non-focusable popup with a transparent background at the top of the hosting Activity,
 * sized from its content view, and closes it when the user flings upward. The constructor attaches
 * the content, the animation style and a gesture detector fed from the touch interceptor. show()
 * waits until the content view reports ready, then measures the view and places the window.
 * dismiss() calls the platform dismiss only while activityNotRunning() returns false.
 */
package com.tencent.wemeet.uikit.widget.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.widget.SimpleGestureListener
import kotlin.math.abs

/*
 * SnackBar弹窗
 */
internal class WMSnackBarWindow(private val context: Context, private val contentView: WMSnackBarView) :
    PopupWindow(context) {

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(contentView)
        isFocusable = false
        isOutsideTouchable = false
        animationStyle = R.style.WMUIKit_SnackBar
        // 处理手势
        val touchListener = GestureDetector(context, object : SimpleGestureListener() {
            // Only an upward fling whose vertical speed beats its horizontal speed dismisses:
            // velocityY -900 with velocityX 200 closes the popup, while velocityY -300 with
            // velocityX 500 does not; returning false leaves the event unconsumed.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                if (velocityY < 0f) {
                    if (abs(velocityY) > abs(velocityX)) {
                        // 上滑消失
                        dismiss()
                    }
                }
                return false
            }
        })
        // Every event goes to the detector, but the interceptor returns false in both branches, so
        // the popup's own touch handling still runs.
        setTouchInterceptor { _, event ->
            if (touchListener.onTouchEvent(event)) {
                return@setTouchInterceptor false
            }
            false
        }
    }

    /**
     * 在Activity顶部显示，宽度最大为364dp
     */
    fun show() {
        if (context is Activity) {
            contentView.postOnViewReady {
                // Width is 364dp in pixels, capped at the screen width; height is whatever the
                // content needs, up to the screen height.
                var maxWidth = SizeLoader.loadDp(364f)
                if (maxWidth > context.resources.displayMetrics.widthPixels) {
                    maxWidth = context.resources.displayMetrics.widthPixels
                }
                val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
                val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    context.resources.displayMetrics.heightPixels,
                    View.MeasureSpec.AT_MOST
                )
                contentView.measure(widthMeasureSpec, heightMeasureSpec)
                width = maxWidth
                height = contentView.measuredHeight
                showAtLocation(context.window.decorView, Gravity.TOP, 0, 0)
            }
        }
    }

    /**
     * A dismiss on an activity that is no longer running is skipped, and an
     * IllegalArgumentException from the platform dismiss is printed rather than thrown.
     */
    override fun dismiss() {
        try {
            if (!context.activityNotRunning()) {
                super.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
