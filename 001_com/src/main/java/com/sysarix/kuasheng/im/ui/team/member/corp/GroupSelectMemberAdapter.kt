/*
 * Binds selected group members as avatar cells from item_group_member_select. Each cell shows a
 * role tag for levels 1 and 2, and a mask when clientDelStatus is true. On a payload update whose
 * payloads contain the row's userId, the avatar is not reloaded, but the tag and mask are still
 * refreshed. Every other bind redraws all three.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.UserUtils

class GroupSelectMemberAdapter :
    BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_group_member_select) {

    private lateinit var ivHead: MaskImageView
    private lateinit var ivTag: AppCompatImageView
    private lateinit var ivMask: AppCompatImageView

    /**
     * When false, the role tag is hidden on every row. Rows already on screen change only when
     * they are bound again.
     */
    var showTag: Boolean = true

    override fun convert(helper: BaseViewHolder, item: ImGroupMember) {
        initView(helper)

        bindUserHead(item, ivHead)
        bindUserRole(item, ivTag)
        CommonHelper.visible(ivMask, item.clientDelStatus == true)
    }

    override fun convert(holder: BaseViewHolder, item: ImGroupMember, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        initView(holder)

        // Empty payloads mean a full bind. A payload equal to the member's userId leaves the
        // current avatar as it is, so the head image is not reloaded on that update.
        if (payloads.isEmpty() || !payloads.contains(item.userId)) {
            bindUserHead(item, ivHead)
        }

        bindUserRole(item, ivTag)
        CommonHelper.visible(ivMask, item.clientDelStatus == true)
    }

    private fun initView(helper: BaseViewHolder) {
        ivHead = helper.getView(R.id.ivHead)
        ivTag = helper.getView(R.id.ivTag)
        ivMask = helper.getView(R.id.ivMask)
    }

    private fun bindUserHead(item: ImGroupMember, ivHead: MaskImageView) {
        // Tries item.icon first. If the icon is null or loadBuddyAvatar returns null, it falls
        // back to the head that UserUtils gives for the userId. The mask state is applied in both
        // cases.
        if (item.icon == null || ivHead.loadBuddyAvatar(item.icon) == null) {
            ivHead.loadBuddyAvatar(UserUtils.getUserHead(item.userId))
        }
        ivHead.setHeadState(UserUtils.getUserMaskState(item.userId))
    }

    /**
     * roleLevel 1 shows ic_team_owner, roleLevel 2 shows ic_team_manager, and any other value
     * hides the tag.
     */
    private fun bindUserRole(item: ImGroupMember, ivTag: AppCompatImageView) {
        if (showTag) {
            when (item.roleLevel) {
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
        } else {
            CommonHelper.visible(ivTag, false)
        }
    }
}
