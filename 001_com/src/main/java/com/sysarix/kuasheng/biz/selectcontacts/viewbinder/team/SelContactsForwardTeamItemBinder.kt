/*
 * Binds a team row for the forward-selection list. In check mode a tap adds or removes the team in
 * SelectContactsManager; otherwise the tap hands the team straight to the host's onSingleClick
 * callback. The isCheckModel flag, setName and the overridden onClick hook come from
 * SelContactsTeamSearchBinder. The row hides the department text and right arrow, and picks the
 * avatar placeholder and label icon from teamType and memberRole.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team

import android.view.View

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsTeamBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner

/**
 * 转发选择直接发送的方式
 */
open class SelContactsForwardTeamItemBinder(
    private val onSingleClick: (TeamItem) -> Unit,
) : SelContactsTeamSearchBinder() {

    override fun onBindViewHolder(
        binding: ItemSelContactsTeamBinding,
        item: TeamItem,
        position: Int
    ) {
        binding.apply {
            //选择框
            imgSelect.visible(isCheckModel)
            // The checkbox mirrors SelectContactsManager at bind time. onClick later reads this
            // view state to decide between remove and put.
            imgSelect.isSelected = SelectContactsManager.has(item)
            setName(binding, item, position)
            // Reset first so a recycled row never keeps an old label; the teamType branch below
            // shows it again only for teamType 2.
            ivEntryAndResignAmount.visibility = View.GONE
            //头像
            imgHead.loadCorner(
                item.teamIcon.orEmpty(), KyDisplayUtil.dp2px(6.5f), when (item.teamType) {
                    2 -> R.mipmap.icon_session_team_corp
                    else -> R.mipmap.icon_session_team_normal
                }
            )
            tvDepartment.visibility = View.GONE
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
            // Goes through the overridable onClick, so check mode and direct send share one
            // listener.
            root.setOnClickListener {
                onClick(binding, position, item)
            }
            ivRightNext.visibility = View.GONE
        }
    }


    /**
     * 当非选择模式的时候，点击回传给宿主方
     * 当选择模式的时候，切换该项的选中状态；
     */
    override fun onClick(binding: ItemSelContactsTeamBinding, position: Int, item: TeamItem) {
        if (isCheckModel) {
            when {
                binding.imgSelect.isSelected -> {
                    SelectContactsManager.remove(item)
                }
                else -> {
                    SelectContactsManager.put(item)
                }
            }
        } else {
            onSingleClick(item)
        }
    }
}
