package com.sysarix.kuasheng.im.ui.team.setting.mute

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.EnableMuteBean

/**
 * The muted members of a group: avatar, name and the "解除禁言" button (tvLooseMute, handled by
 * the fragment's child-click listener).
 */
class GroupMuteMemberAdapter : BaseQuickAdapter<EnableMuteBean, BaseViewHolder>(R.layout.item_team_mute_member) {

    override fun convert(holder: BaseViewHolder, item: EnableMuteBean) {
        holder.setText(R.id.tvName, item.employeeName)
        holder.getView<MaskImageView>(R.id.ivHead).loadBuddyAvatar(item.employeeIcon)
        // The divider above a row is hidden for the first row only.
        holder.setGone(R.id.vLine, holder.layoutPosition == 0)
    }
}
