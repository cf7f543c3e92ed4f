/*
 * Shows a horizontal row of avatars and keeps the newest one in view. Callers replace the whole
 * list through notifyUserListSetChanged, which rebinds every item and then asks
 * smoothMoveToPosition to bring the last item into view. If the target lies past the visible
 * range, the move takes two steps. smoothMoveToPosition records the target in mShouldScroll and
 * mToPosition, and the scroll listener set up in init calls it again once scrolling goes idle, so
 * the item can then be aligned. A tap on an avatar sends its position to the registered
 * IUserItemListener.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView

@WemeetModule(name = "app")
class ScheduleInviteUserListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private val mAdapter: BindableAdapter<Map>

    private var mListener: IUserItemListener? = null

    /**
     * Set only when a scroll toward an off-screen target has started; it is cleared before the
     * follow-up move, so that move runs once per request.
     */
    private var mShouldScroll = false
    private var mToPosition = 0

    private inner class UserViewHolder(itemView: View) : BindableViewHolder<Map>(itemView) {

        private var avatarView: AvatarView =
            itemView.findViewById(R.id.ivAvatar)

        override fun onSingleTap(pos: Int, item: Map) {
            mListener?.onSearchUserSelected(pos)
        }

        override fun onBind(pos: Int, item: Map) {
            avatarView.load(item)
            avatarView.disableGrayScaleEffect()
        }
    }

    interface IUserItemListener {
        fun onSearchUserSelected(pos: Int)
    }

    init {
        layoutManager = LinearLayoutManager(context)
        (layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        itemAnimator = null
        mAdapter = BindableAdapter<Map>(
            { view: View ->
                UserViewHolder(
                    view
                )
            }, R.layout.wm_schedule_user_invite_item
        )
        adapter = mAdapter
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs the deferred second step after the first scroll settles, when the target
                // should now be one of the laid-out children.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mShouldScroll) {
                        mShouldScroll = false
                        smoothMoveToPosition(mToPosition)
                    }
                }
            }
        })
    }

    fun setUserItemListener(l: IUserItemListener) {
        mListener = l
    }

    fun notifyUserListSetChanged(data: List<Map>) {
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        mAdapter.notifyDataSetChanged()
        // Targets the last item; with an empty list this is -1, which smoothMoveToPosition
        // ignores.
        smoothMoveToPosition(mAdapter.itemCount - 1)
    }

    private fun smoothMoveToPosition(position: Int) {
        if (position < 0) return
        val firstItem = getChildLayoutPosition(getChildAt(0))
        val lastItem = getChildLayoutPosition(getChildAt(childCount - 1))
        if (position < firstItem) {
            smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // Visible children hold consecutive layout positions, so the offset from the first
            // visible position is the child index. For example, with first visible 3, last visible
            // 7 and target 5, the child index is 2, and scrolling by that child's left moves it to
            // the start edge.
            val movePosition = position - firstItem
            val child =
                if (movePosition >= 0 && movePosition < getChildCount()) getChildAt(
                    movePosition
                ) else null
            child?.run {
                // Scrolls by the child's left along the x axis.
                smoothScrollBy(left, 0)
            }
        } else {
            // Target lies beyond the visible range: scroll towards it and finish once scrolling stops
            smoothScrollToPosition(position)
            mShouldScroll = true
            mToPosition = position
        }
    }
}
