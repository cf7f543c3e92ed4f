/*
 * Base for vertical user lists. The constructor installs a LinearLayoutManager and turns off item
 * animations. The last nonzero scroll delta is kept and handed to a SnappyScrollLogic when
 * scrolling goes idle. Scroll position can be saved as an int array holding the first visible
 * position and its top offset, then fed back later to restore it. Data updates go through the
 * adapter, which must be a BaseBindableAdapter of the same element type.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom.SnappyScrollLogic
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

/**
 * RecyclerView基类，固定布局为LinearLayout，保存和恢复状态，数据更新等封装
 */
abstract class BaseUserListView<T> @JvmOverloads constructor(
        context: Context, attributes: AttributeSet? = null, style: Int = 0)
    : PoolSizeableRecyclerView(context, attributes, style) {

    private var lastDy: Int = 0 //上次滚动的y值，用来处理scrollbar吸附
    private lateinit var snappyScrollLogic: SnappyScrollLogic

    init {
        layoutManager = LinearLayoutManager(context)
        // Must follow the layoutManager assignment, because the cast reads the manager set on the
        // line above.
        snappyScrollLogic = SnappyScrollLogic(context, layoutManager as LinearLayoutManager)
        // With no item animator, dataset changes are applied immediately, without animation.
        itemAnimator = null
    }


    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onScrolled $dy", null, "unknown_file", "unknown_method", 0)
        // Zero deltas are skipped, so lastDy keeps the direction of the last real movement when
        // the list settles.
        if (dy != 0) {
            lastDy = dy
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            snappyScrollLogic.onScrollStateIdle(lastDy)
        }
    }

    private fun getLayoutManagerCasted(): LinearLayoutManager {
        return layoutManager as LinearLayoutManager
    }

    fun savePositionState(): Any? {
        val manager = getLayoutManagerCasted()
        // When nothing is visible this is RecyclerView.NO_POSITION, so findViewByPosition gives
        // null and top falls back to 0.
        val position = manager.findFirstVisibleItemPosition()
        val view = manager.findViewByPosition(position)
        val top = view?.top ?: 0
        // For example, item 12 whose top is scrolled 40 px above the list gives [12, -40].
        return intArrayOf(position, top)
    }

    fun restorePositionState(state: Any?) {
        // Any state that is not an IntArray, including null, is ignored.
        val pair = state as? IntArray ?: return
        if (pair.size >= 2) {
            getLayoutManagerCasted().scrollToPositionWithOffset(pair[0], pair[1])
        }
    }

    open fun notifyUserListSetChanged(data: List<T>) {
        // The adapter must already be set to a BaseBindableAdapter; otherwise the cast throws.
        @Suppress("UNCHECKED_CAST")
        (adapter as BaseBindableAdapter<T>).notifyDataSetChanged(data)
    }
}
