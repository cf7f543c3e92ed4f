/*
 * Extends LinearLayoutManager so that a caller can smooth-scroll a RecyclerView to a position at a
 * chosen speed, given in milliseconds per inch. Each call builds a fresh scroller that carries
 * that speed.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpecificSpeedLayoutManager(context: Context) : LinearLayoutManager(context) {

    fun smoothScrollToPositionWithSpeed(
        recyclerView: RecyclerView,
        position: Int,
        ms_per_inch: Float
    ) {
        // Does nothing while the RecyclerView's layout is suppressed.
        if (recyclerView.isLayoutSuppressed) {
            return
        }
        val smoothScroller: SpecificSpeedSmoothScroller =
            SpecificSpeedSmoothScroller(
                recyclerView.context,
                ms_per_inch
            )
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    inner class SpecificSpeedSmoothScroller(context: Context, private val ms_per_inch: Float) :
        LinearSmoothScroller(
            context
        ) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Converts the speed to milliseconds per pixel: 100 ms per inch at 400 dpi gives 0.25.
            return ms_per_inch / displayMetrics.densityDpi
        }
    }
}
