package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmFragmentUserMeetingTabWaitingroomBinding
import com.tencent.wemeet.module.member.view.viewholder.HeaderIndicatorHolder
import com.tencent.wemeet.module.member.view.viewholder.HeaderSearchHolder
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator

/**
 * The waiting-room tab of the member list: the search row and the tab indicator (waiting room
 * selected) above the members waiting to be let in, each with its allow and remove buttons.
 */
@WemeetModule(name = "member")
class WaitingRoomTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface OnWaitingMemberClickListener {
        fun onWaitingMemberClick(item: Variant.Map)
    }

    companion object {
        private const val VIEW_TYPE_WAITING_USER = 0
        private const val VIEW_TYPE_HEADER_SEARCH = 1
        private const val VIEW_TYPE_HEADER_INDICATOR_TAB = 2
        private const val WAITING_ROOM_TAB = 1
    }

    val binding = WmFragmentUserMeetingTabWaitingroomBinding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter = WaitingListAdapter()
    private val mTitleMap = SparseArray<String>(2)
    private var mSwitchTabListener: (Int) -> Unit = {}
    private var mClickListener: OnWaitingMemberClickListener? = null
    private var mViewModel: StatefulViewModel? = null
    private var mContactsVisible = true
    private var mContactsSwitch = false
    private var mWaitingList: Variant.List? = null

    private val mActionCallback = object : WaitingRoomItemsViewHolder.IActionCallback {
        override fun onClick(item: Variant.Map) {
            mClickListener?.onWaitingMemberClick(item)
        }

        override fun onAllow(item: Variant.Map) {
            mViewModel?.handle(1116, item)
            mViewModel?.handle(1118)
        }

        override fun onRemove(item: Variant.Map) {
            mViewModel?.handle(1116, item)
            mViewModel?.handle(1117)
        }
    }

    init {
        binding.waitingRoomMembersRV.layoutManager = LinearLayoutManager(context)
        binding.waitingRoomMembersRV.adapter = mAdapter
    }

    fun setWaitingMemberClickListener(listener: OnWaitingMemberClickListener) {
        mClickListener = listener
    }

    fun setMemberActionViewModel(viewModel: StatefulViewModel) {
        mViewModel = viewModel
    }

    fun setSwitchTabListener(block: (Int) -> Unit) {
        mSwitchTabListener = block
    }

    fun updateIndicatorTitle(idx: Int, title: String) {
        mTitleMap.put(idx, title)
        mAdapter.indicatorHolder?.updateTitle(idx, title)
    }

    fun updateContactsInviteVisible(visible: Boolean) {
        mContactsVisible = visible
        mWaitingList?.let { onWaitingUserList(it) }
    }

    fun updateContactsInviteSwitch(contactsSwitch: Boolean) {
        mContactsSwitch = contactsSwitch
        mWaitingList?.let { onWaitingUserList(it) }
    }

    /**
     * Rebuilds the rows: the search row and the indicator first, then one row per waiting member.
     */
    fun onWaitingUserList(list: Variant.List) {
        mWaitingList = list
        val data = mutableListOf(
            Variant.ofMap("holder_view_type" to "search", "contacts_switch" to mContactsSwitch, "contacts_visible" to mContactsVisible),
            Variant.ofMap("holder_view_type" to "indicator")
        )
        for (i in 0 until list.sizeDeprecated()) {
            data.add(list.get(i).asMap().copy())
        }
        mAdapter.notifyDataSetChanged(data)
    }

    inner class WaitingListAdapter : MultiTypeBindableAdapter<Variant.Map>() {

        var indicatorHolder: HeaderIndicatorHolder? = null

        override fun getItemViewType(position: Int): Int {
            return when (getItem(position).takeIf { it.has("holder_view_type") }?.getString("holder_view_type")) {
                "search" -> VIEW_TYPE_HEADER_SEARCH
                "indicator" -> VIEW_TYPE_HEADER_INDICATOR_TAB
                else -> VIEW_TYPE_WAITING_USER
            }
        }

        override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<Variant.Map> {
            return when (viewType) {
                VIEW_TYPE_HEADER_SEARCH -> HeaderSearchHolder(inflater.inflate(R.layout.wm_view_in_search_input_item_data))
                VIEW_TYPE_HEADER_INDICATOR_TAB -> HeaderIndicatorHolder(
                    inflater.inflate(R.layout.wm_in_meeting_user_indicator_bar), WAITING_ROOM_TAB
                ).also { holder ->
                    holder.setupIndicator(true)
                    for (idx in 0 until mTitleMap.size()) {
                        holder.updateTitle(mTitleMap.keyAt(idx), mTitleMap.valueAt(idx))
                    }
                    holder.setTabClickListener(object : UserListTabIndicator.ITabClickListener {
                        override fun onTabClick(idx: Int) {
                            mSwitchTabListener(idx)
                        }
                    })
                    indicatorHolder = holder
                }
                else -> WaitingRoomItemsViewHolder(
                    inflater.inflate(R.layout.wm_item_waiting_room) as WaitingRoomItemView, mActionCallback
                )
            }
        }
    }
}
