/*
 * Lists the months of the date picker. Each row has a year-month title, the month number as a
 * background label and a nested 7-column grid of its days, handled by DateItemAdapter.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.date

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderMonthBinding
import com.sysarix.kuasheng.im.utils.calendar.MonthBean

class DatePickerAdapter() :
    BaseQuickAdapter<MonthBean, BaseViewHolder>(R.layout.item_binder_month,java.util.ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: MonthBean) {
        val itemMonthBinding = ItemBinderMonthBinding.bind(holder.itemView)
        val time  = item.date
        itemMonthBinding.txtMonth.text = "${time[0]}年${time[1]}月"
        itemMonthBinding.dateBgTv.text = "${time[1]}"
        val monthDates = item.monthDates
        // Seven columns give one weekday per column. A new layout manager and DateItemAdapter are
        // set on every bind, so recycled rows show this month's days.
        itemMonthBinding.recycler.layoutManager = GridLayoutManager(itemMonthBinding.recycler.context, 7)
        itemMonthBinding.recycler.adapter = DateItemAdapter(monthDates)


    }
}
