/*
 * Binds each Announcement row of a BaseQuickAdapter list: the adapter looks up the row's views,
 * then fills them with the issuer's avatar, name and release time, tag badges, a short text and an
 * optional picture. The view fields are reassigned on every convert call, so they only point at
 * the row currently being bound. Whether the more-options area is shown comes from one flag set
 * through setCanOp, and it applies to every row bound after that call.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.list

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrlByCenterCorp
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.Announcement

class AnnounceListAdapter() :
    BaseQuickAdapter<Announcement, BaseViewHolder>(R.layout.item_group_announce_list) {

    private var isCanOp = false

    private lateinit var ivIssuer: MaskImageView
    private lateinit var tvIssuer: AppCompatTextView
    private lateinit var tvIssueTime: AppCompatTextView
    private lateinit var tvTop: AppCompatTextView
    private lateinit var tvNewMember: AppCompatTextView
    private lateinit var rlMoreOp: RelativeLayout
    private lateinit var tvSimpleContent: AppCompatTextView
    private lateinit var ivPicture: AppCompatImageView
    private lateinit var tvTodo: AppCompatTextView
    private lateinit var llTagLayout: LinearLayout

    override fun convert(holder: BaseViewHolder, item: Announcement) {
        initView(holder)
        bindAnnouncement(item)
    }

    private fun initView(holder: BaseViewHolder) {
        ivIssuer = holder.getView(R.id.ivIssuer)
        tvIssuer = holder.getView(R.id.tvIssuer)
        tvIssueTime = holder.getView(R.id.tvIssueTime)
        tvTop = holder.getView(R.id.tvTop)
        tvNewMember = holder.getView(R.id.tvNewMember)
        rlMoreOp = holder.getView(R.id.rlMoreOp)
        tvSimpleContent = holder.getView(R.id.tvSimpleContent)
        ivPicture = holder.getView(R.id.ivPicture)
        tvTodo = holder.getView(R.id.tvTodo)
        llTagLayout = holder.getView(R.id.llTagLayout)
    }

    private fun bindAnnouncement(item: Announcement) {
        CommonHelper.visible(rlMoreOp, isCanOp)
        ivIssuer.loadBuddyAvatar(item.picUrl)
        tvIssuer.text = item.employeeName.toString()
        // A null releaseTime is formatted as 0.
        tvIssueTime.text = TimeUtil.getDateTime4(item.releaseTime ?: 0)
        val isTop = item.isTop
        val isNewMember = item.isNewMemberRead
        // Each tag flag shows its badge when it is 1; for example, isTop 1 with isNewMemberRead 0
        // shows the tag layout with only tvTop visible. When both are 0, the whole layout is
        // hidden and the children keep their previous visibility.
        if (isTop == 0 && isNewMember == 0) {
            CommonHelper.visible(llTagLayout, false)
        } else {
            CommonHelper.visible(llTagLayout, true)
            CommonHelper.visible(tvTop, isTop == 1)
            CommonHelper.visible(tvNewMember, isNewMember == 1)
        }
        tvSimpleContent.text = item.contentSimple
        // Visibility is set in both branches because rows are recycled, and a reused view could
        // otherwise still show an earlier row's picture.
        if (item.picture.isNullOrEmpty()) {
            CommonHelper.visible(ivPicture, false)
        } else {
            CommonHelper.visible(ivPicture, true)
            ivPicture.loadUrlByCenterCorp(item.picture)
        }
    }

    fun setCanOp(isCanOp:Boolean){
        this.isCanOp = isCanOp
    }

}
