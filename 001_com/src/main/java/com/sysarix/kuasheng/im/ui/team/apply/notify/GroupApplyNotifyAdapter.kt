/*
 * Binds each GroupApplyNotifyBean to one row of item_group_apply_notify, choosing between a
 * normal-group layout and an approval-group layout from groupType. For approval groups,
 * invitationStatus then picks between the pending layout and the result layout with a status text.
 * Every branch sets the visibility of all three layouts and writes the approver label even when it
 * is empty, so a recycled row does not keep another item's state.
 */
package com.sysarix.kuasheng.im.ui.team.apply.notify

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.GroupApplyNotifyBean

class GroupApplyNotifyAdapter : BaseQuickAdapter<GroupApplyNotifyBean, BaseViewHolder>(R.layout.item_group_apply_notify) {
    override fun convert(holder: BaseViewHolder, item: GroupApplyNotifyBean) {
        val createTimeView = holder.getView<AppCompatTextView>(R.id.tvCreateTime)
        val headView = holder.getView<AppCompatImageView>(R.id.ivHead)
        val nameView = holder.getView<AppCompatTextView>(R.id.tvName)
        val contentView = holder.getView<AppCompatTextView>(R.id.tvContent)
        val pendingLayout = holder.getView<LinearLayout>(R.id.pendingLayout)
        val rejectView = holder.getView<AppCompatTextView>(R.id.tvReject)
        val agreeView = holder.getView<AppCompatTextView>(R.id.tvAgree)
        val resultLayout = holder.getView<RelativeLayout>(R.id.resultLayout)
        val resultApproveNameView = holder.getView<AppCompatTextView>(R.id.tvResultApproveName)
        val resultTextView = holder.getView<AppCompatTextView>(R.id.tvResultText)
        val normalTeamLayout = holder.getView<LinearLayout>(R.id.normalTeamLayout)
        val approveNameView = holder.getView<AppCompatTextView>(R.id.tvApproveName)
        val detailView = holder.getView<AppCompatTextView>(R.id.tvDetail)

        // Only an explicit 0 hides the time; any other value, including null, is formatted, with
        // null passed on as 0.
        if (item.creationDate != null && item.creationDate == 0L) {
            createTimeView.visibility = View.GONE
        } else {
            createTimeView.visibility = View.VISIBLE
            createTimeView.text = TimeUtil.getTimeShowString(item.creationDate ?: 0, false, false)
        }

        nameView.text = item.inviterName
        headView.loadCorner(item.inviterIcon,
            KyDisplayUtil.dp2px(8F),
            com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
        )

        // 群类型 2表示审核群
        if (item.groupType == null || item.groupType != 2) {
            // Null or any groupType other than 2 lands here, and only the normal-group layout
            // stays visible.
            pendingLayout.visibility = View.GONE
            resultLayout.visibility = View.GONE
            normalTeamLayout.visibility = View.VISIBLE
            // 预定义正常群逻辑
            contentView.text = String.format("想邀请%s位同事加入群聊\"%s\"", item.memberNum, item.groupName)
            // A null or empty approverName writes an empty string rather than skipping the
            // assignment, so a reused holder drops the previous row's approver text.
            if (item.approverName.isNullOrEmpty()) {
                approveNameView.text = ""
            } else {
                approveNameView.text = String.format("审核人：%s", item.approverName)
            }
        } else {
            // The approver label in this branch sits inside the result layout and is separate from
            // tvApproveName used by normal groups.
            if (item.approverName.isNullOrEmpty()) {
                resultApproveNameView.text = ""
            } else {
                resultApproveNameView.text = String.format("审核人：%s", item.approverName)
            }
            // 审核逻辑
            contentView.text = String.format("申请原因:\"%s\"", item.applyReason)
            // Status 0 shows the pending layout that holds the reject and agree views; any other
            // status hides it and shows the result layout instead.
            if (item.invitationStatus == 0) {
                pendingLayout.visibility = View.VISIBLE
                resultLayout.visibility = View.GONE
                normalTeamLayout.visibility = View.GONE
            } else {
                pendingLayout.visibility = View.GONE
                resultLayout.visibility = View.VISIBLE
                normalTeamLayout.visibility = View.GONE
                // Statuses 1, 2 and 3 each set both the label text and its color; for example, 2
                // gives the rejected label in the red-toned color.
                if (item.invitationStatus == 1) {
                    resultTextView.text = "已同意"
                    resultTextView.setTextColor(Color.parseColor("#FF7972FE"))
                } else if (item.invitationStatus == 2) {
                    resultTextView.text = "已拒绝"
                    resultTextView.setTextColor(Color.parseColor("#FFDB2812"))
                } else if (item.invitationStatus == 3) {
                    resultTextView.text = "已失效"
                    resultTextView.setTextColor(Color.parseColor("#FFDB2812"))
                }
            }
        }
    }
}
