/*
 * Extends LinearLayoutManager in two ways: exceptions thrown by the base layout pass are caught
 * instead of propagated, and smooth scrolling runs at an adjustable speed. The speed is held as
 * milliseconds per inch, 700 by default. Each call to smoothScrollToPosition builds a new scroller
 * that reads this value.
 */
package com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.common.kit.log.KyLog

class KyeLinearLayoutManger : LinearLayoutManager {
    private val TAG = "KyeLinearLayoutManger"

    constructor(context: Context?) : super(context)

    /**
     * The body runs after the field initializer below, so this value replaces the default of 700;
     * larger values scroll more slowly.
     */
    constructor(context: Context?, milliSecondsPerInch: Float) : super(context) {
        this.milliSecondsPerInch = milliSecondsPerInch
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout,
    )

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Any Exception from the base layout pass is caught here, so a failed layout does not
        // crash the app; printStackTrace writes the trace to standard error.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            KyLog.i(TAG, "onLayoutChildren:" + e.printStackTrace())
        }
    }

    private var milliSecondsPerInch = 700f


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // With the default 700 on a 420 dpi screen, each pixel takes 700 / 420 ≈ 1.67 ms,
                // so scrolling 1000 pixels takes about 1.7 seconds.
                return milliSecondsPerInch / displayMetrics.densityDpi
            }

        }
        // startSmoothScroll stops any smooth scroll that is already running before it starts this
        // one.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
