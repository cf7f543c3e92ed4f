/*
 * Binds each join-or-leave record of a group to a list row: avatar with a mask state looked up by
 * user id, the user name, an operation time and a reason line picked by operation type. Each
 * convert call first runs initView to point the four view fields at the holder being bound, then
 * fills them, so the fields only refer to the row currently bound.
 */
package com.sysarix.kuasheng.im.ui.team.record

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.InOrQuitMemberRecordBean
import com.sysarix.kuasheng.im.utils.UserUtils

class GroupInOrQuitRecordAdapter :
    BaseQuickAdapter<InOrQuitMemberRecordBean, BaseViewHolder>(R.layout.item_group_in_or_quit_record) {
    /**
     * Shared by all rows and valid only after initView has run inside the current convert call.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var tvReadTime: AppCompatTextView
    private lateinit var tvReason: AppCompatTextView

    //前面两个没有表示的 都是进入群聊的。

    override fun convert(helper: BaseViewHolder, item: InOrQuitMemberRecordBean) {
        initView(helper)
        ivHead.loadBuddyAvatar(item.userIcon)
        val maskState = UserUtils.getUserMaskState(item.userId)
        ivHead.setHeadState(maskState)
        tvName.text = item.userName

        // A null or non-positive time hides the time view, and a positive one shows it formatted.
        // Both branches set visibility so a reused holder never keeps an old time.
        item.operationTime?.let {
            if (it > 0) {
                CommonHelper.visible(tvReadTime, true)
                tvReadTime.text = TimeUtil.getTimeShowString(it, false, false)
            } else {
                CommonHelper.visible(tvReadTime, false)
            }
        } ?: run {
            CommonHelper.visible(tvReadTime, false)
        }

        //切换操作类型
        //0、1、7=加群
        //2=团队分割入群
        //3=内容审核入群
        //4=自动踢人
        //5=群主踢人或主动退群
        //6=内容审核离群



        val reasonShow = when (item.optType) {
            // Join types fall back to the text without a name when operationName is null or empty.
            0, 1, 7 -> {
                if (item.operationName.isNullOrEmpty()) {
                    context.resources.getString(R.string.team_in_group_text_empty)
                } else {
                    context.resources.getString(R.string.team_in_group_text, item.operationName)
                }
            }
            2 -> {
                context.resources.getString(R.string.team_in_auto_group_text)
            }
            3 -> {
                context.resources.getString(R.string.team_int_filter_group_text)
            }
            4 -> {
                context.resources.getString(R.string.team_out_auto_group_text)
            }
            5 -> {
                // Only an operationId of exactly 1 picks the quit text; null or any other id
                // formats operationName, which may itself be null.
                if (item.operationId != null && item.operationId == 1L) {
                    //自己退群
                    context.resources.getString(R.string.team_out_quit_group_text)
                } else {
                    context.resources.getString(
                        R.string.team_out_user_group_text,
                        item.operationName
                    )
                }

            }
            6 -> {
                context.resources.getString(R.string.team_out_filter_group_text)
            }
            else -> {
                ""
            }
        }
        // An unmatched optType yields an empty string, clearing any reason left from a reused
        // holder.
        tvReason.text = reasonShow
    }

    /**
     * Each view is looked up by id from the holder being bound.
     */
    private fun initView(helper: BaseViewHolder) {
        ivHead = helper.getView(R.id.iv_header)
        tvName = helper.getView(R.id.tv_name)
        tvReadTime = helper.getView(R.id.tv_time)
        tvReason = helper.getView(R.id.tv_reason)
    }
}
