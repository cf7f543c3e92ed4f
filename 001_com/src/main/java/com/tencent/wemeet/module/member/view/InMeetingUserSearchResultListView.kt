/*
 * Shows member search results grouped into an in-meeting section and a waiting-room section.
 * handleMainSceneData merges mInMeetingData and mInWaitingData from the base class into one flat
 * list. It inserts header maps marked by "in_meeting_search_ui_type" and trims a section to its
 * max count only when the other section also has results. The adapter maps each item back to a
 * view type from that key, or from "index" for member rows. Waiting-room row actions and section
 * headers report to mCallBack, which comes from the base class.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.viewholder.UserViewHolder
import com.tencent.wemeet.module.member.view.waitingroom.WaitingRoomItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.InMeetingSectionViewHolder

/**
 * 搜索内容UI控件
 */
@WemeetModule(name = "member")
class InMeetingUserSearchResultListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchListView(context, attrs, defStyleAttr) {

    private var mMemberMenuDialogView: InMeetingMemberMenuDialogView? = null
    /**
     * Forwards row-level waiting-room actions to mCallBack; each action is dropped while mCallBack
     * is null.
     */
    private val mWatingRoomCallBack = object : WaitingRoomItemsViewHolder.IActionCallback {
        override fun onAllow(item: Variant.Map) {
            mCallBack?.waitingRoomAllow(item)
        }

        override fun onRemove(item: Variant.Map) {
            mCallBack?.waitingRoomRemove(item)
        }

        override fun onClick(item: Variant.Map) {
            mCallBack?.waitingRoomUserClick(item)
        }

    }

    companion object {
        private const val VIEW_TYPE_INMEETING_USER = 0
        private const val VIEW_TYPE_INVITING_USER = 1
        private const val VIEW_TYPE_MEETING_SECTION = 2
        private const val VIEW_TYPE_WAITING_SECTION = 3
        private const val VIEW_TYPE_WAITING_DATA = 4

    }

    /**
     * LinearLayoutManager(context) lays rows out vertically, and with no item animator, full-list
     * refreshes redraw without change animations.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        adapter = UserSearchResultListAdapter()
    }

    /**
     * Read only when in-meeting member holders are created, so it must be set before those rows
     * appear.
     */
    fun setMemberMenuDialogView(dialog: InMeetingMemberMenuDialogView?) {
        mMemberMenuDialogView = dialog
    }

    class ViewTypeIllegalArgumentException(msg: String) : IllegalArgumentException(msg) {}

    /**
     * 适配器
     */
    private inner class UserSearchResultListAdapter() :
        MultiTypeBindableAdapter<Variant.Map>() {

        /**
         * Items with "index" are member rows. Other items must carry "in_meeting_search_ui_type":
         * 0 is the meeting header, 1 is a member row split by status, 2 is the waiting header and
         * 3 is a waiting-room row. Any other value throws IllegalArgumentException.
         */
        override fun getItemViewType(position: Int): Int {
            val item = this.data?.get(position)
            if (item!!.has("index")) {

                // 与会成员类型
                return VIEW_TYPE_INMEETING_USER
            } else {
                return when (item.get("in_meeting_search_ui_type").asInt()) {
                    0 -> VIEW_TYPE_MEETING_SECTION
                    1 -> {
                        if (item.getInt("status") != 0) {
                            VIEW_TYPE_INVITING_USER
                        } else {
                            VIEW_TYPE_INMEETING_USER
                        }
                    }
                    2 -> VIEW_TYPE_WAITING_SECTION
                    3 -> VIEW_TYPE_WAITING_DATA
                    else -> throw IllegalArgumentException()
                }
            }
        }

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<Variant.Map> {
            return when (viewType) {

                VIEW_TYPE_INMEETING_USER -> UserViewHolder(inflater.inflate(R.layout.wm_in_meeting_user_info_item)).apply {
                    setMemberMenuDialog(mMemberMenuDialogView)
                }
                // Invited rows get no member menu dialog, unlike in-meeting rows.
                VIEW_TYPE_INVITING_USER -> UserViewHolder(inflater.inflate(R.layout.wm_in_meeting_user_invite_item))
                // Both section view types share the same layout and holder and differ only in the
                // boolean passed.
                VIEW_TYPE_MEETING_SECTION -> InMeetingSectionViewHolder(
                    inflater.inflate(R.layout.wm_in_meeting_section_item),
                    true,
                    mCallBack
                )
                VIEW_TYPE_WAITING_SECTION -> InMeetingSectionViewHolder(
                    inflater.inflate(R.layout.wm_in_meeting_section_item),
                    false,
                    mCallBack
                )
                // The inflated root is cast to WaitingRoomItemView, so the layout root must be
                // that view, or a ClassCastException is thrown.
                VIEW_TYPE_WAITING_DATA -> WaitingRoomItemsViewHolder(
                    inflater.inflate(R.layout.wm_item_waiting_room) as WaitingRoomItemView,
                    mWatingRoomCallBack
                )
                else -> throw ViewTypeIllegalArgumentException("viewType not find")
            }
        }
    }

    /**
     * Returns the entry count, headers included. Example with headers on: 5 in-meeting results
     * with max 3 and 2 waiting results with max 3 give a meeting header with "more", 3 members, a
     * waiting header and 2 waiting rows, which is 7.
     */
    override fun handleMainSceneData(): Int {
        val data = mutableListOf<Variant.Map>()
        // 会中成员数据。
        if (mInMeetingData.isNotEmpty()) {
            // Without section headers, no header is added and the in-meeting rows are never
            // capped.
            if (mNeedSetionHeader) {
                // 需要显示section
                val map = Variant.CREATOR.newMap()
                map.set("section_title", inMeetingSectionDesc)
                // 作为显示类型
                map.set("in_meeting_search_ui_type", 0)
                data.add(map)
                // 检查显示数据
                if (mInMeetingMaxCount <= 0 || mInMeetingData.size <= mInMeetingMaxCount || (mInWaitingData.size < 1)) {
                    // 当不限制显示数量或者实际数量小于等于显示数量时，或者等待室没有数据时不显示更多
                    map.set("show_more_title", "")
                    map.set("section_had_more", false)
                    data.addAll(mInMeetingData)
                } else {
                    map.set("show_more_title", mInMeetingMoreDesc)
                    map.set("section_had_more", true)
                    // addAll copies the first mInMeetingMaxCount entries into data, which is then
                    // independent of the source list.
                    data.addAll(mInMeetingData.subList(0, mInMeetingMaxCount))
                }
            } else {
                // 不需要显示section，则直接显示
                data.addAll(mInMeetingData)
            }
        }
        // 等待者成员
        if (mInWaitingData.isNotEmpty()) {
            // Unlike the in-meeting part, the waiting section always gets a header, whatever
            // mNeedSetionHeader is.
            val map = Variant.CREATOR.newMap()
            map.set("section_title", inWaitingSectionDesc)
            // 作为显示类型
            map.set("in_meeting_search_ui_type", 2)
            data.add(map)
            // 检查显示数据
            if (mInWaitingMaxCount <= 0 || mInWaitingData.size <= mInWaitingMaxCount || (mInMeetingData.size < 1)) {
                // 当不限制显示数量或者实际数量小于等于显示数量时，或者会中没有数据时不显示更多
                map.set("show_more_title", "")
                map.set("section_had_more", false)
                data.addAll(mInWaitingData)
            } else {
                map.set("show_more_title", mInWaitingMoreDesc)
                map.set("section_had_more", true)
                // Capping here also needs in-meeting results to be present; otherwise every
                // waiting entry is shown.
                data.addAll(mInWaitingData.subList(0, mInWaitingMaxCount))
            }
        }
        notifyUserListSetChanged(data)
        return data.size
    }
}
