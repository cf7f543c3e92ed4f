/*
 * Lists invited users in two modes, switched by setEditMode. In NORMAL_MODE a row can be swiped to
 * reveal a delete action, and taps do nothing. In EDIT_MODE swiping is off, a selection icon is
 * shown, and a tap reports select or unselect depending on the row's select_status. Row actions
 * reach the owner only through the IUserItemListener, as adapter positions, and the view never
 * edits its own data, so changes must come back through notifyUserListSetChanged. setEditMode
 * rebinds every row because the mode is read only in onBind and onSingleTap.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class ScheduleInvitedListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private val mAdapter: BindableAdapter<Map>

    private var mListener: IUserItemListener? = null

    private var mMode = NORMAL_MODE

    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private inner class UserViewHolder(itemView: View) : BindableViewHolder<Map>(itemView) {

        private var avatarView: AvatarView =
            itemView.findViewById(R.id.ivAvatar)

        private var ivSelectState: ImageView =
            itemView.findViewById(R.id.ivSelectState)

        private var tvUserName: TextView =
            itemView.findViewById(R.id.tvSearchContactsName)

        private var tvDepartment: TextView =
            itemView.findViewById(R.id.tvSearchContactsDepartment)

        private var mSwipeMenuLayout: SwipeMenuLayout

        init {
            mSwipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout)
            itemView.findViewById<View>(R.id.swipeContent)
                .setOnClickListener { v: View? ->
                    mSwipeMenuLayout.isLeftSwipe
                    val adapterPosition = adapterPosition
                    // adapterPosition can be NO_POSITION (-1) or stale while an update is pending,
                    // so the tap is dropped unless it indexes the current data.
                    if (adapterPosition in 0 until mAdapter.data.size) {
                        onSingleTap(
                            adapterPosition,
                            mAdapter.data[adapterPosition]
                        )
                    }
                    ClickTracker.trackViewOnClick(v)
                }

            itemView.findViewById<View>(R.id.delItem)
                .setOnClickListener { v: View? ->
                    mSwipeMenuLayout.quickClose()
                    val adapterPosition = adapterPosition
                    if (null != mListener) {
                        mListener!!.onInvitedUserItemDeleted(adapterPosition)
                    }
                    ClickTracker.trackViewOnClick(v)
                }
        }

        override fun onSingleTap(pos: Int, item: Map) {
            // Acts only in edit mode. Status 0 requests selection, 1 requests unselection, and any
            // other status does nothing; the new state shows only after the owner pushes updated
            // data.
            if (mMode == EDIT_MODE) {
                when (item.getInt("select_status")) {
                    0 -> {
                        mListener?.onInvitedUserSelected(pos)
                    }
                    1 -> {
                        mListener?.onInvitedUserUnSelected(pos)
                    }
                }
            }
        }

        override fun onBind(pos: Int, item: Map) {
            // Swipe-to-delete works only in normal mode, so a row cannot be deleted while
            // selection is in progress.
            mSwipeMenuLayout.isSwipeEnable = mMode == NORMAL_MODE
            avatarView.load(item)
            avatarView.disableGrayScaleEffect()
            tvUserName.text = item.getString("nickname")
            tvDepartment.text = item.getString("department")
            ivSelectState.visibility = if (mMode == EDIT_MODE) View.VISIBLE else View.GONE
            // Status 2 has no image here; it and any other value set resource 0, which leaves the
            // icon blank.
            when (item.getInt("select_status")) {
                0 -> R.drawable.wm_schedule_select_normal
                1 -> R.drawable.wm_schedule_select_press
                else -> 0
            }.let {
                ivSelectState.setImageResource(it)
            }
        }

    }

    interface IUserItemListener {
        fun onInvitedUserItemDeleted(pos: Int)
        fun onInvitedUserSelected(pos: Int)
        fun onInvitedUserUnSelected(pos: Int)
    }

    companion object {
        private const val TAG = "ScheduleInvitedListView"

        const val NORMAL_MODE = 0
        const val EDIT_MODE = 1
    }

    init {
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        itemAnimator = null
        mAdapter = BindableAdapter(
            { view: View ->
                UserViewHolder(
                    view
                )
            }, R.layout.wm_schedule_invited_list_item
        )
        adapter = mAdapter
    }

    fun setUserItemListener(l: IUserItemListener) {
        mListener = l
    }

    fun notifyUserListSetChanged(data: List<Map>) {
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    fun setEditMode(mode: Int) {
        mMode = mode
        // The data stays as it is; the full rebind updates swipe availability and icon visibility
        // on rows already on screen.
        mAdapter.notifyDataSetChanged()
    }
}
