/*
 * Binds one saved search-history row. It shows the name, styles a type label, and passes row taps
 * to the caller's callback. The close icon first deletes the entry through SiteSearchRepository,
 * then rebuilds the adapter's item list without it and redraws every row.
 */
package com.sysarix.android.app.site.ui.dialog.search

import android.graphics.Color
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.ItemSiteSearchHistoryBinding
import com.sysarix.android.app.site.db.SiteSearchHistory
import com.sysarix.android.app.site.db.SiteSearchRepository
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class SiteSearchHistoryBinder(val onItemClickListener: (position: Int,item: SiteSearchHistory) -> Unit) : BaseItemViewBinder<SiteSearchHistory, ItemSiteSearchHistoryBinding>(){
    override fun layoutResId(): Int = R.layout.item_site_search_history
    override fun onBindViewHolder(binding: ItemSiteSearchHistoryBinding,item: SiteSearchHistory,position: Int) {
        binding.tvName.text = item.name
        // Only the exact string "1" selects the orange style; any other type, null included, takes
        // the else branch.
        if ("1" == item.type) {
            binding.tvLabel.text = "监控"
            binding.tvLabel.setTextColor(Color.parseColor("#FF8600"))
            binding.tvLabel.setBackgroundResource(R.drawable.shape_ffead5_rad2)
        } else {
            binding.tvLabel.text = "房间"
            binding.tvLabel.setTextColor(Color.parseColor("#7972FE"))
            binding.tvLabel.setBackgroundResource(R.drawable.shape_e9e8ff_rad2)
        }
        binding.root.setOnClickListener {
            onItemClickListener.invoke(position,item)
        }
        binding.ivClose.setOnClickListener {
            SiteSearchRepository(binding.ivClose.context).deleteHistory(item)
            // Items are compared with !=, so every entry equal to the deleted one is dropped. A
            // full notifyDataSetChanged rebinds all rows, which refreshes the positions captured
            // by the click lambdas.
            adapter.items = adapterItems.filter {
                it != item
            }
            adapter.notifyDataSetChanged()
        }
    }
}
