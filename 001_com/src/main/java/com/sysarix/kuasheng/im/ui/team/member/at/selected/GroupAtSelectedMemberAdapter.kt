/*
 * Binds group members to rows of the selection list, showing each avatar, name and tag through
 * TeamMemberUIUtils. A display flag controls which name form that helper is told to use.
 */
package com.sysarix.kuasheng.im.ui.team.member.at.selected

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.TeamMemberUIUtils

class GroupAtSelectedMemberAdapter :
    BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_group_at_selected_member) {

    private var mIsNormalShowName: Boolean = false

    /**
     * These views are reassigned on every bind, so they refer only to the row currently being
     * converted.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var ivTag: AppCompatImageView

    fun initView(holder: BaseViewHolder) {
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        ivTag = holder.getView(R.id.ivTag)
    }

    /**
     * Views are looked up first, so the helper call writes into this holder's row.
     */
    override fun convert(holder: BaseViewHolder, item: ImGroupMember) {
        initView(holder)
        TeamMemberUIUtils.setUserIconAndName(
            context,
            item,
            mIsNormalShowName,
            "",
            tvName,
            ivHead,
            ivTag
        )
    }

    /**
     * Affects only rows bound afterwards, because no refresh is triggered here.
     */
    fun setShowNormalName(isShowNormalName: Boolean) {
        mIsNormalShowName = isShowNormalName
    }
}
