/*
 * Binds a divider row in a list: its height comes from the item, with null treated as zero, and a
 * background resource is applied only when one is given.
 */
package com.sysarix.kuasheng.common.ui.business.viewbinder

import com.sysarix.kuasheng.common.ui.databinding.ItemGlobalDividerBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class GlobalDividerBinder : BaseItemViewBinder<GlobalDividerItem, ItemGlobalDividerBinding>() {
    override fun onBindViewHolder(binding: ItemGlobalDividerBinding, item: GlobalDividerItem, position: Int) {
        binding.container.layoutParams.height = item.height ?: 0
        item.backgroundColorRes?.let {
            binding.container.setBackgroundResource(it)
        }
    }
}
