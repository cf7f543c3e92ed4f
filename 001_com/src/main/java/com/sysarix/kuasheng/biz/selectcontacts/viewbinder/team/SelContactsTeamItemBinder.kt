/*
 * Binds one team row in the contact picker. In check mode the row shows a checkbox taken from
 * SelectContactsManager, and a tap adds or removes the team there. Otherwise the right arrow
 * shows, and a tap opens the SelContactsTeamItemActivity route for that team. onBindViewHolder
 * sets the checkbox, name, label icon and avatar, then sends every row click to onClick. setName
 * and onClick are open, so subclasses can change the text or the tap behaviour and keep the rest
 * of the binding.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team

import android.view.View

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.getTeamDisplayName
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsTeamBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 选择群组的列表项
 */
open class SelContactsTeamItemBinder :
    BaseItemViewBinder<TeamItem, ItemSelContactsTeamBinding>() {
    /**
     * Public flag set from outside. At bind time it chooses checkbox or arrow; on click it chooses
     * add/remove or navigation.
     */
    var isCheckModel = false

    override fun onBindViewHolder(
        binding: ItemSelContactsTeamBinding,
        item: TeamItem,
        position: Int
    ) {
        binding.apply {
            //选择框
            imgSelect.visible(isCheckModel)
            imgSelect.isSelected = SelectContactsManager.has(item)
            when (isCheckModel) {
                true -> binding.ivRightNext.visibility = View.GONE
                else -> binding.ivRightNext.visibility = View.VISIBLE
            }
            setName(binding, item, position)
            // Only teamType 2 shows the label: the visitor icon when memberRole is 3, the corp
            // icon otherwise. Other types hide it, so recycled rows are reset.
            when (item.teamType) {
                2 -> {  //企业群
                    ivEntryAndResignAmount.visibility = View.VISIBLE
                    when (item.memberRole) {
                        3 -> {   //游客身份
                            ivEntryAndResignAmount.setImageResource(R.mipmap.icon_label_team_visitor)
                        }
                        else -> ivEntryAndResignAmount.setImageResource(R.mipmap.icon_label_team_corp)
                    }
                }
                else -> ivEntryAndResignAmount.visibility = View.GONE
            }
            //头像
            imgHead.loadCorner(
                item.teamIcon.orEmpty(), KyDisplayUtil.dp2px(6.5f), when (item.teamType) {
                    2 -> R.mipmap.icon_session_team_corp
                    else -> R.mipmap.icon_session_team_normal
                }
            )
            tvDepartment.visibility = View.GONE
            root.setOnClickListener {
                onClick(binding, position, item)
            }
        }
    }


    open fun setName(binding: ItemSelContactsTeamBinding, item: TeamItem, position: Int) {
        val name = item.getTeamDisplayName() ?: ""
        // Example: memberCount 12 gives " (12)", shown in its own view next to the name.
        val num = " (${item.memberCount})"
        binding.tvName.text = name
        binding.tvNum.text = num
    }

    open fun onClick(
        binding: ItemSelContactsTeamBinding,
        position: Int,
        item: TeamItem
    ) {
        if (isCheckModel) {
            when {
                // Reads the checkbox state set from SelectContactsManager.has at bind time:
                // selected means remove, otherwise put.
                binding.imgSelect.isSelected -> {
                    SelectContactsManager.remove(item)
                }
                else -> {
                    SelectContactsManager.put(item)
                }
            }
        } else {
            // Missing values fall back to teamId 0L, an empty name and teamType 1 before being
            // passed as route parameters. The context is resolved to its activity.
            RouterManager.router(
                "/biz_select_contacts/SelContactsTeamItemActivity",
                mutableMapOf(
                    "teamId" to (item.teamId ?: 0L),
                    "teamName" to (item.getTeamDisplayName() ?: ""),
                    "teamType" to (item.teamType ?: 1)
                ),
                context = binding.root.context.getActivity()
            )
        }
    }
}
