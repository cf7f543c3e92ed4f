/*
 * Shows a scrolling list of raised-hand members in two sections, panelists and attendees, each
 * with a header row and an optional trailing load-more row. setData flattens the incoming map into
 * small row maps that hold only a type and an in-section index, then passes them to the base list
 * view. The adapter picks a holder for each row by that type. Scroll and tap events go back out
 * through the ILoadMoreHandupData callback. setMoreDataState re-notifies the current list so the
 * trailing row can switch between its text and a spinner.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.ILoadMoreHandupData
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.HandupListHeaderHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder.HandupListUserViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingHandupUserListView @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        style: Int = 0
) : BaseUserListView<Variant.Map>(context, attributes, style) {

    /**
     * Values for setMoreDataState; only StateLoading shows the spinner in the trailing row, and
     * any other value shows its text.
     */
    val StateEnd = 0
    val StateLoading = 1
    private var mList: ArrayList<Variant.Map>? = null
    private val mAdapter = UserListAdapter()
    private var mMoreDataState = StateEnd
    /**
     * The trailing row's map; while it is empty, setData adds no load-more row.
     */
    private var mLoadMoreDataItem = Variant.newMap()
    private var mCallback: ILoadMoreHandupData? = null
    private var mSelfId: String? = null
    private var mMemberMenuDialogView: InMeetingHandupMemberMenuDialogView? = null

    init {
        adapter = mAdapter
        // Only the two user row types get a bigger recycled view pool, since they can fill the
        // list while there are at most two headers and one trailing row.
        setRecycledViewPoolMaxSize(VIEW_TYPE_PANELIST_USER, 20)
        setRecycledViewPoolMaxSize(VIEW_TYPE_ATTENDEE_USER, 20)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Reaching the bottom is left to the trailing row's tap, so the callback below fires
            // only when scrolling stops elsewhere.
            val inbottom = isInBottom()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isInbottom = $inbottom", null, "unknown_file", "unknown_method", 0)
            if (!inbottom) {
                var Manager: LinearLayoutManager = layoutManager as LinearLayoutManager
                // This reads the first visible position, and that row's index is what gets
                // reported.
                val lastItem = Manager.findFirstVisibleItemPosition()
                val item = mList?.get(lastItem)?.getInt("type")
                val index: Int? = mList?.get(lastItem)?.getInt("index")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "type = $item" + "  index = " + index, null, "unknown_file", "unknown_method", 0)
                // Only attendee user rows trigger updateData, with their index inside the attendee
                // section rather than their list position; headers, panelists and the trailing row
                // are ignored.
                if (item != null && item == VIEW_TYPE_ATTENDEE_USER && mCallback != null) {
                    mCallback?.updateData(index!!)
                }
            }

        }

    }

    fun isInBottom(): Boolean {
        var Manager: LinearLayoutManager = layoutManager as LinearLayoutManager
        // RecyclerView gives -1 when no row is fully visible, so an empty list (0 - 1 = -1) counts
        // as being at the bottom.
        val lastVisibleItem = Manager.findLastCompletelyVisibleItemPosition()
        val totalItemCount = Manager.getItemCount()
        val inBottom: Boolean = lastVisibleItem == totalItemCount - 1
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isInBottom  mInBottom = $inBottom", null, "unknown_file", "unknown_method", 0)

        return inBottom
    }

    fun setMemberMenuDialogView(menuDialog: InMeetingHandupMemberMenuDialogView?) {
        this.mMemberMenuDialogView = menuDialog
    }

    fun setCallback(callback: ILoadMoreHandupData) {
        this.mCallback = callback
    }

    /**
     * Re-sending the stored list makes the trailing row rebind and pick up the new state; before
     * the first setData nothing is redrawn.
     */
    fun setMoreDataState(moreDataState: Int) {
        mMoreDataState = moreDataState
        mList?.let { super.notifyUserListSetChanged(it) }
    }

    @Throws(Throwable::class)
    fun showMoreData(isShow: Boolean, moreDataTxt: String) {
        if (isShow) {
            // Clearing and refilling the same map in place means a list that already holds it
            // shows the new text on its next rebind.
            mLoadMoreDataItem.clear()
            mLoadMoreDataItem["type"] = VIEW_TYPE_MORE_DATA
            mLoadMoreDataItem["more_data_txt"] = moreDataTxt
        } else {
            // Hiding swaps in a fresh empty map, so the next setData leaves the row out, but a
            // list built earlier still holds the old map.
            mLoadMoreDataItem = Variant.newMap()
        }
    }

    private var mPanelistTotalCount = 0
    private var mPanelistLoadedCount = 0
    private var mAttendeeTotalCount = 0
    private var mAttendeeLoadedCount = 0
    /**
     * For 2 loaded panelists and 3 loaded attendees the rows are: panelist header, panelist 0, 1,
     * attendee header, attendee 0, 1, 2, then the load-more row if one is set. A section with
     * loaded_count 0 adds no rows at all. The totals are only recorded here.
     */
    fun setData(data: Variant.Map) {
        val list: ArrayList<Variant.Map> = ArrayList()
        val RaiseHandMemberPanelist = "RaiseHandMemberListRaiseHandListFields_kPtrPanelist"
        if (data.has(RaiseHandMemberPanelist)) {
            val panlist = data.get(RaiseHandMemberPanelist).asMap()
            val sectionName = panlist.getString("section_name")
            val totalCount = panlist.getInt("total_count")
            val loadedCount = panlist.getInt("loaded_count")
            mPanelistTotalCount = totalCount
            mPanelistLoadedCount = loadedCount

            if (loadedCount > 0) {
                val sectionTitle = Variant.newMap()
                sectionTitle["type"] = VIEW_TYPE_PANELIST_TITLE
                sectionTitle["section_name"] = sectionName
                sectionTitle["index"] = 0
                list.add(sectionTitle)
                var i = 0
                if (loadedCount > 0) {
                    do {
                        val v = Variant.newMap()
                        v["type"] = VIEW_TYPE_PANELIST_USER
                        v["index"] = i++
                        list.add(v)
                    } while (i < loadedCount)
                }

            }
        }
        val RaiseHandMemberAttendee = "RaiseHandMemberListRaiseHandListFields_kPtrAttendee"
        if (data.has(RaiseHandMemberAttendee)) {
            val panlist = data.get(RaiseHandMemberAttendee).asMap()
            val sectionName = panlist.getString("section_name")
            val totalCount = panlist.getInt("total_count")
            val loadedCount = panlist.getInt("loaded_count")
            mAttendeeTotalCount = totalCount
            mAttendeeLoadedCount = loadedCount
            if (loadedCount > 0) {
                val sectionTitle = Variant.newMap()
                sectionTitle["type"] = VIEW_TYPE_ATTENDEE_TITLE
                sectionTitle["section_name"] = sectionName
                // The attendee header's index is its list position, 3 in the example above, while
                // user rows restart at 0 in each section.
                sectionTitle["index"] = list.size
                list.add(sectionTitle)
                var i = 0
                if (loadedCount > 0) {
                    do {
                        val v = Variant.newMap()
                        v["type"] = VIEW_TYPE_ATTENDEE_USER
                        v["index"] = i++
                        list.add(v)
                    } while (i < loadedCount)
                }
                // The load-more row follows the attendee section, so it appears only when at least
                // one attendee is loaded.
                if (mLoadMoreDataItem.isNotEmpty()) {
                    list.add(mLoadMoreDataItem)
                }
            }
        }
        this.mList = list
        super.notifyUserListSetChanged(list)
    }

    override fun notifyUserListSetChanged(data: List<Variant.Map>) {
        super.notifyUserListSetChanged(data)
    }

    fun setUserId(userId: String) {
        this.mSelfId = userId
    }

    /**
     * Rows are plain maps, so the type key chosen in setData alone decides the holder and layout.
     */
    private inner class UserListAdapter : MultiTypeBindableAdapter<Variant.Map>() {

        override fun getItemViewType(position: Int): Int {
            return data[position].getInt("type")
        }

        /**
         * Both user types share one holder and layout, and so do both header types; the dialog
         * view is passed in when the holder is built, so a holder created before
         * setMemberMenuDialogView keeps the earlier value.
         */
        override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<Variant.Map> {
            return when (viewType) {
                VIEW_TYPE_PANELIST_USER -> {
                    HandupListUserViewHolder(inflater.inflate(R.layout.wm_in_meeting_handup_list_user_info_item))
                            .apply {
                                setHandupMemberMenuDialog(mMemberMenuDialogView)
                            }
                }
                VIEW_TYPE_ATTENDEE_USER -> {
                    HandupListUserViewHolder(inflater.inflate(R.layout.wm_in_meeting_handup_list_user_info_item))
                            .apply {
                                setHandupMemberMenuDialog(mMemberMenuDialogView)
                            }
                }
                VIEW_TYPE_PANELIST_TITLE -> {
                    HandupListHeaderHolder(inflater.inflate(R.layout.wm_in_meeting_handup_list_header_item))
                }
                VIEW_TYPE_ATTENDEE_TITLE -> {
                    HandupListHeaderHolder(inflater.inflate(R.layout.wm_in_meeting_handup_list_header_item))
                }
                VIEW_TYPE_MORE_DATA -> {
                    HandsupListMoreDataHolder(inflater.inflate(R.layout.wm_in_meeting_handup_list_more_data_item))
                }
                else -> {
                    // A row map with a type outside the five constants stops list rendering here.
                    throw IllegalArgumentException()
                }
            }
        }
    }

    /**
     * The trailing row reads the list's shared load state on every bind, not from its own item.
     */
    private inner class HandsupListMoreDataHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            val handupHeaderTitle: TextView = itemView.findViewById(R.id.handupHeaderTitle)
            val loadMoreLoading: ProgressBar = itemView.findViewById(R.id.loadMoreLoading)
            if (item.has("more_data_txt")) {
                // If the map has no text, the view keeps whatever text it showed for its last
                // bind.
                handupHeaderTitle.text = item.getString("more_data_txt")
            }
            if (mMoreDataState == StateLoading) {
                handupHeaderTitle.visibility = GONE
                loadMoreLoading.visibility = VISIBLE
            } else {
                handupHeaderTitle.visibility = VISIBLE
                loadMoreLoading.visibility = GONE
            }
        }

        override fun onSingleTap(pos: Int, item: Variant.Map) {
            super.onSingleTap(pos, item)
            // Tapping asks the callback for more rows; with no callback set, the tap does nothing
            // beyond the base handling.
            mCallback?.loadMoreData()
        }
    }

    companion object {
        private const val VIEW_TYPE_PANELIST_USER = 1
        private const val VIEW_TYPE_ATTENDEE_USER = 2
        private const val VIEW_TYPE_PANELIST_TITLE = 3
        private const val VIEW_TYPE_ATTENDEE_TITLE = 4
        private const val VIEW_TYPE_MORE_DATA = 5
    }
}
