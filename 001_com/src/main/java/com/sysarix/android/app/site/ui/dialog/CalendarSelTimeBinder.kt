/*
 * Binds one option row in a list. It sets the label, shows one divider depending on the row's
 * position, and shows the check mark only for the selected item. A click on the row reports the
 * row's position to the callback.
 */
package com.sysarix.android.app.site.ui.dialog

import android.view.View

import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.ItemSiteSelSpeedBinding
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class CalendarSelTimeBinder(
    val onItemClickListener: (Int) -> Unit
) :
    BaseItemViewBinder<CalendarSelRuleBean, ItemSiteSelSpeedBinding>() {
    override fun layoutResId(): Int {
        return R.layout.item_site_sel_speed
    }

    override fun onBindViewHolder(
        binding: ItemSiteSelSpeedBinding,
        item: CalendarSelRuleBean,
        position: Int
    ) {
        binding.tvText.text = item.text
        // Row 0 shows neither divider, row 1 shows only dividerOne, and row 2 onward shows only
        // dividerTwo.
        if (position == 1) {
            binding.dividerOne.visibility = View.VISIBLE
            binding.dividerTwo.visibility = View.GONE
        } else {
            binding.dividerOne.visibility = View.GONE
            if (position == 0) {
                binding.dividerTwo.visibility = View.GONE
            } else {
                binding.dividerTwo.visibility = View.VISIBLE
            }
        }

        if (item.isSel) {
            binding.check.visibility = View.VISIBLE
        } else {
            binding.check.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            // The position captured at bind time is reported, and the caller uses it as an index
            // into its own item list.
            onItemClickListener.invoke(position)
        }
    }
}
