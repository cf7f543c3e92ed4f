/*
 * Builds the flat row list for a search-result RecyclerView that groups users into an in-meeting
 * section and a waiting section, each with optional header rows. handleMainSceneData reads the
 * inherited mInMeetingData and mInWaitingData lists and their max counts. It mixes header maps and
 * user maps into one list and hands it to notifyUserListSetChanged. The private adapter picks a
 * view type for each row from its keys, and UserHolder binds user rows by their "status" value. A
 * tap reaches the listener from setItemOnClickListener only when the holder has user info
 * recorded.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.InMeetingSectionViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class PrivateSearchListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchListView(context, attrs, defStyleAttr) {

    /**
     * Adapter view types. They differ from the "in_meeting_search_ui_type" values stored in rows:
     * ui type 0 maps to VIEW_TYPE_MEETING_SECTION, and ui type 2 maps to
     * VIEW_TYPE_WAITING_SECTION.
     */
    companion object {
        private const val VIEW_TYPE_USER = 0
        private const val VIEW_TYPE_MEETING_SECTION = 1
        private const val VIEW_TYPE_WAITING_SECTION = 2
    }

    /**
     * Receives the bound row map of a tapped user row. It stays null until setItemOnClickListener
     * is called, and taps are dropped until then.
     */
    private var itemClickListener: ((Variant.Map) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        // With no item animator, each rebuilt list is swapped in without change animations.
        itemAnimator = null
        adapter = UserSearchResultListAdapter()
    }

    fun setItemOnClickListener(listener: (Variant.Map) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Returns the number of rows pushed, headers included. notifyUserListSetChanged is called even
     * when both sources are empty, and the result is then 0.
     */
    override fun handleMainSceneData(): Int {
        val showData = ArrayList<Variant.Map>()
        if (mInMeetingData.isNotEmpty()) {
            if (mNeedSetionHeader) {
                val titleItem = Variant.newMap().apply {
                    set("section_title", inMeetingSectionDesc)
                    // ui 类型 0 对应会中分组标题
                    set("in_meeting_search_ui_type", 0)
                    // The meeting header offers a "more" text only when there are waiting rows or
                    // isWebianr is set. Otherwise its text is empty and section_had_more is false.
                    val haveMoreOnWaitingSection = mInWaitingData.size > 0
                    val showSectionMoreButtonText = if (!haveMoreOnWaitingSection && !isWebianr) "" else mInMeetingMoreDesc
                    // Example: a max count of 3 with 5 meeting rows and 2 waiting rows gives true,
                    // so the header reports more and only 3 meeting rows follow. With no waiting
                    // rows, all 5 are shown.
                    val haveMoreDataOnMeetingSection = mInMeetingMaxCount > 0 &&
                        mInMeetingData.size > mInMeetingMaxCount &&
                        mInWaitingData.size > 0
                    set("show_more_title", showSectionMoreButtonText)
                    set(
                        "section_had_more",
                        (showSectionMoreButtonText.isNotEmpty()
                            && (haveMoreDataOnMeetingSection || isWebianr))
                    )
                }
                showData.add(titleItem)
                // Same test as haveMoreDataOnMeetingSection. The meeting list is cut only while
                // waiting rows exist, and a max count of 0 or less means no cut.
                if (mInMeetingData.size > mInMeetingMaxCount && mInMeetingMaxCount > 0 && mInWaitingData.size > 0) {
                    showData.addAll(mInMeetingData.subList(0, mInMeetingMaxCount))
                } else {
                    showData.addAll(mInMeetingData)
                }
            } else {
                // Without a header, the meeting rows are never cut.
                showData.addAll(mInMeetingData)
            }
        }

        // The waiting section always gets a header, whatever mNeedSetionHeader says. Its rows are
        // cut only while meeting rows exist, mirroring the meeting section.
        if (mInWaitingData.isNotEmpty()) {
            val havamoreDataOnWaitingSection = mInWaitingMaxCount > 0 &&
                mInWaitingData.size > mInWaitingMaxCount &&
                mInMeetingData.size > 0
            val titleItem = Variant.newMap().apply {
                set("section_title", inWaitingSectionDesc)
                set("in_meeting_search_ui_type", VIEW_TYPE_WAITING_SECTION)
                set("show_more_title", mInWaitingMoreDesc)
                set("section_had_more", (mInWaitingMoreDesc.length > 0) && (havamoreDataOnWaitingSection || isWebianr))
            }
            showData.add(titleItem)

            if (havamoreDataOnWaitingSection) {
                showData.addAll(mInWaitingData.subList(0, mInWaitingMaxCount))
            } else {
                showData.addAll(mInWaitingData)
            }
        }
        notifyUserListSetChanged(showData)
        return showData.size
    }

    private inner class UserSearchResultListAdapter : MultiTypeBindableAdapter<Variant.Map>() {
        /**
         * Rows with a "user_index" key are users. Other rows are sorted by
         * in_meeting_search_ui_type, where 1 and 3 are also user rows and any value outside 0 to 3
         * throws.
         */
        override fun getItemViewType(position: Int): Int {
            val data = data[position]
            return when {
                data.has("user_index") -> VIEW_TYPE_USER
                else -> {
                    when (data.get("in_meeting_search_ui_type").asInt()) {
                        0 -> VIEW_TYPE_MEETING_SECTION
                        1, 3 -> VIEW_TYPE_USER
                        2 -> VIEW_TYPE_WAITING_SECTION
                        else -> throw IllegalArgumentException()
                    }
                }
            }
        }


        /**
         * Both section types share one layout and the inherited mCallBack. The boolean marks the
         * in-meeting header (true) or the waiting header (false).
         */
        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int
        ) = when (viewType) {
            VIEW_TYPE_USER -> UserHolder(inflater.inflate(R.layout.wm_item_private_chat_member_select_item))
            VIEW_TYPE_MEETING_SECTION -> InMeetingSectionViewHolder(
                inflater.inflate(R.layout.wm_in_meeting_section_item),
                true, mCallBack
            )
            VIEW_TYPE_WAITING_SECTION -> InMeetingSectionViewHolder(
                inflater.inflate(R.layout.wm_in_meeting_section_item),
                false, mCallBack
            )
            else -> throw IllegalArgumentException("viewType not find")
        }

    }

    private inner class UserHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView), PrivateChatSelectMemberUserItemView.Callback {
        private var userInfo: Variant.Map? = null

        override fun onBind(pos: Int, item: Variant.Map) {
            val view = itemView as PrivateChatSelectMemberUserItemView
            // The item view fully binds statuses 1, 6 and 7 and reports back through
            // onUserItemUpdate; until it does, userInfo is null and taps are ignored. Statuses 2
            // to 5 are drawn from title, checked and the status itself, and they are tappable at
            // once. Any other status is only logged, so the view keeps whatever an earlier bind
            // left.
            when (val type = item.getInt("status")) {
                1, 6, 7 -> {
                    userInfo = null
                    view.setCallback(this)
                    view.bind(item.variant)
                }
                2, 3, 4, 5 -> {
                    userInfo = item.copy()
                    view.updateText(item.getString("title"), null)
                    view.updateCheckState(item.getBoolean("checked"))
                    view.updateIconGroup(type)
                }
                else -> LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unknown type $type", null,
                    "unknown_file", "unknown_method", 0
                )
            }
        }

        override fun onUserItemUpdate(map: Variant.Map) {
            userInfo = map.copy()
        }

        /**
         * The forwarded map is the bound row item, not the copy kept in userInfo.
         */
        override fun onSingleTap(pos: Int, item: Variant.Map) {
            if (userInfo == null) {
                return
            }
            itemClickListener?.invoke(item)
        }

    }

}
