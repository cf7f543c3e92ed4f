/*
 * Decides whether the current time of day falls inside a do-not-disturb window. The start and end
 * values are compared with the current time as given by TimeUtil.getCalendarHHmmSecond, so callers
 * must pass values in those units. A window whose start is after its end wraps past midnight.
 */
package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.common.kit.util.TimeUtil
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 是否在免打扰时间段
 */
object NotDisturbUtil {
    fun isNotDisturbTime(notDisturb: Boolean, startTime: Long, endTime: Long): Boolean {
        val nowTime = System.currentTimeMillis()
        val calendarNow = Calendar.getInstance(Locale.getDefault())
        calendarNow.time = Date(nowTime)
        val nowHHmmSecond: Long = TimeUtil.getCalendarHHmmSecond(calendarNow)
        return if (notDisturb) {
            // Both bounds are inclusive. For example, with a 22:00 start and a 07:00 end, the
            // wrapping branch matches 23:30 and 06:00 but not 12:00. Equal non-zero bounds match
            // nothing.
            if (startTime < endTime && (nowHHmmSecond >= startTime && nowHHmmSecond <= endTime)) {
                true
            } else if (startTime > endTime && (nowHHmmSecond >= startTime || nowHHmmSecond <= endTime)) {
                true
            } else if (startTime == 0L && endTime == 0L) {
                // 如果  免打扰开启 开始结束时间为0，则默认是 0:00 - 8:00 为免打扰时间
                val calendar8 = Calendar.getInstance(Locale.getDefault())
                // Sets the year, month, date, hour 8 and minute 0 on today's calendar, giving the
                // end of the default window.
                calendar8[calendar8[Calendar.YEAR], calendar8[Calendar.MONTH], calendar8[Calendar.DATE], 8] =
                    0
                val endHHmmSecond8: Long = TimeUtil.getCalendarHHmmSecond(calendar8)
                startTime <= nowHHmmSecond && nowHHmmSecond <= endHHmmSecond8
            } else {
                false
            }
        } else {
            false
        }
    }
}
