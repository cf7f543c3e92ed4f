/*
 * Binds one department row in the sort list: the row shows the department name, and a long press
 * calls VibrateUtils.vibrate with 70. The listener returns false, which leaves the long click
 * unconsumed.
 */
package com.sysarix.kuasheng.contacts.ui.organization.sort

import com.sysarix.kuasheng.common.kit.util.VibrateUtils
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemContactsDepartmentSortBinding
import com.sysarix.kuasheng.contacts.model.ContactDptModel

class ContactsListSortBinder :
    BaseItemViewBinder<ContactDptModel, ItemContactsDepartmentSortBinding>() {

    override fun onBindViewHolder(
        binding: ItemContactsDepartmentSortBinding,
        item: ContactDptModel, position: Int
    ) {
        binding.tv.text = item.departmentName
        binding.root.setOnLongClickListener {
            VibrateUtils.vibrate(70)
            false
        }
    }

}
