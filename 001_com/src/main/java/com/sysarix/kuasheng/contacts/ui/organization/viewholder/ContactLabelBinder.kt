/*
 * Binds ContactLabelModel items to an empty layout. The bind method does nothing, so no field of
 * the item reaches the view, and the row has no click handler.
 */
package com.sysarix.kuasheng.contacts.ui.organization.viewholder

import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemBinderEmptyBinding
import com.sysarix.kuasheng.contacts.model.ContactLabelModel

class ContactLabelBinder :
    BaseItemViewBinder<ContactLabelModel, ItemBinderEmptyBinding>() {

    override fun onBindViewHolder(
        binding: ItemBinderEmptyBinding,
        item: ContactLabelModel,
        position: Int
    ) {
    }
}
