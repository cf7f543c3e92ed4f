package com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.sysarix.kuasheng.biz.calendar.R
import org.joda.time.Period

/**
 * 日视图中点击空白处出现的新建框，显示起止时刻
 */
class ScheduleEdit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val tvContent: TextView get() = findViewById(R.id.tv_content)
    private val tvStartTime: TextView? get() = findViewById(R.id.tv_start_time)
    private val tvEndTime: TextView? get() = findViewById(R.id.tv_end_time)

    var startPeriod: Period = Period.ZERO
        set(value) {
            field = value
            tvStartTime?.text = format(value)
        }
    var endPeriod: Period = Period.ZERO
        set(value) {
            field = value
            tvEndTime?.text = format(value)
        }

    val isShow: Boolean get() = visibility == VISIBLE

    private fun format(p: Period): String = String.format("%02d:%02d", p.hours, p.minutes)
}
