/*
 * Binds each string label into a filter row, handing its selected look and tap handling to the two
 * constructor callbacks, each given the row position and label.
 */
package com.sysarix.android.app.site.ui.surveillance

import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.ItemSiteFilterLabelBinding
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class SiteFilterLabelBinder(val isSel: (Int, String) -> Boolean, val onClickListener: (Int, String) -> Unit) :
    BaseItemViewBinder<String, ItemSiteFilterLabelBinding>() {

    override fun layoutResId(): Int = R.layout.item_site_filter_label

    override fun onBindViewHolder(
        binding: ItemSiteFilterLabelBinding, item: String, position: Int
    ) {
        binding.tvCalendarClash.text = item
        // Selection is read only when the row is bound, so the owner must rebind rows after its
        // selection changes for the highlight to update.
        binding.tvCalendarClash.isSelected = isSel.invoke(position, item)
        binding.llItem.setOnClickListener {
            onClickListener.invoke(position, item)
            ClickTracker.trackViewOnClick(it)
        }
    }


}
