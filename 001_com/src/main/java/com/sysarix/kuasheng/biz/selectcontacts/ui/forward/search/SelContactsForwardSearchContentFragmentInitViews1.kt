/*
 * Extends the contact search binder so that, after its base click handling, picking a contact also
 * records it in the fragment's search history.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemSearchBinder

class SelContactsForwardSearchContentFragmentInitViews1(
    private val fragment: SelContactsForwardSearchContentFragment,
    onItemClick: (Int, ContactItem) -> Unit
) : SelContactsItemSearchBinder(onItemClick) {

    override fun onClick(itemBinding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
        super.onClick(itemBinding, item, position)

        // Only when the select image is not selected after super.onClick and imUserId is non-null;
        // 0 is passed as the first argument.
        if (!itemBinding.imgSelect.isSelected) {
            item.imUserId?.let {
                fragment.historyViewModel.insertHistory(0, it, item.employeeName, item.headUrl, item.employeeNumber)
            }
        }
    }
}
