/*
 * Binds each ImGroupMember row with a name, an avatar and a mask state, all looked up through
 * UserUtils by user id. A top divider line is shown on every row except the first. Each convert
 * call refreshes the cached view fields from the holder being bound, so those fields only hold
 * that row's views.
 */
package com.sysarix.kuasheng.im.ui.team.member.manager

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.UserUtils

class GroupManagerListAdapter : BaseQuickAdapter<ImGroupMember, BaseViewHolder>(R.layout.item_group_manager_list) {

    /**
     * These fields are overwritten on every convert call and are valid only while that row is
     * being bound.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var vTopLIne: View

    override fun convert(holder: BaseViewHolder, item: ImGroupMember) {
        initView(holder)
        bindUserInfo(item)
        // Hiding the line at position 0 keeps a divider off the top of the list.
        CommonHelper.visible(vTopLIne, holder.layoutPosition != 0)
    }

    private fun initView(holder: BaseViewHolder) {
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        vTopLIne = holder.getView(R.id.vTopLine)
    }

    private fun bindUserInfo(item: ImGroupMember) {
        // The nickname is preferred, and a null nickname falls back to UserUtils.getUserName.
        var title = item.nickName
        if (title == null) {
            title = UserUtils.getUserName(item.userId)
        } else {
            title = item.nickName
        }
        // An empty name shows the placeholder; a null title is passed through as-is. For example,
        // nickName null with getUserName returning "" shows "loading...".
        tvName.text = if (title?.isEmpty() == true) "loading..." else title
        val url = UserUtils.getUserHead(item.userId)
        ivHead.loadBuddyAvatar(url)

        val maskStateRes = UserUtils.getUserMaskState(item.userId)
        ivHead.setHeadState(maskStateRes)

    }
}
