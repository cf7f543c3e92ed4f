/*
 * Binds a team announcement row. It shows the announcement's short content and, when the title is
 * tapped, passes the announcement to the optional click callback.
 */
package com.sysarix.kuasheng.im.ui.score.binder

import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.im.databinding.ItemTeamAnnouncementBinding
import com.sysarix.kuasheng.im.model.Announcement

/**
 * @Description : 团队公告
 */
class TeamAnnounceBinder(val onClickListener: ((Announcement) -> Unit)?) :
    BaseItemViewBinder<Announcement, ItemTeamAnnouncementBinding>() {

    override fun onBindViewHolder(binding: ItemTeamAnnouncementBinding, item: Announcement, position: Int) {
        binding.tvTeamTodoTitle.text = item.contentSimple
        // If the callback is null, the tap does nothing.
        binding.tvTeamTodoTitle.setOnClickListener { onClickListener?.invoke(item) }
    }
}
