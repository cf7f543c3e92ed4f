/*
 * Supplies a list row that only inflates listview_headview_line_layout; onBindViewHolder is empty,
 * so the FeedTypeBean passed in has no effect on what is shown.
 */
package com.sysarix.android.app.site.adapter

import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.ListviewHeadviewLineLayoutBinding
import com.sysarix.android.app.site.entity.FeedTypeBean
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class HeadLineBinder : BaseItemViewBinder<FeedTypeBean, ListviewHeadviewLineLayoutBinding>() {
    override fun layoutResId(): Int {
        return R.layout.listview_headview_line_layout
    }

    override fun onBindViewHolder(binding: ListviewHeadviewLineLayoutBinding, item: FeedTypeBean, position: Int) {

    }
}
