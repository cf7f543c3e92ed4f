/*
 * Binds a text label row, showing the item's text in a fixed-height container, or collapsing the
 * row to zero height when the text is null or blank.
 */
package com.sysarix.kuasheng.common.ui.business.viewbinder

import android.view.View
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.databinding.ItemGlobalLabelBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class GlobalLabelBinder : BaseItemViewBinder<GlobalLabelItem, ItemGlobalLabelBinding>() {
    override fun onBindViewHolder(binding: ItemGlobalLabelBinding, item: GlobalLabelItem, position: Int) {
        item.apply {
            if (text.isNullOrBlank()) {
                binding.container.layoutParams.height = 0
                // Returning here skips setting the text and visibility, so only the zero height
                // hides the row.
                return
            }
            binding.tvName.text = text
            binding.container.visibility = View.VISIBLE
            // Converts 30 dp to pixels for the current screen density.
            binding.container.layoutParams.height = KyDisplayUtil.dp2px(30f)
        }
    }
}
