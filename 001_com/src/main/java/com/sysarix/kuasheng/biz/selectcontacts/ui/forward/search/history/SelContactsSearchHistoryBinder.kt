/*
 * Binds one search-history row from a SelContactsHistoryRemote, showing the avatar, title and work
 * status and setting delete and click handlers. In check mode it builds a ContactItem or TeamItem
 * from the history entry so SelectContactsManager can report whether that entry is selected or
 * disabled. The title's maximum width is then derived from which of the two work-status views is
 * visible and how long their texts are. Any exception during binding is logged and swallowed, so a
 * failing row is left partly bound rather than crashing the list.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward.search.history

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactsHistoryRemote
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsSearchHistoryBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCircle
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.router.PluginService

class SelContactsSearchHistoryBinder constructor(
    var isCheckModel: Boolean = false,
    var onClick: ((ItemSelContactsSearchHistoryBinding, SelContactsHistoryRemote) -> Unit)? = null,
    var onItemDeleteListener: ((SelContactsHistoryRemote) -> Unit)? = null,
) : BaseItemViewBinder<SelContactsHistoryRemote, ItemSelContactsSearchHistoryBinding>() {


    override fun onBindViewHolder(binding: ItemSelContactsSearchHistoryBinding, item: SelContactsHistoryRemote, position: Int) {
        try {
            // Type 1 becomes a ContactItem and any other type a TeamItem. Only sessionId and
            // either employeeNumber or icon are copied, and the object is used only for the
            // selection checks below.
            val itemContactItem: SelContactItem = if (item.type == 1) {
                ContactItem(imUserId = item.sessionId, employeeNumber = item.employeeNumber)
            } else {
                TeamItem().apply {
                    teamId = item.sessionId
                    teamIcon = item.icon
                }
            }
            if (isCheckModel) {
                binding.imgSelect.visibility = View.VISIBLE
                binding.imgSelect.isSelected = SelectContactsManager.has(itemContactItem)
                // Despite its name this holds the enabled state: teams are always enabled, and
                // contacts only when the manager does not report them disabled.
                val disable =
                    itemContactItem !is ContactItem || !SelectContactsManager.isDisable(
                        itemContactItem
                    )
                binding.imgSelect.isEnabled = disable

            } else binding.imgSelect.visibility = View.GONE
            // Cleared first so a recycled view does not show the previous row's picture or head
            // state while the new image loads.
            binding.ivHead.setImageResource(0)
            binding.ivHead.setHeadState(0)
            if (item.type == 1) {
                binding.ivHead.loadCorner(item.icon, KyDisplayUtil.dp2px(4f), R.mipmap.icon_avatar_default)
            } else {
                binding.ivHead.loadCircle(item.icon, R.mipmap.icon_session_team_corp)
            }
            binding.tvTitle.text = item.text
            //工作状态
            item.workTypesResInfo?.let {
                PluginService.getService(IWorkStatusService::class.java).also { service ->
                    service.setWorkStatusViewData(binding.historyWorkStatus, it.workType)

                    // The work content block shows only when both the icon URL and the text are
                    // non-empty.
                    if (!TextUtils.isEmpty(it.workingIconUrl) && !TextUtils.isEmpty(it.workingContent)) {
                        binding.workRootContent.visibility = View.VISIBLE
                        Glide.with(binding.root.context).load(it.workingIconUrl).into(binding.ivWorkContent)
                        binding.tvWorkContent.text = it.workingContent
                    } else binding.workRootContent.visibility = View.GONE
                }
            } ?: run {
                // Without work-status data both views are hidden, so a recycled row does not keep
                // another entry's status.
                binding.historyWorkStatus.visibility = View.GONE
                binding.workRootContent.visibility = View.GONE
            }

            // With both views visible: status text over 3 chars and work text over 5 gives 124dp,
            // status over 3 with work text of 4–5 chars gives 132dp, and anything else gives
            // 140dp. With only status visible, the result is 220dp if the status is over 3 chars
            // and 240dp otherwise. Only work content gives 230dp, and neither gives 270dp. For
            // example, a 4-char status with 5-char work text yields 132dp.
            val txtWidth = if (binding.workRootContent.isViewVisible() && binding.historyWorkStatus.isViewVisible()) {
                if (binding.historyWorkStatus.workStatusText.text.length > 3 && binding.tvWorkContent.text.length > 5) KyDisplayUtil.dp2px(124f) else if (binding.historyWorkStatus.workStatusText.text.length > 3 && binding.tvWorkContent.text.length > 3 && binding.tvWorkContent.text.length <= 5) KyDisplayUtil.dp2px(132f) else KyDisplayUtil.dp2px(140f)
            } else if (!binding.workRootContent.isViewVisible() && binding.historyWorkStatus.isViewVisible()) if (binding.historyWorkStatus.workStatusText.text.length > 3) KyDisplayUtil.dp2px(
                220f
            ) else KyDisplayUtil.dp2px(240f) else if (binding.workRootContent.isViewVisible() && !binding.historyWorkStatus.isViewVisible()) KyDisplayUtil.dp2px(
                230f
            ) else KyDisplayUtil.dp2px(270f)
            binding.tvTitle.maxWidth = txtWidth
            binding.tvTitle.requestLayout()
            binding.touchDel.setOnClickListener {
                onItemDeleteListener?.invoke(item)
            }
            binding.root.setOnClickListener {
                onClick?.invoke(binding, item)
            }
        } catch (e: Exception) {
            KyLog.e("SearchHistoryListAdapter", "convert: e = $e", true)
        }
    }

    private fun View.isViewVisible() = (visibility == View.VISIBLE)

    private fun getAccount(): String {
        val userService =
            PluginService.getService(IUserService::class.java)
        return userService.employeeNumber
    }


}
