package com.sysarix.kuasheng.biz.calendar.system

/**
 * 系统日历（CalendarContract）中的一个事件及其提醒
 */
class CalendarEvent {
    var id: Long = 0
    var calID: Long = 0
    var title: String? = null
    var description: String? = null
    var eventLocation: String? = null
    var start: Long = 0
    var end: Long = 0
    var reminders: List<EventReminders>? = null

    class EventReminders {
        var reminderId: Long = 0
        var reminderEventID: Long = 0
        var reminderMinute: Int = 0
        var reminderMethod: Int = 0
    }
}
