/*
 * Binds a "look more" row: it shows the model's text and hands the bound model to the onClick
 * callback passed in when the whole row is tapped.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsMoreModel
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsBinderMoreBinding
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class SelContactsMoreBinder(
        val onClick: (SelContactsMoreModel) -> Unit
) :
        BaseItemViewBinder<SelContactsMoreModel, ItemSelContactsBinderMoreBinding>() {
    override fun onBindViewHolder(
            binding: ItemSelContactsBinderMoreBinding,
            item: SelContactsMoreModel,
            position: Int
    ) {
        binding.tvLookMoreText.text = item.text
        // The listener is set again on each bind, so a recycled row always reports the model it
        // currently shows. The callback runs before the click is tracked.
        binding.root.setOnClickListener {
            onClick(item)
            ClickTracker.trackViewOnClick(it)
        }
    }
}
