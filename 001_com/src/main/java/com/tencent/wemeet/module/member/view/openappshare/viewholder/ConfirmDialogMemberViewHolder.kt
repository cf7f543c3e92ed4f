/*
 * Binds one cell of a member row in a confirmation dialog, showing either the member's avatar or a
 * "more" marker in its place. The item's isMore flag decides which of the two views is visible.
 */
package com.tencent.wemeet.module.member.view.openappshare.viewholder

import android.view.View
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView

class ConfirmDialogMemberViewHolder(itemView: View) : BindableViewHolder<ConfirmDialogMemberViewHolder.MemberItemData>(itemView) {

    private var mAvatarView: AvatarView? = null
    private var mIvMore: View? = null

    /**
     * When isMore is true, memberData is not read at all.
     */
    data class MemberItemData(

        var isMore: Boolean,
        val memberData: Variant.Map
    )

    init {
        mAvatarView = itemView.findViewById(R.id.avAvatar)
        mIvMore = itemView.findViewById(R.id.ivMore)
    }

    override fun onBind(pos: Int, item: MemberItemData) {
        if (item.isMore) {
            mAvatarView?.visibility = View.GONE
            mIvMore?.visibility = View.VISIBLE
        } else {
            // If the avatar view is not in the layout, neither view changes and nothing is loaded.
            mAvatarView?.let {
                it.visibility = View.VISIBLE
                mIvMore?.visibility = View.GONE
                it.load(item.memberData)
            }
        }
    }
}
