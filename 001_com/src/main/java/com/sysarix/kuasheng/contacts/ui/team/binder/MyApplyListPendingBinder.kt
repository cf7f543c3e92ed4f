/*
 * Binds one pending corp-group application row. It loads the group icon with Glide, then shows the
 * group name, the apply reason and a state text whose color depends on the invitation status. It
 * also wires the row click and draws a watermark over the row. The click callback gets the
 * position captured at bind time and the item, and each click is also reported to ClickTracker.
 */
package com.sysarix.kuasheng.contacts.ui.team.binder

import android.graphics.Color
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.databinding.ItemBinderMyApplyListPendingItemBinding
import com.sysarix.kuasheng.contacts.model.CorpTeamApplyGetMyListItemBean
import com.sysarix.kuasheng.contacts.model.CorpTeamMyApplyPendingItem
import com.umeng.analytics.autotrack.ClickTracker

class MyApplyListPendingBinder(private val clickListener: ((position: Int, item: CorpTeamApplyGetMyListItemBean) -> Unit)) :
    BaseItemViewBinder<CorpTeamMyApplyPendingItem, ItemBinderMyApplyListPendingItemBinding>() {
    override fun onBindViewHolder(
        binding: ItemBinderMyApplyListPendingItemBinding,
        item: CorpTeamMyApplyPendingItem,
        position: Int
    ) {
        val groupIcon = item.groupIcon
        // The same corp-group mipmap shows while the icon loads and when loading fails.
        Glide.with(binding.contactsItemHead.context).load(groupIcon)
            .error(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_corp)
            .placeholder(com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_corp)
            .into(binding.contactsItemHead)

        val groupName = item.groupName
        val applyReason = item.applyReason

        binding.tvName.text = groupName
        // A null or empty apply reason falls back to a sentence built from the group name.
        binding.tvCorpTeamInfo.text =
            if (TextUtils.isEmpty(applyReason)) "申请加入${groupName}企业群" else applyReason
        binding.tvState.text = item.getStateText()

        val code = item.invitationStatus
        // Only a status of exactly 0 gets the purple color. Null or any other code shows grey.
        if (code != null && code == 0) {
            binding.tvState.setTextColor(Color.parseColor("#7972fe"))
        } else {
            binding.tvState.setTextColor(Color.parseColor("#858793"))
        }
        // The position passed to the callback is the one given to this bind call.
        binding.root.setOnClickListener {
            clickListener(position, item)
            ClickTracker.trackViewOnClick(it)
        }

        WaterMarkHelper.setWaterMark(binding.waterView)
    }

}
