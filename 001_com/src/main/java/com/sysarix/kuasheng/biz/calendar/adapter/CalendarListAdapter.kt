/*
 * Shows calendar entries, week headers and month headers in one mixed list. getItemType maps each
 * item's class to a number, and init registers one provider per number, so the two must stay in
 * step. The adapter also supports up-fetch and load-more.
 */
package com.sysarix.kuasheng.biz.calendar.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.MonthItemModel
import com.sysarix.kuasheng.biz.calendar.model.WeekItemModel

class CalendarListAdapter : BaseProviderMultiAdapter<Any>(arrayListOf()), UpFetchModule,
    LoadMoreModule {
    /**
     * The entry provider's click handler reads this flag and passes it to CalendarDetailHelper
     * when an entry is tapped.
     */
    var isCalendarDetailEnable = true

    init {
        addItemProvider(CalendarListItemViewHolder(0))
        addItemProvider(CalendarListWeekViewHolder(1))
        addItemProvider(CalendarListMonthViewHolder(2))
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is CalendarItemModel -> 0
            is WeekItemModel -> 1
            is MonthItemModel -> 2
            else -> 0
        }
    }
}
