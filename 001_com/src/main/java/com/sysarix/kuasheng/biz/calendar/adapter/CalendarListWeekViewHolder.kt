/*
 * Renders a WeekItemModel row in the calendar list by writing its formatMonth into the week-name
 * TextView, under a view type the caller supplies.
 */
package com.sysarix.kuasheng.biz.calendar.adapter

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.model.WeekItemModel

class CalendarListWeekViewHolder(
    override val itemViewType: Int,
    override val layoutId: Int = R.layout.item_calendar_list_week
) : BaseItemProvider<Any>() {
    override fun convert(helper: BaseViewHolder, item: Any) {
        // The Kotlin cast throws ClassCastException for any other item type, so this provider must
        // only be registered for WeekItemModel rows.
        item as WeekItemModel
        helper.getView<TextView>(R.id.tv_calendar_week_name).text = item.formatMonth
    }
}
