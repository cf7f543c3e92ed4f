/*
 * Binds the secret evaluation entry row. The title text and left icon are fixed and set in code,
 * whatever the item holds. A tap on the title calls the optional callback, which takes no
 * arguments.
 */
package com.sysarix.kuasheng.im.ui.score.binder

import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemTeamAnnounceBinding
import com.sysarix.kuasheng.im.ui.score.res.TeamEvaluationItem

/**
 * @Description : 绝密评价
 */
class TeamEvaluationBinder(val onClickListener: (() -> Unit)?) :
    BaseItemViewBinder<TeamEvaluationItem, ItemTeamAnnounceBinding>() {

    override fun onBindViewHolder(
        binding: ItemTeamAnnounceBinding,
        item: TeamEvaluationItem,
        position: Int
    ) {
        binding.tvTeamTodoTitle.setOnClickListener { onClickListener?.invoke() }
        binding.tvTeamTodoTitle.text = "绝密评价"
        // Only the start (left) drawable is set, and the three zeros leave the other sides empty.
        binding.tvTeamTodoIcon.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_evaluation,0,0,0)
    }
}
