/*
 * Binds a title row by copying the item's name into the title text view, with no click handling or
 * other state.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TitleItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsTitleBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class SelContactsTitleBinder :
        BaseItemViewBinder<TitleItem, ItemSelContactsTitleBinding>() {
    override fun onBindViewHolder(
            binding: ItemSelContactsTitleBinding,
            item: TitleItem,
            position: Int
    ) {
        binding.titleContact.text = item.name
    }
}
