/*
 * Fills one menu row from a SelectContactsMenuItem by setting the title, the left icon and the
 * container's click handler, so a recycled row keeps nothing from its previous item.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.main

import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelectContactsMenuBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class SelectContactsMenuItemBinder :
    BaseItemViewBinder<SelectContactsMenuItem, ItemSelectContactsMenuBinding>() {
    override fun onBindViewHolder(
        binding: ItemSelectContactsMenuBinding,
        item: SelectContactsMenuItem,
        position: Int
    ) {
        binding.titleTv.text = item.title
        // A non-null icon is applied to leftIv; a null one clears it.
        item.icon?.let {
            binding.leftIv.setImageResource(it)
        } ?: binding.leftIv.setImageDrawable(null)
        // A null listener replaces any listener left from the previous item.
        binding.container.setOnClickListener(item.onClickListener)
    }
}
