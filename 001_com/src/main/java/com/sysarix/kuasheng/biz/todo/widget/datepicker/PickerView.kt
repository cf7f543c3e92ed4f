package com.sysarix.kuasheng.biz.todo.widget.datepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 竖向滚动选择器：中间一项为选中项，上下各显示两项；拖动按整项移动，点上下项即选中它。
 */
open class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var data: List<String> = emptyList()
    var selectedIndex: Int = 0
        private set
    private var onSelectListener: ((String) -> Unit)? = null
    private var canScroll = true

    private val density = resources.displayMetrics.density
    private val itemHeight get() = (40 * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var downY = 0f
    private var downIndex = 0

    fun setData(list: List<String>) {
        data = list
        selectedIndex = selectedIndex.coerceIn(0, (list.size - 1).coerceAtLeast(0))
        invalidate()
    }

    fun getData(): List<String> = data

    fun setSelected(index: Int) {
        if (index in data.indices) {
            selectedIndex = index
            invalidate()
        }
    }

    fun setSelected(text: String) {
        setSelected(data.indexOf(text))
    }

    fun setOnSelectListener(listener: ((String) -> Unit)?) {
        onSelectListener = listener
    }

    fun setCanScroll(can: Boolean) {
        canScroll = can
    }

    private fun select(index: Int) {
        val i = index.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        if (data.isEmpty() || i == selectedIndex) return
        selectedIndex = i
        invalidate()
        onSelectListener?.invoke(data[i])
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: (80 * density).toInt()
        setMeasuredDimension(width, itemHeight * 5)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (row in 0 until 5) {
            val index = selectedIndex + row - 2
            if (index !in data.indices) continue
            paint.textSize = (if (row == 2) 18 else 15) * density
            paint.color = if (row == 2) Color.parseColor("#5D55FF") else Color.parseColor("#B0B3BC")
            val cy = itemHeight * row + itemHeight / 2f - (paint.ascent() + paint.descent()) / 2
            canvas.drawText(data[index], width / 2f, cy, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canScroll || data.isEmpty()) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                downIndex = selectedIndex
            }
            MotionEvent.ACTION_MOVE -> select(downIndex + Math.round((downY - event.y) / itemHeight))
            MotionEvent.ACTION_UP -> {
                if (Math.abs(event.y - downY) < itemHeight / 4f) {
                    select(selectedIndex + (event.y / itemHeight).toInt() - 2)
                }
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
