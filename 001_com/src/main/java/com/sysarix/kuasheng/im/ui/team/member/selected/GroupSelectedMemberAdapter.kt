/*
 * Binds each ImGroupMember to an item_group_at_selected_member row. For every row, convert first
 * points the shared view fields at that holder's views. It then hands the member to
 * TeamMemberUIUtils.setUserIconAndName, which fills the name, avatar and role tag. Because the
 * fields are reassigned on each bind, they only refer to the most recently bound row.
 */
package com.sysarix.kuasheng.im.ui.team.member.selected

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.TeamMemberUIUtils
import com.sysarix.kuasheng.im.utils.UserUtils

/**
 * [群@成员列表选择适配器]
 */
internal class GroupSelectedMemberAdapter :
    BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_group_at_selected_member) {

    // views
    private lateinit var ivHead: MaskImageView
    private lateinit var ivTag: AppCompatImageView
    private lateinit var tvName: AppCompatTextView


    /**
     * Must run before the fields are used for a row, since they are reassigned per holder rather
     * than kept per row.
     */
    fun initView(holder: BaseViewHolder) {
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        ivTag = holder.getView(R.id.ivTag)
    }


    override fun convert(holder: BaseViewHolder, item: ImGroupMember) {
        // init view
        initView(holder)
        // set user info
        TeamMemberUIUtils.setUserIconAndName(context, item, true, "", tvName, ivHead, ivTag)

    }


    /**
     * 绑定用户信息
     * @param data ImGroupMember
     * @param tvName AppCompatTextView
     * @param ivHead MaskImageView
     * @param ivTag AppCompatImageView
     */
    private fun bindUserInfo(
        data: ImGroupMember,
        tvName: AppCompatTextView,
        ivHead: MaskImageView,
        ivTag: AppCompatImageView
    ) {
        // 昵称
        val nickName: String? = data.nickName ?: data.name
        // nickName wins even when it is empty. nickName "" shows "loading..." even if name is set,
        // while a null nickName with name "Li" shows "Li".
        tvName.text = if (nickName.isNullOrEmpty()) "loading..." else nickName

        // 头像
        ivHead.loadBuddyAvatar(data.icon ?: UserUtils.getUserHead(data.userId))
        ivHead.setHeadState(UserUtils.getUserMaskState(data.userId))

        // 群成员角色: 1 群主, 2 管理员
        when (data.roleLevel) {
            // Role 1 shows the owner icon and 2 shows the manager icon. Any other value hides the
            // tag, which clears an icon left over on a recycled row.
            1 -> {
                CommonHelper.visible(ivTag, true)
                ivTag.setImageResource(R.mipmap.ic_team_owner)
            }
            2 -> {
                CommonHelper.visible(ivTag, true)
                ivTag.setImageResource(R.mipmap.ic_team_manager)
            }
            else -> {
                CommonHelper.visible(ivTag, false)
            }
        }

    }


}
