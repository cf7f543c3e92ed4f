/*
 * Adapts the contact binder's click callback to the fragment's handler, ignoring the view group
 * id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem

class SelContactsForwardSearchContentFragmentInitViews2(
    private val fragment: SelContactsForwardSearchContentFragment
) : Function2<Int, ContactItem, Unit> {

    override fun invoke(viewGroupId: Int, itemData: ContactItem) {
        // The cast throws ClassCastException if the item is not a SelContactItem.
        fragment.handler(itemData as SelContactItem)
    }
}
