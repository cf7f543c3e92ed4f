/*
 * Binds a team row in a list that switches between normal and edit mode. isEdit is read at bind
 * time and again inside the click handlers, so setEdit changes taps at once but checkbox
 * visibility only on rebind. In edit mode the checkbox is shown but disabled and only reflects
 * item.isSelected. A tap reports the inverse of its checked state through onSelected. Outside edit
 * mode taps go to onClick and long presses to onLongClick.
 */
package com.sysarix.kuasheng.contacts.ui.team.binder

import android.view.View
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemContactsTeamBinding
import com.sysarix.kuasheng.contacts.net.res.TeamItemRes

open class ContactsTeamNormalBinder(private var isEdit: Boolean, private val listener: OnTeamListListener?) : BaseItemViewBinder<TeamItemRes, ItemContactsTeamBinding>() {

    fun setEdit(edit: Boolean) {
        isEdit = edit
    }

    override fun onBindViewHolder(binding: ItemContactsTeamBinding, item: TeamItemRes, position: Int) {
        setName(binding, item)
        binding.contactsItemName.requestLayout()
        binding.contactsItemRight.text = "(${item.memberCount}人)"
        binding.contactsItemHead.loadCorner(
            item.teamIcon,
            KyDisplayUtil.dp2px(8F),
            R.mipmap.icon_session_team_normal
        )

        binding.headLayout.visibility = View.VISIBLE
        binding.contactsItemRight.visibility = View.VISIBLE
        binding.root.setOnClickListener {
            if (isEdit) {
                // For example an unchecked box sends onSelected(true, …); the box itself changes
                // only when the row is rebound.
                listener?.onSelected(binding.cbSelect.isChecked.not(), item, position)
            } else {
                listener?.onClick(item, position)
            }
        }
        // A long press is left unconsumed in edit mode, and also when no listener is set.
        binding.root.setOnLongClickListener {
            if (isEdit) false
            else listener?.onLongClick(item, position) ?: false
        }
        // Unlike the tenant group rows, role 3 shows no badge here.
        when (item.memberRole) {
            1 -> {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_owner)
            }
            2 -> {
                binding.tvRole.visibility = View.VISIBLE
                binding.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_manager)
            }
            else -> binding.tvRole.visibility = View.GONE
        }

        if (isEdit) {
            binding.cbSelect.visibility = View.VISIBLE
            // Disabled so the checkbox cannot be toggled directly; the row click is the only
            // selection path.
            binding.cbSelect.isEnabled = false
            binding.cbSelect.isChecked = item.isSelected
        } else {
            binding.cbSelect.visibility = View.GONE
        }
    }

    interface OnTeamListListener {
        fun onClick(item: TeamItemRes, position: Int)
        fun onLongClick(teamItem: TeamItemRes, position: Int): Boolean
        fun onSelected(isChecked: Boolean, teamItem: TeamItemRes, position: Int)
    }

    /**
     * Open hook; by default it shows displayName as it is.
     */
    open fun setName(binding: ItemContactsTeamBinding, item: TeamItemRes) {
        binding.contactsItemName.text = item.displayName
    }
}
