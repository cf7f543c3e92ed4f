package com.tencent.wemeet.sdk.base.widget.wheel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.tencent.wemeet.sdk.base.widget.wheel.adapter.WheelAdapter
import com.tencent.wemeet.sdk.base.widget.wheel.interfaces.IPickerViewData
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnItemSelectedListener
import kotlin.math.roundToInt

/**
 * A wheel of the adapter's items: the middle row is the current item; dragging turns the wheel, and on release it
 * settles on the nearest item and tells the listener its index. Not cyclic unless [setCyclic] says so.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            currentItem = currentItem
            requestLayout()
        }

    /** Index of the item in the middle row; set from outside, it is kept inside the adapter's range. */
    var currentItem: Int = 0
        set(value) {
            val count = itemsCount()
            field = if (count == 0) 0 else if (cyclic) Math.floorMod(value, count) else value.coerceIn(0, count - 1)
            offset = 0f
            invalidate()
        }

    private var cyclic = false
    private var listener: OnItemSelectedListener? = null
    private var offset = 0f
    private var lastY = 0f

    private val textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    private val itemHeight = textSizePx * 2.2f
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = textSizePx
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }
    private val outerPaint = Paint(centerPaint).apply { color = Color.GRAY }
    private val linePaint = Paint().apply { color = Color.LTGRAY }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    private fun itemsCount() = adapter?.getItemsCount() ?: 0

    private fun itemText(index: Int): String? {
        val count = itemsCount()
        val i = if (cyclic && count > 0) Math.floorMod(index, count) else index
        if (i < 0 || i >= count) return null
        val item = adapter?.getItem(i)
        return if (item is IPickerViewData) item.getPickerViewText().orEmpty() else item?.toString().orEmpty()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((itemHeight * VISIBLE_ITEMS).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, linePaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, linePaint)
        val shift = (offset / itemHeight).toInt()
        val rest = offset - shift * itemHeight
        for (row in -VISIBLE_ITEMS / 2 - 1..VISIBLE_ITEMS / 2 + 1) {
            val text = itemText(currentItem + shift + row) ?: continue
            val y = centerY + row * itemHeight - rest
            val paint = if (row == 0 && Math.abs(rest) < itemHeight / 2) centerPaint else outerPaint
            canvas.drawText(text, width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset += lastY - event.y
                lastY = event.y
                if (!cyclic && itemsCount() > 0) {
                    offset = offset.coerceIn(-currentItem * itemHeight, (itemsCount() - 1 - currentItem) * itemHeight)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moved = (offset / itemHeight).roundToInt()
                if (event.actionMasked == MotionEvent.ACTION_UP && moved == 0 && Math.abs(offset) < itemHeight / 4) {
                    // A tap on a row above or below the middle turns the wheel to it.
                    val tapped = ((event.y - height / 2f) / itemHeight).roundToInt()
                    settle(currentItem + tapped)
                } else {
                    settle(currentItem + moved)
                }
            }
        }
        return true
    }

    private fun settle(index: Int) {
        val before = currentItem
        currentItem = index
        if (itemsCount() > 0 && currentItem != before) {
            listener?.onItemSelected(currentItem)
        }
    }

    companion object {
        private const val VISIBLE_ITEMS = 5
    }
}
