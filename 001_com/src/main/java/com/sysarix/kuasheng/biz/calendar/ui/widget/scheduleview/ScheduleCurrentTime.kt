package com.sysarix.kuasheng.biz.calendar.ui.widget.scheduleview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.sysarix.kuasheng.biz.calendar.R

/**
 * 日视图中的当前时间线
 */
class ScheduleCurrentTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val tvCurrentTime: TextView get() = findViewById(R.id.tv_current_time)
}
