/*
 * Binds one time-option row. It shows the option text, picks which divider to show from the row
 * position, marks the selected option with the accent color and a check, and reports row clicks by
 * position.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarSelTimeBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarSelRuleBean
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class CalendarSelTimeBinder(val onItemClickListener: (Int) -> Unit) : BaseItemViewBinder<CalendarSelRuleBean, ItemCalendarSelTimeBinding>() {
    override fun onBindViewHolder(binding: ItemCalendarSelTimeBinding, item: CalendarSelRuleBean, position: Int) {
        binding.tvText.text = item.text
        // Row 1 shows only the first divider, row 0 shows neither, and every later row shows only
        // the second divider.
        if (position == 1){
            binding.dividerOne.visibility = VISIBLE
            binding.dividerTwo.visibility = GONE
        }else {
            binding.dividerOne.visibility = GONE
            if (position == 0){
                binding.dividerTwo.visibility = GONE
            }else {
                binding.dividerTwo.visibility = VISIBLE
            }
        }
        if (item.isSel){
            binding.tvText.setTextColor(Color.parseColor("#5D55FF"))
            binding.check.visibility = VISIBLE
        }else {
            binding.tvText.setTextColor(Color.parseColor("#181818"))
            binding.check.visibility = GONE
        }



        // The click reports the position captured at bind time, so a row that moves without being
        // rebound reports its old position.
        binding.root.setOnClickListener {
            onItemClickListener(position)
        }
    }
}
