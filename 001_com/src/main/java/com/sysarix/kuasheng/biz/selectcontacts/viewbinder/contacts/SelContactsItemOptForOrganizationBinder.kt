/*
 * Adds a role badge to selectable contact rows. After the parent binds the row, departmentRole
 * decides whether ivRole shows one of two icons or is hidden.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import android.view.View
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.common.ui.R

class SelContactsItemOptForOrganizationBinder : SelContactsItemOptBinder() {

    override fun onBindViewHolder(
        binding: ItemSelContactsItemBinding,
        item: ContactItem,
        position: Int
    ) {
        super.onBindViewHolder(binding, item, position)
        // A null departmentRole yields null and falls to the else branch. The value 10 shows
        // icon_contacts_role_ and 30 shows icon_contacts_role_1.
        when (item.departmentRole?.toInt()) {
            //部长 10
            10 -> {
                binding.ivRole.visibility = View.VISIBLE
                binding.ivRole.setImageResource(R.mipmap.icon_contacts_role_)
            }
            //副部长 30
            30 -> {
                binding.ivRole.visibility = View.VISIBLE
                binding.ivRole.setImageResource(R.mipmap.icon_contacts_role_1)
            }
            //员工
            else -> {
                binding.ivRole.visibility = View.GONE
                // Clearing the drawable stops a recycled row from keeping the badge of an earlier
                // item.
                binding.ivRole.setImageDrawable(null)
            }
        }
    }


}
