package com.sysarix.kuasheng.im.widget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Group headers for a vertical list: the first item of each group (by [PowerGroupListener]'s
 * group name) gets room above it for the group's header view, and the header of the topmost
 * visible group stays pinned at the top until the next group's header pushes it up. Items within
 * a group are split by a divider of [divideHeight].
 */
class PowerfulStickyDecoration private constructor(private val listener: PowerGroupListener) :
    RecyclerView.ItemDecoration() {

    private var groupHeight = 0
    private var groupBackground = 0
    private var divideColor = 0
    private var divideHeight = 0
    private var cacheEnable = false
    private val headerCache = SparseArray<View>()
    private val paint = Paint()

    fun setGroupHeight(height: Int) {
        groupHeight = height
    }

    private fun isFirstInGroup(position: Int): Boolean {
        val name = listener.getGroupName(position) ?: return false
        return position == 0 || name != listener.getGroupName(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when {
            listener.getGroupName(position) == null -> outRect.top = 0
            isFirstInGroup(position) -> outRect.top = groupHeight
            else -> outRect.top = divideHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (groupHeight <= 0) return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val name = listener.getGroupName(position) ?: continue
            if (i == 0 || isFirstInGroup(position)) {
                var bottom = maxOf(groupHeight, child.top)
                // The pinned header is pushed up by the header of the group that follows.
                if (i == 0 && position + 1 < (parent.adapter?.itemCount ?: 0)) {
                    val next = listener.getGroupName(position + 1)
                    if (next != null && next != name && child.bottom < bottom) {
                        bottom = child.bottom
                    }
                }
                drawHeader(c, parent, groupStart(position), left, right, bottom)
            } else if (divideHeight > 0) {
                paint.color = divideColor
                c.drawRect(left.toFloat(), (child.top - divideHeight).toFloat(), right.toFloat(), child.top.toFloat(), paint)
            }
        }
    }

    private fun groupStart(position: Int): Int {
        var p = position
        while (p > 0 && listener.getGroupName(p - 1) == listener.getGroupName(position)) p--
        return p
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, position: Int, left: Int, right: Int, bottom: Int) {
        val top = bottom - groupHeight
        if (groupBackground != 0) {
            paint.color = groupBackground
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
        val header = (if (cacheEnable) headerCache[position] else null) ?: listener.getGroupView(position)?.also {
            it.layoutParams = RecyclerView.LayoutParams(right - left, groupHeight)
            it.measure(
                View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY)
            )
            it.layout(0, 0, right - left, groupHeight)
            if (cacheEnable) headerCache.put(position, it)
        } ?: return
        c.save()
        c.translate(left.toFloat(), top.toFloat())
        header.draw(c)
        c.restore()
    }

    class Builder private constructor(listener: PowerGroupListener) {
        private val decoration = PowerfulStickyDecoration(listener)

        fun setGroupHeight(height: Int) = apply { decoration.groupHeight = height }

        fun setGroupBackground(color: Int) = apply { decoration.groupBackground = color }

        fun setDivideColor(color: Int) = apply { decoration.divideColor = color }

        fun setDivideHeight(height: Int) = apply { decoration.divideHeight = height }

        fun setCacheEnable(enable: Boolean) = apply { decoration.cacheEnable = enable }

        fun build(): PowerfulStickyDecoration = decoration

        companion object {
            @JvmStatic
            fun init(listener: PowerGroupListener): Builder = Builder(listener)
        }
    }
}
