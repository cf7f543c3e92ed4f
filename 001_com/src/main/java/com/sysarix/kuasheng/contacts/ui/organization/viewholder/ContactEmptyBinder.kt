/*
 * Binds the empty-placeholder item of the contacts list. The bind method is empty, so the row
 * shows only its inflated layout, with no data and no click handling.
 */
package com.sysarix.kuasheng.contacts.ui.organization.viewholder

import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemBinderXmlEmptyBinding
import com.sysarix.kuasheng.contacts.model.ContactEmptyModel

class ContactEmptyBinder :
    BaseItemViewBinder<ContactEmptyModel, ItemBinderXmlEmptyBinding>() {

    override fun onBindViewHolder(
        binding: ItemBinderXmlEmptyBinding,
        item: ContactEmptyModel,
        position: Int
    ) {
    }

}
