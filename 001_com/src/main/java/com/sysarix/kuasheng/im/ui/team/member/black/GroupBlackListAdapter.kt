/*
 * Binds each GroupBlackBean to one item_group_black row, showing the employee name and an avatar
 * looked up by the user id.
 */
package com.sysarix.kuasheng.im.ui.team.member.black

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.GroupBlackBean
import com.sysarix.kuasheng.im.utils.UserUtils

class GroupBlackListAdapter : BaseQuickAdapter<GroupBlackBean, BaseViewHolder>(
    R.layout.item_group_black
) {
    override fun convert(holder: BaseViewHolder, item: GroupBlackBean) {
        val mIvHead = holder.getView<ImageView>(R.id.ivHead)
        holder.getView<AppCompatTextView>(R.id.tvName).text =
            item.employeeName
        // The avatar URL comes from UserUtils by userId, and the default avatar mipmap is passed
        // alongside it.
        mIvHead.loadUrl(
            UserUtils.getUserHead(item.userId),
            com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
        )
    }
}
