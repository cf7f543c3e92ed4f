/*
 * Binds each GlobalLabelItem to an ItemSelContactsMarginBinding row, but onBindViewHolder sets
 * nothing, so every row shows only what its layout defines.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.department

import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsMarginBinding
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class SelContactMarginBinder :
    BaseItemViewBinder<GlobalLabelItem, ItemSelContactsMarginBinding>() {

    override fun onBindViewHolder(
        binding: ItemSelContactsMarginBinding,
        item: GlobalLabelItem,
        position: Int
    ) {

    }
}
