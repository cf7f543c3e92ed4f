/*
 * Horizontal scroll view that passes each scroll offset to a single optional listener. It also
 * keeps an auto-smooth flag that callers set and that any touch down or move clears.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class CustomHorizontalScrollView : HorizontalScrollView {
    
    private var mIsAutoSmooth = false
    private var mListener: OnScrollListener? = null
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mListener?.let {
            it.onScroll(l)
        }
    }
    
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        if (action == MotionEvent.ACTION_DOWN
            || action == MotionEvent.ACTION_MOVE
        ) {
            // A touch down or drag means the user is scrolling, so the flag is cleared before the
            // base class handles the event.
            mIsAutoSmooth = false
        }
        return super.onTouchEvent(ev)
    }
    
    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnScrollChangeListener(listener: OnScrollListener ) {
        mListener = listener
    }

    fun isAutoSmooth(): Boolean {
        return mIsAutoSmooth
    }

    fun setAutoSmooth(autoSmooth: Boolean) {
        mIsAutoSmooth = autoSmooth
    }

    interface OnScrollListener {
        fun onScroll(scrollX: Int )
    }
}
