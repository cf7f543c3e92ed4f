package com.sysarix.kuasheng.common.ui.calendarview.custom

import android.content.Context
import com.sysarix.kuasheng.common.ui.calendarview.BaseCalendarDayView

/**
 * 日历的周视图：一行 7 天
 */
open class CustomWeekView(context: Context) : BaseCalendarDayView(context)
