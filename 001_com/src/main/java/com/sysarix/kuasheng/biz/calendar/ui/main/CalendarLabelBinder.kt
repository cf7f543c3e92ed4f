/*
 * Binds one calendar label item to its row: it builds the label text from the business type and
 * count, shows the item's selected state, and sends row clicks to the constructor callback and the
 * click tracker.
 */
package com.sysarix.kuasheng.biz.calendar.ui.main

import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarLabelBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarLabelType
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class CalendarLabelBinder(val onClickListener: (pos: Int, item: CalendarLabelType) -> Unit) :
    BaseItemViewBinder<CalendarLabelType, ItemCalendarLabelBinding>() {
    override fun onBindViewHolder(
        binding: ItemCalendarLabelBinding,
        item: CalendarLabelType,
        position: Int
    ) {
        // A null businessType shows as empty. The count follows a space for every type except the
        // literal "全部", so "Meeting" with num 3 gives "Meeting 3". A null type still gets its
        // count, giving " 3".
        binding.tvCalendarClash.text = "${item.businessType ?: ""}${
            if ("全部" != item.businessType) {
                """ ${item.num}"""
            } else {
                ""
            }
        }"
        binding.tvCalendarClash.isSelected = item.isSelected
        // The callback receives the position captured at bind time, not the position at the moment
        // of the click.
        binding.llItem.setOnClickListener {
            onClickListener(position, item)
            ClickTracker.trackViewOnClick(it)
        }
    }

}
