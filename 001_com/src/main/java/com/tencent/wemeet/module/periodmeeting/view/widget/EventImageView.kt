/*
 * An image view that, while disabled, swallows all touch input and reports some finger lifts to a
 * separate disabled-click listener instead of the normal click path.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "period_meeting")
class EventImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var count = 0

    /**
     * count is the only state and changes only while the view is disabled. The first ACTION_UP
     * raises it to 1, and the second fires the listener and resets it to 0.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled && event != null) {
            // while disabled, only every second ACTION_UP reaches the listener
            if (event.action == MotionEvent.ACTION_UP) {
                if (count > 0) {
                    mOnDisabledClickedListener?.onClick(this)
                    count = 0
                } else {
                    count++
                }
            }
            // Returning true consumes every event while disabled, so super never sees it and
            // regular OnClickListeners don't fire.
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * This listener is optional; if it is unset, the second lift still resets count but nothing is
     * called.
     */
    private var mOnDisabledClickedListener: OnDisabledClickListener? = null

    fun setOnDisabledClickListener(listener: OnDisabledClickListener) {
        this.mOnDisabledClickedListener = listener
    }

    interface OnDisabledClickListener {
        fun onClick(view: View)
    }
}
