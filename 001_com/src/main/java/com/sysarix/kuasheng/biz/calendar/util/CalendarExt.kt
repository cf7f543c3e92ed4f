package com.sysarix.kuasheng.biz.calendar.util

import android.content.res.Resources
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * 将时、分、秒、毫秒清零，返回同一个 Calendar 以便链式调用
 */
fun Calendar.clearDayO(): Calendar {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
    return this
}

/**
 * 毫秒时间戳转 Calendar
 */
fun Long.parseCalendar(): Calendar = Calendar.getInstance().also { it.timeInMillis = this }

/**
 * dp 转 px（取整）
 */
fun Resources.idp(dp: Int): Int = (dp * displayMetrics.density).roundToInt()
