/*
 * Shows up to seven member avatars in a horizontal row inside the share confirm dialog. The
 * constructor sets up a horizontal layout, a single view holder type, and a white divider sized so
 * that seven avatars fill the dialog width. notifyDataSetChanged trims the caller's list and flags
 * the last shown item when more members exist than fit.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.openappshare.dialog.ShareConfirmDialog
import com.tencent.wemeet.module.member.view.openappshare.viewholder.ConfirmDialogMemberViewHolder
import com.tencent.wemeet.module.member.view.openappshare.viewholder.ConfirmDialogMemberViewHolder.MemberItemData
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

@WemeetModule(name = "member")
internal class ConfirmDialogMembersRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PoolSizeableRecyclerView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Caps the number of rows shown, and is also the avatar count the divider width is
         * computed for, so changing it changes both.
         */
        const val MAX_MEMBER_COUNT = 7
    }

    private val mAdapter: MultiTypeBindableAdapter<MemberItemData>

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, replacing the whole list rebinds rows without change animations.
        itemAnimator = null
        mAdapter = object : MultiTypeBindableAdapter<MemberItemData>() {
            // viewType is ignored, so every row uses the same member item layout and
            // ConfirmDialogMemberViewHolder.
            override fun createViewHolder(
                inflater: MultiTypeBindableAdapter.SimpleLayoutInflater,
                viewType: Int
            ): BindableViewHolder<MemberItemData> {
                return ConfirmDialogMemberViewHolder(
                    inflater.inflate(R.layout.wm_open_app_share_confirm_dialog_member_item)
                )
            }
        }
        setAdapter(mAdapter)
        // Splits the width left after both side margins and seven avatars into six gaps. For
        // example, with width 600, margin 20 and avatar 60: (600 - 40 - 420) / 6 = 140 / 6, or
        // about 23 px per divider.
        val dividerSize = (ShareConfirmDialog.dialogWidth -
                context.resources.getDimensionPixelSize(R.dimen.wm_dialog_share_confirm_member_margin) * 2 -
                context.resources.getDimensionPixelSize(R.dimen.wm_dialog_share_confirm_avatar_width) * MAX_MEMBER_COUNT) / (MAX_MEMBER_COUNT - 1)
        addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                .size(dividerSize)
                .color(Color.WHITE)
                .build()
        )
    }

    /**
     * Precondition: data must be non-empty, because last() throws NoSuchElementException on an
     * empty list.
     */
    fun notifyDataSetChanged(data: ArrayList<Variant.Map>) {
        val members = arrayListOf<MemberItemData>()
        data.take(MAX_MEMBER_COUNT).forEach {
            members.add(MemberItemData(false, it))
        }
        // Only the last shown item gets isMore, and only when members were dropped. Nine inputs
        // give seven items with the seventh flagged; exactly seven inputs give no flag.
        members.last().isMore = data.size > MAX_MEMBER_COUNT
        LoggerHolder.log(7, LogTag.DEFAULT.name, "members:$members", null, "unknown_file", "unknown_method", 0)
        mAdapter.notifyDataSetChanged(members)
    }
}
