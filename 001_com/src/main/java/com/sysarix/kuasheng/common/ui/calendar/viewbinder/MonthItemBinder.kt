package com.sysarix.kuasheng.common.ui.calendar.viewbinder

import android.graphics.Color
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import com.sysarix.kuasheng.common.ui.calendar.bean.MonthBean
import com.sysarix.kuasheng.common.ui.calendar.databinding.ItemCalendarMonthBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import java.util.Calendar
import java.util.Date

/**
 * Draws one month of the date picker: its title and a 7-column grid of days; a tap on a day up to
 * today gives that day to [onDayClick]; later days are greyed out.
 */
class MonthItemBinder(private val onDayClick: (Date) -> Unit) : BaseItemViewBinder<MonthBean, ItemCalendarMonthBinding>() {

    override fun onBindViewHolder(binding: ItemCalendarMonthBinding, item: MonthBean, position: Int) {
        binding.tvMonth.text = "${item.year}年${item.month}月"
        val grid = binding.gridDays
        grid.removeAllViews()
        val context = grid.context
        val cellWidth = context.resources.displayMetrics.widthPixels / 7
        val now = Date()
        val calendar = Calendar.getInstance()
        item.days.forEach { day ->
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            cell.layoutParams = GridLayout.LayoutParams().apply {
                width = cellWidth
                height = (cellWidth * 0.8f).toInt()
            }
            if (day != null) {
                calendar.time = day
                cell.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
                if (day.after(now)) {
                    cell.setTextColor(Color.LTGRAY)
                } else {
                    cell.setTextColor(Color.parseColor("#333333"))
                    cell.setOnClickListener { onDayClick(day) }
                }
            }
            grid.addView(cell)
        }
    }
}
