package com.sysarix.kuasheng.common.ui.calendarview.custom

import android.content.Context
import com.sysarix.kuasheng.common.ui.calendarview.BaseCalendarDayView

/**
 * 日历的月视图：6 行以内，其他月份的日期淡色
 */
open class CustomMonthView(context: Context) : BaseCalendarDayView(context)
