package com.sysarix.kuasheng.biz.calendar.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.Calendar

/**
 * 多人一天的忙闲视图：每人一列（列头为姓名），列内按起止时刻画出其日程块；
 * 半透明框标出正在创建的日程时间段，便于找共同空闲时间。
 */
class WeekViewForSchedule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * 一个日程块在视图中的位置
     */
    class EventRect(
        val event: WeekViewEvent,
        var left: Float = 0f,
        var top: Float = 0f,
        var right: Float = 0f,
        var bottom: Float = 0f,
    )

    private val density = resources.displayMetrics.density
    private val hourHeight = 48 * density
    private val headerHeight = 40 * density
    private val timeColumnWidth = 48 * density

    private var columnNames: List<String> = emptyList()
    private var columnEvents: List<List<WeekViewEvent>> = emptyList()
    private val eventRects = mutableListOf<EventRect>()
    private var selStart: Calendar? = null
    private var selEnd: Calendar? = null

    private val linePaint = Paint().apply { color = Color.parseColor("#EBEDF5"); strokeWidth = density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1B2240"); textSize = 12 * density; textAlign = Paint.Align.CENTER
    }
    private val timePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#888EA6"); textSize = 11 * density
    }
    private val eventPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#337972FE") }

    /** 每人一列：names 为列头，events 与之一一对应 */
    fun setColumns(names: List<String>, events: List<List<WeekViewEvent>>) {
        columnNames = names
        columnEvents = events
        requestLayout()
        invalidate()
    }

    /** 标出的时间段（正在创建的日程） */
    fun setSelectedTime(start: Calendar?, end: Calendar?) {
        selStart = start
        selEnd = end
        invalidate()
    }

    /** 列出的日程块（按列、按开始时间） */
    fun getEventRects(): List<EventRect> = eventRects

    private fun yOf(c: Calendar): Float =
        headerHeight + (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) * hourHeight / 60

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: (360 * density).toInt()
        setMeasuredDimension(width, (headerHeight + hourHeight * 24).toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        eventRects.clear()
        if (columnNames.isEmpty()) return
        val columnWidth = (width - timeColumnWidth) / columnNames.size
        columnEvents.forEachIndexed { column, events ->
            val l = timeColumnWidth + column * columnWidth
            events.sortedBy { it.startTime?.timeInMillis ?: 0L }.forEach { e ->
                val s = e.startTime ?: return@forEach
                val end = e.endTime ?: return@forEach
                val bottomY = if (end.get(Calendar.HOUR_OF_DAY) == 0 && end.get(Calendar.MINUTE) == 0 && end.after(s)) {
                    headerHeight + 24 * hourHeight
                } else yOf(end)
                eventRects.add(EventRect(e, l + density, yOf(s), l + columnWidth - density, maxOf(bottomY, yOf(s) + hourHeight / 4)))
            }
        }
        eventRects.sortWith(ExpandEventsToMaxWidthLeftComparator())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (hour in 0..24) {
            val y = headerHeight + hour * hourHeight
            canvas.drawLine(timeColumnWidth, y, width.toFloat(), y, linePaint)
            if (hour in 1..23) canvas.drawText(String.format("%02d:00", hour), 4 * density, y + timePaint.textSize / 3, timePaint)
        }
        if (columnNames.isNotEmpty()) {
            val columnWidth = (width - timeColumnWidth) / columnNames.size
            columnNames.forEachIndexed { i, name ->
                canvas.drawText(name, timeColumnWidth + columnWidth * i + columnWidth / 2, headerHeight * 0.65f, textPaint)
            }
        }
        eventRects.forEach {
            eventPaint.color = if (it.event.color != 0) it.event.color else Color.parseColor("#E6E4FF")
            canvas.drawRoundRect(RectF(it.left, it.top, it.right, it.bottom), 3 * density, 3 * density, eventPaint)
        }
        val s = selStart
        val e = selEnd
        if (s != null && e != null) {
            canvas.drawRect(timeColumnWidth, yOf(s), width.toFloat(), if (e.after(s) && yOf(e) <= yOf(s)) headerHeight + 24 * hourHeight else yOf(e), selPaint)
        }
    }
}
