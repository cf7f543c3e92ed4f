package com.sysarix.kuasheng.common.ui.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/**
 * 画一页日期（一周一行，或一个月的若干行，每行 7 天），点击某天回调 [onDayClick]。
 * 月视图、周视图（CustomMonthView / CustomWeekView）由此派生，只改各自的样式。
 */
open class BaseCalendarDayView(context: Context) : View(context) {

    var days: List<CalendarBean> = emptyList()
    /** 本页所属月份（1..12），月视图中其他月份的日期淡色显示；周视图为 0 */
    var currentMonth: Int = 0
    var selected: CalendarBean? = null
    var today: CalendarBean? = null
    var schemes: Map<String, CalendarBean> = emptyMap()
    var onDayClick: ((CalendarBean) -> Unit)? = null

    protected val density = context.resources.displayMetrics.density
    open val rowHeight: Int get() = (44 * density).toInt()

    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 15 * density
    }
    protected val selPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#7972FE") }
    protected val schemePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF706D") }

    private val rows get() = (days.size + 6) / 7

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: (360 * density).toInt()
        setMeasuredDimension(width, rows * rowHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (days.isEmpty() || width == 0) return
        val cellWidth = width / 7f
        days.forEachIndexed { index, day ->
            val cx = cellWidth * (index % 7) + cellWidth / 2
            val cy = rowHeight * (index / 7) + rowHeight / 2f
            val isSelected = day.isSameDay(selected)
            if (isSelected) {
                canvas.drawCircle(cx, cy, rowHeight * 0.38f, selPaint)
            }
            textPaint.color = when {
                isSelected -> Color.WHITE
                day.isSameDay(today) -> Color.parseColor("#7972FE")
                currentMonth != 0 && day.month != currentMonth -> Color.parseColor("#B0B3BC")
                else -> Color.parseColor("#1B2240")
            }
            canvas.drawText(day.day.toString(), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            if (schemes.containsKey(day.key())) {
                canvas.drawCircle(cx, cy + rowHeight * 0.3f, 2.5f * density, schemePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0 && days.isNotEmpty()) {
            val column = (event.x / (width / 7f)).toInt().coerceIn(0, 6)
            val row = (event.y / rowHeight).toInt()
            days.getOrNull(row * 7 + column)?.let { day ->
                performClick()
                onDayClick?.invoke(day)
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
