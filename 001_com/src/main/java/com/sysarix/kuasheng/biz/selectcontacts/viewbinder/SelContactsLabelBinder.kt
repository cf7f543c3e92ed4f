/*
 * Binds a section label row, putting the model's label text into the single name view and doing
 * nothing else.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsLabelModel
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsBinderLabelBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class SelContactsLabelBinder :
        BaseItemViewBinder<SelContactsLabelModel, ItemSelContactsBinderLabelBinding>() {
    override fun onBindViewHolder(
            binding: ItemSelContactsBinderLabelBinding,
            item: SelContactsLabelModel,
            position: Int
    ) {
        binding.tvName.text = item.label
    }
}
