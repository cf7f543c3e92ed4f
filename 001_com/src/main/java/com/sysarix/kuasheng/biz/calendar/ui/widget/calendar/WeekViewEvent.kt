/*
 * Holds one timed block for the day view and can split a block that covers several days into one
 * block per day. splitWeekViewEvents returns the event itself when its start and adjusted end fall
 * on the same day. Otherwise it returns a first piece ending at 23:59 on the start day, a
 * 00:00–23:59 piece for each day in between, and a last piece running from 00:00 to the original
 * end. Every piece copies id, name, colours and the all-day flag.
 */
package com.sysarix.kuasheng.biz.calendar.ui.widget.calendar

import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import java.util.Calendar

/**
 * 日视图中的一个日程块：起止时间、名称、颜色（已过去用 lapsedColor）、描边色，data 为原始日程
 */
class WeekViewEvent() {
    var id: Long = 0
    var name: String? = null
    var location: String? = null
    var startTime: Calendar? = null
    var endTime: Calendar? = null
    var isAllDay: Boolean = false
    var color: Int = 0
    var lapsedColor: Int = 0
    var strokeColor: Int = 0
    var data: Any? = null

    constructor(
        id: Long,
        name: String?,
        location: String?,
        startTime: Calendar?,
        endTime: Calendar?,
        isAllDay: Boolean
    ) : this() {
        this.id = id
        this.name = name
        this.location = location
        this.startTime = startTime
        this.endTime = endTime
        this.isAllDay = isAllDay
    }
}

/**
 * 分割每天显示
 */
fun WeekViewEvent.splitWeekViewEvents(): List<WeekViewEvent> {
    val events = ArrayList<WeekViewEvent>()
    // Both startTime and endTime must be non-null. One millisecond is taken off the end, so an
    // event ending exactly at midnight counts as ending the day before: 22:00 to the next day's
    // 00:00 becomes 23:59:59.999 on the same day and is not split.
    val endTimeAddMinute = endTime!!.clone() as Calendar
    endTimeAddMinute.add(Calendar.MILLISECOND, -1)
    if (!CalendarUtil.isSameDay(startTime, endTimeAddMinute)) {
        val endTime1 = startTime!!.clone() as Calendar
        endTime1.set(Calendar.HOUR_OF_DAY, 23)
        endTime1.set(Calendar.MINUTE, 59)
        val event = WeekViewEvent(
            id, name, location, startTime, endTime1, isAllDay
        )
        event.color = color
        event.lapsedColor = lapsedColor
        event.strokeColor = strokeColor
        events.add(event)

        val otherDay = startTime!!.clone() as Calendar
        otherDay.add(Calendar.DATE, 1)
        // Mon 10:00 to Wed 09:00 gives Mon 10:00–23:59 before this loop, Tue 00:00–23:59 inside
        // it, and Wed 00:00–09:00 after it.
        while (!CalendarUtil.isSameDay(otherDay, endTimeAddMinute)) {
            val overDay = otherDay.clone() as Calendar
            overDay.set(Calendar.HOUR_OF_DAY, 0)
            overDay.set(Calendar.MINUTE, 0)
            val endOverTime = overDay.clone() as Calendar
            endOverTime.set(Calendar.HOUR_OF_DAY, 23)
            endOverTime.set(Calendar.MINUTE, 59)
            val eventOver = WeekViewEvent(
                id, name, null, overDay, endOverTime, isAllDay
            )
            eventOver.color = color
            eventOver.lapsedColor = lapsedColor
            eventOver.strokeColor = strokeColor
            events.add(eventOver)
            otherDay.add(Calendar.DATE, 1)
        }

        // The last piece starts at midnight of the adjusted end day but ends at the original,
        // unadjusted endTime.
        val endTime2 = endTimeAddMinute.clone() as Calendar
        endTime2.set(Calendar.HOUR_OF_DAY, 0)
        endTime2.set(Calendar.MINUTE, 0)
        val event2 = WeekViewEvent(
            id, name, location, endTime2, endTime, isAllDay
        )
        event2.color = color
        event2.lapsedColor = lapsedColor
        event2.strokeColor = strokeColor
        events.add(event2)
    } else {
        events.add(this)
    }

    return events
}
