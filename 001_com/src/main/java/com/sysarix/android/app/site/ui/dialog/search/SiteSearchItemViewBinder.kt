/*
 * Binds one search-result row. It colors the first occurrence of the search key inside the name,
 * labels the row by its type, and passes taps to the callback with the position from bind time.
 */
package com.sysarix.android.app.site.ui.dialog.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.data.net.req.SiteSearchInfo
import com.sysarix.android.app.site.databinding.ItemSiteSearchBinding
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class SiteSearchItemViewBinder(val onItemClickListener: (position: Int,item: SiteSearchInfo) -> Unit) : BaseItemViewBinder<SiteSearchInfo, ItemSiteSearchBinding>(){
    override fun layoutResId(): Int = R.layout.item_site_search
    override fun onBindViewHolder(binding: ItemSiteSearchBinding,item: SiteSearchInfo ,position: Int) {
        binding.tvName.text = item.name?.let {
            val style = SpannableStringBuilder(item.name.toString())
            // indexOf finds only the first match. For example, with name "A-B-A" and key "A",
            // indices 0 to 1 are colored. A result of -1 means no match, so no span is set and the
            // name stays plain.
            val start = item.name?.indexOf(item.searchKey)?:0
            if (start >= 0)
                // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the match would take
                // the color too.
                style.setSpan(ForegroundColorSpan(Color.parseColor("#7972fe")), start, start + item.searchKey.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            style
        } ?: ""
        // The same rule as in the history row applies: only "1" gets the orange label, and
        // everything else gets the purple one.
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

    }
}
