/*
 * Binds one rejected corp-group application row. Like the pending row, it loads the group icon
 * with Glide, fallback image included, and shows the group name and apply reason. It also shows
 * who rejected the request and why. The row click passes the bind-time position and item to the
 * callback and reports to ClickTracker, then a watermark is drawn over the row.
 */
package com.sysarix.kuasheng.contacts.ui.team.binder

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.databinding.ItemBinderMyApplyListRejectItemBinding
import com.sysarix.kuasheng.contacts.model.CorpTeamApplyGetMyListItemBean
import com.sysarix.kuasheng.contacts.model.CorpTeamMyApplyRejectItem
import com.umeng.analytics.autotrack.ClickTracker

class MyApplyListRejectBinder(private val clickListener: ((position: Int, item: CorpTeamApplyGetMyListItemBean) -> Unit)) :
    BaseItemViewBinder<CorpTeamMyApplyRejectItem, ItemBinderMyApplyListRejectItemBinding>() {
    override fun onBindViewHolder(
        binding: ItemBinderMyApplyListRejectItemBinding,
        item: CorpTeamMyApplyRejectItem,
        position: Int
    ) {
        val groupIcon = item.groupIcon
        Glide.with(binding.rejectContactsItemHead.context).load(groupIcon)
            .error(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_corp)
            .placeholder(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_corp)
            .into(binding.rejectContactsItemHead)

        val groupName = item.groupName
        val applyReason = item.applyReason
        val refuseReason = item.refuseReason
        binding.tvTeamName.text = groupName
        // A null or empty apply reason is replaced by a sentence built from the group name.
        binding.tvJoinTeamReason.text =
            if (TextUtils.isEmpty(applyReason)) "申请加入${groupName}企业群" else applyReason
        binding.rejectName.text = item.approverName

        // A null or empty refuse reason shows the fixed "无" text rather than a blank field.
        binding.rejectReason.text =
            if (TextUtils.isEmpty(refuseReason)) "无" else refuseReason

        binding.root.setOnClickListener {
            clickListener(position, item)
            ClickTracker.trackViewOnClick(it)
        }
        WaterMarkHelper.setWaterMark(binding.waterView)

    }

}
