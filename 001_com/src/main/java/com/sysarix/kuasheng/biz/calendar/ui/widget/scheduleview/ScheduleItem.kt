package com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.sysarix.kuasheng.biz.calendar.R
import org.joda.time.Period

/**
 * 日视图中的一个日程块：从 startPeriod 到 endPeriod（当天的时刻），未过去用 color，已过去用 lapsedColor
 */
class ScheduleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val tvContent: TextView get() = findViewById(R.id.tv_content)

    var startPeriod: Period = Period.ZERO
    var endPeriod: Period = Period.ZERO

    var isPast: Boolean = false
        set(value) {
            field = value
            refreshColor()
        }

    var color: Int = 0
        set(value) {
            field = value
            refreshColor()
        }

    var lapsedColor: Int = 0
        set(value) {
            field = value
            refreshColor()
        }

    private fun refreshColor() {
        setBackgroundColor(if (isPast) lapsedColor else color)
    }
}
