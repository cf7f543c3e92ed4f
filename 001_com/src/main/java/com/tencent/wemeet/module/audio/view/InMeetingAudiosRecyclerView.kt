/*
 * A recycler view that tracks whether a nested scroll is running: any startNestedScroll overload
 * sets the flag and any stopNestedScroll overload clears it. isRootPageScrollEnabled reports true
 * only while that flag is set and the list cannot scroll further horizontally in the given
 * direction.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "audio")
class InMeetingAudiosRecyclerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : PoolSizeableRecyclerView(ctx, attrs, style) {

    private var isIntercepting = false

    override fun startNestedScroll(axes: Int): Boolean {
        isIntercepting = true
        return super.startNestedScroll(axes)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        isIntercepting = true
        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        isIntercepting = false
        super.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        isIntercepting = false
        super.stopNestedScroll(type)
    }

    fun isRootPageScrollEnabled(dir: Int): Boolean {
        // Example: during a nested scroll with the list already at its right end, dir 1 returns
        // true; with no nested scroll it is always false.
        return isIntercepting && !canScrollHorizontally(dir)
    }
}
