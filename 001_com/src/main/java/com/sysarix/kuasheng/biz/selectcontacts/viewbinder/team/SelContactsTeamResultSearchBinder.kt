/*
 * Gives result rows built on SelContactsTeamSearchBinder the same treatment. After the base
 * binding, the arrow and checkbox are hidden, and a cancel button removes the team from
 * SelectContactsManager.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team

import android.view.View

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsTeamBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager

open class SelContactsTeamResultSearchBinder :
    SelContactsTeamSearchBinder() {
    override fun onBindViewHolder(
        binding: ItemSelContactsTeamBinding,
        item: TeamItem,
        position: Int
    ) {
        super.onBindViewHolder(binding, item, position)
        binding.ivRightNext.visibility = View.GONE
        binding.imgSelect.visibility = View.GONE
        binding.ivCancel.visibility = View.VISIBLE
        binding.ivCancel.setOnClickListener {
            SelectContactsManager.remove(item)
        }
        // Clears any row click listener set by the base binding, so only the cancel button reacts.
        binding.root.setOnClickListener(null)
    }
}
