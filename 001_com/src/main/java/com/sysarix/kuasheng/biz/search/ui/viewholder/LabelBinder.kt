/*
 * Binds a LabelModel to a row that shows only its label text, with no click handling and no shared
 * view model.
 */
package com.sysarix.kuasheng.biz.search.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.biz.search.databinding.ItemBinderLabelBinding
import com.sysarix.kuasheng.biz.search.model.LabelModel

class LabelBinder : QuickViewBindingItemBinder<LabelModel, ItemBinderLabelBinding>() {
    override fun convert(holder: BinderVBHolder<ItemBinderLabelBinding>, data: LabelModel) {
        // The label is set as plain text, without the search-term highlighting that the contact
        // rows use.
        holder.viewBinding.tvName.text = data.label
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemBinderLabelBinding {
        return ItemBinderLabelBinding.inflate(layoutInflater, parent, false)
    }

}
