/*
 * Renders one contacts-list row from a ContactsItemInfoBean. It picks the checkbox icon from the
 * selection state, then switches the row between a department layout (folder, department text,
 * enter arrow) and a person layout (name, job title, avatar).
 */
package com.tencent.wemeet.module.companycontacts.view

import androidx.core.view.isVisible
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchNormalItemViewBinding
import com.tencent.wemeet.module.companycontacts.model.ContactsItemInfoBean

class ContactsHelper {
    companion object {

        fun updateArchNormalItemUI(binding: WmCompanyContactsArchNormalItemViewBinding, itemInfo: ContactsItemInfoBean) {
            // selectType 1 to 4 pick the all, some, select-disabled and disabled checkbox icons,
            // and any other value, such as 0 or 5, shows the empty checkbox.
            binding.ivSelect.setImageResource(when (itemInfo.selectType) {
                1 -> R.drawable.wm_company_contacts_icon_checkbox_select_all
                2 -> R.drawable.wm_company_contacts_icon_checkbox_select_some
                3 -> R.drawable.wm_company_contacts_icon_checkbox_select_disable
                4 -> R.drawable.wm_company_contacts_icon_checkbox_disable
                else -> R.drawable.wm_company_contacts_icon_checkbox_select_none
            })
            // Visibility is set apart from the icon, so a hidden checkbox still carries the icon
            // for its state.
            binding.ivSelect.isVisible = itemInfo.selectVisible
            // Each branch sets every view the other branch touches, so a recycled row bound first
            // as a person and then as a department keeps no stale name or avatar.
            if (itemInfo.isDept) {
                binding.ivFolder.isVisible = true
                binding.tvDept.isVisible = true
                binding.tvDept.text = itemInfo.deptText
                binding.ivEnterDept.isVisible = true
                binding.tvName.isVisible = false
                binding.tvJobTitle.isVisible = false
                binding.avatarView.isVisible = false
            } else {
                binding.ivFolder.isVisible = false
                binding.tvDept.isVisible = false
                binding.ivEnterDept.isVisible = false
                binding.tvName.isVisible = true
                binding.tvName.text = itemInfo.nameText
                binding.tvJobTitle.isVisible = true
                binding.tvJobTitle.text = itemInfo.jobTitleText
                binding.avatarView.isVisible = true
                binding.avatarView.loadByTokenAndNickname(itemInfo.user)
                binding.avatarView.disableGrayScaleEffect()
            }
        }
    }
}
