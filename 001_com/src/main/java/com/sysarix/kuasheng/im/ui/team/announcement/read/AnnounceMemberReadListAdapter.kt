/*
 * Binds each row of an announcement's member read list. For every item, convert first looks up the
 * avatar, name and time views in the row's holder, then fills them from that member.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.read

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.AnnounceReadListMember

class AnnounceMemberReadListAdapter :
    BaseQuickAdapter<AnnounceReadListMember, BaseViewHolder>(R.layout.item_announce_member_read_list) {
    /**
     * These fields are reassigned on every convert call, so they hold only the views of the row
     * being bound at that moment. bindItem depends on initView having run just before it for the
     * same holder.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var tvTime: AppCompatTextView

    override fun convert(holder: BaseViewHolder, item: AnnounceReadListMember) {
        initView(holder)
        bindItem(holder, item)
    }

    private fun initView(holder: BaseViewHolder) {
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        tvTime = holder.getView(R.id.tvTime)
    }

    private fun bindItem(holder: BaseViewHolder, item: AnnounceReadListMember) {
        ivHead.loadBuddyAvatar(item.picUrl)
        tvName.text = item.employeeName + "-" + item.duty
        // The read time shows only when it is present and positive; a null or 0 time hides the
        // view. The else branch is needed because a recycled row may still be visible from an
        // earlier item.
        if (item.readTime != null && item.readTime!! > 0L) {
            tvTime.visible(true)
            tvTime.text = TimeUtil.getTimeShowString2(item.readTime!!, false, false)
        } else {
            tvTime.visible(false)
        }
    }

}
