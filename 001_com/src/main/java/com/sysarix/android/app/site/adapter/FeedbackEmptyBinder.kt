/*
 * Supplies the empty-state row for the feedback list: it inflates feedback_list_emptyview_layout
 * and binds nothing, so the String item it receives is never read.
 */
package com.sysarix.android.app.site.adapter

import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.databinding.FeedbackListEmptyviewLayoutBinding
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class FeedbackEmptyBinder : BaseItemViewBinder<String, FeedbackListEmptyviewLayoutBinding>() {
    override fun layoutResId(): Int {
        return R.layout.feedback_list_emptyview_layout
    }

    override fun onBindViewHolder(binding: FeedbackListEmptyviewLayoutBinding, item: String, position: Int) {
    }
}
