/*
 * Binds a month header row by showing the model's preformatted month text. The cast in convert
 * relies on the adapter routing only MonthItemModel items to view type 2.
 */
package com.sysarix.kuasheng.biz.calendar.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.model.MonthItemModel

class CalendarListMonthViewHolder(
    override val itemViewType: Int, @LayoutRes
    override val layoutId: Int = R.layout.item_calendar_list_month
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as MonthItemModel
        helper.getView<TextView>(R.id.tv_calendar_month).text = item.formatMonth
    }
}
