/*
 * Orders event rectangles by their left coordinate, ascending; a null rectangle counts as left 0.
 */
package com.sysarix.kuasheng.biz.calendar.ui.widget.calendar

class ExpandEventsToMaxWidthLeftComparator : Comparator<WeekViewForSchedule.EventRect?> {
    override fun compare(lhs: WeekViewForSchedule.EventRect?, rhs: WeekViewForSchedule.EventRect?): Int {
        return compareValues((lhs?.left ?: 0f) * 100, (rhs?.left ?: 0f) * 100)
    }
}
