/*
 * Binds one contact row: the name, a rounded avatar with a default image, two dividers, a role
 * icon picked by departmentRole, and a tap handler that passes the item to the onClick given at
 * construction. Each bind sets every view it touches again, because rows are reused.
 */
package com.sysarix.kuasheng.contacts.ui.organization.viewholder

import android.graphics.Color
import android.view.View
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemBinderContactsListBinding
import com.sysarix.kuasheng.contacts.model.ContactModel

class ContactBinder(private val onClick: (ContactModel) -> Unit) :
    BaseItemViewBinder<ContactModel, ItemBinderContactsListBinding>() {

    override fun onBindViewHolder(
        binding: ItemBinderContactsListBinding,
        item: ContactModel,
        position: Int
    ) {
        // 通用联系人列表，带头像，姓名
        binding.contactsItemName.text = item.employeeName
        binding.contactsItemHead.loadCorner(
            item.headUrl,
            KyDisplayUtil.dp2px(6f),
            R.mipmap.icon_avatar_default
        )
        // largeMarginDivider follows isLast here, but the -1 role branch below can still force it
        // visible.
        if (item.isLast) {
            binding.largeMarginDivider.visibility = View.VISIBLE
        } else {
            binding.largeMarginDivider.visibility = View.GONE
        }
        // The divider and the name colour go back to their defaults before the role switch, so a
        // reused row does not keep the grey look of an earlier -1 item.
        binding.marginDivider.visibility = View.VISIBLE
        binding.contactsItemName.setTextColor(Color.parseColor("#181818"))
        // Example: role -1 with isLast false ends with a grey name, the large divider shown, the
        // small divider hidden and no icon; any role other than 10, 30 or -1 only hides the icon.
        when (item.departmentRole) {
            10 -> {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setImageResource(R.mipmap.icon_contacts_role_)
            }
            30 -> {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setImageResource(R.mipmap.icon_contacts_role_1)
            }
            -1 -> {
                binding.contactsItemName.setTextColor(Color.parseColor("#8E8E93"))
                binding.largeMarginDivider.visibility = View.VISIBLE
                binding.marginDivider.visibility = View.GONE
                binding.tvRole.visibility = View.GONE
            }
            else -> {
                binding.tvRole.visibility = View.GONE
            }
        }
        binding.contactsItemName.requestLayout()
        // The listener holds this bind's item, so each new bind replaces it; taps that
        // ViewClickUtil judges too fast are dropped before onClick runs.
        binding.root.setOnClickListener { view ->
            // 忽略快速重复点击
            if (ViewClickUtil.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            onClick(item)
        }
    }
}
