package com.sysarix.kuasheng.common.ui.calendarview.custom

import android.content.Context

/**
 * 选择截止日期用的月视图：行高更大
 */
class CustomMonthView2(context: Context) : CustomMonthView(context) {
    override val rowHeight: Int get() = (52 * density).toInt()
}
