/*
 * Orders event rectangles by their event's start time in milliseconds; a null rect, event or start
 * sorts first.
 */
package com.sysarix.kuasheng.biz.calendar.ui.widget.calendar

class ExpandEventsToMaxWidthStartTimeComparator : Comparator<WeekViewForSchedule.EventRect?> {
    override fun compare(lhs: WeekViewForSchedule.EventRect?, rhs: WeekViewForSchedule.EventRect?): Int {
        return compareValues(lhs?.event?.startTime?.timeInMillis, rhs?.event?.startTime?.timeInMillis)
    }
}
