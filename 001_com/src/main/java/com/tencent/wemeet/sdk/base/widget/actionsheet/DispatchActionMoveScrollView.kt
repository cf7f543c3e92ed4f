/*
 * A ScrollView that lets an outside listener claim touch streams from its children, never
 * over-scrolls, and swallows IllegalArgumentException from touch handling. onInterceptTouchEvent
 * ORs the base decision with the listener's. The listener can therefore only add interceptions,
 * never veto the base one, and the base call always runs first.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import com.tencent.wemeet.sdk.util.log.logError

class DispatchActionMoveScrollView : ScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var mOnInterceptListener: OnInterceptListener? = null

    fun setOnInterceptListener(l: OnInterceptListener?) {
        mOnInterceptListener = l
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = super.onInterceptTouchEvent(ev)
        if (mOnInterceptListener != null) {
            result = result || mOnInterceptListener!!.onIntercept(ev)
        }
        return result
    }

    override fun setOverScrollMode(mode: Int) {
        // Any requested mode is replaced by OVER_SCROLL_NEVER, including calls made during
        // construction.
        super.setOverScrollMode(OVER_SCROLL_NEVER)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            logError(e, e.message!!)
            // The event is reported as not consumed after logging.
            false
        }
    }

    interface OnInterceptListener {
        /**
         * @param ev [MotionEvent]
         * @return true to intercept the touch event from the child views.
         * */
        fun onIntercept(ev: MotionEvent): Boolean
    }
}
