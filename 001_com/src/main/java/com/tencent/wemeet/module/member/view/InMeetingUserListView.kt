/*
 * Shows in-meeting members, invited members, a search header and a tab indicator header in one
 * list, all fed as Variant.Map items to a single multi-type adapter. getItemViewType picks each
 * row's holder type from keys in its map. "index" marks an in-meeting member, "holder_view_type"
 * selects a header, and otherwise "status" separates invited rows from in-meeting rows. Tab titles
 * and the waiting-room switch are cached in fields, so an indicator holder created later starts
 * with current values, and they are also pushed straight to the existing holder. Tab clicks go
 * through mSwitchTabListener, which setSwitchTabListener replaces.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.viewholder.HeaderIndicatorHolder
import com.tencent.wemeet.module.member.view.viewholder.HeaderSearchHolder
import com.tencent.wemeet.module.member.view.viewholder.UserViewHolder
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserListView

/**
 * 会议列表页UI，页面UI包含：
 * - 搜索框
 * - tab
 * - 会议成员列表
 * - 等待加入成员列表
 *
 *
 */
@WemeetModule(name = "member")
class InMeetingUserListView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) :
    BaseUserListView<Variant.Map>(context, attributeSet, style) {
    companion object {
        private const val TAG = "InMeetingUserListView"
        private const val VIEW_TYPE_INMEETING_USER = 0
        private const val VIEW_TYPE_INVITING_USER = 1
        private const val VIEW_TYPE_HEADER_SEARCH = 2
        private const val VIEW_TYPE_HEADER_INDICATOR_TAB = 3
        const val SPC_ITEM_SEARCH = "search"
        const val SPC_ITEM_INDICATOR = "indicator"
    }

    /**
     * Created with the view and installed in init; its indicatorHolder stays null until the
     * indicator header row is first created.
     */
    private val mAdapter = UserListAdapter()
    private var mMemberMenuDialogView: InMeetingMemberMenuDialogView? = null
    private var mSelfId: String? = null

    // tab title更新
    var mTitleMap = SparseArray<String>(2)
    /**
     * Last value passed to updateIndicator; like mTitleMap, it is applied to each newly created
     * indicator holder.
     */
    private var mShowWaiting: Boolean = false

    fun setMemberMenuDialogView(dialog: InMeetingMemberMenuDialogView?) {
        mMemberMenuDialogView = dialog
    }

    private fun getLayoutManagerCasted(): LinearLayoutManager {
        return layoutManager as LinearLayoutManager
    }

    private fun getMemberMenuDialog(): InMeetingMemberMenuDialogView? {
        return mMemberMenuDialogView
    }

    inner class UserListAdapter : MultiTypeBindableAdapter<Variant.Map>() {

        var indicatorHolder: HeaderIndicatorHolder? = null

        /**
         * Expects data to be non-null at position, since item!! throws otherwise. Example: a map
         * with neither "index" nor "holder_view_type" and status 2 gives VIEW_TYPE_INVITING_USER,
         * while status 0 gives VIEW_TYPE_INMEETING_USER.
         */
        override fun getItemViewType(position: Int): Int {
            val item = this.data?.get(position)
            if (item!!.has("index")) {
                // 与会成员类型
                return VIEW_TYPE_INMEETING_USER
            } else if (item!!.has("holder_view_type")) {
                val viewType = item.getString("holder_view_type")
                if (SPC_ITEM_SEARCH == viewType) {
                    return VIEW_TYPE_HEADER_SEARCH
                } else if (SPC_ITEM_INDICATOR == viewType) {
                    return VIEW_TYPE_HEADER_INDICATOR_TAB
                }
            } else {
                // 邀请成员类型
                return if (item.getInt("status") != 0) VIEW_TYPE_INVITING_USER else VIEW_TYPE_INMEETING_USER
            }
            // Reached only when "holder_view_type" holds a value other than the search and
            // indicator keys.
            return VIEW_TYPE_INMEETING_USER
        }

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<Variant.Map> {
            return when (viewType) {
                // Passes whatever getMemberMenuDialog returns when the holder is built, possibly
                // null, so the dialog should be set before member rows are created.
                VIEW_TYPE_INMEETING_USER -> UserViewHolder(inflater.inflate(R.layout.wm_in_meeting_user_info_item)).apply {
                    setMemberMenuDialog(getMemberMenuDialog())
                }
                VIEW_TYPE_INVITING_USER -> UserViewHolder(inflater.inflate(R.layout.wm_in_meeting_user_invite_item)).apply {
                    setMemberMenuDialog(getMemberMenuDialog())
                }
                VIEW_TYPE_HEADER_INDICATOR_TAB -> HeaderIndicatorHolder(
                    inflater.inflate(R.layout.wm_in_meeting_user_indicator_bar),
                    0
                ).also {
                    // A fresh indicator gets the cached switch state and every cached title, so
                    // values set before this row existed are not lost.
                    it.run {
                        this.setupIndicator(mShowWaiting)
                        mTitleMap.let {
                            val size = it.size()
                            for (idx in 0 until size) {
                                updateTitle(it.keyAt(idx), it.valueAt(idx))
                            }
                        }
                        setTabClickListener(object : UserListTabIndicator.ITabClickListener {
                            override fun onTabClick(idx: Int) {
                                // Reads mSwitchTabListener at click time, so a listener set after
                                // the holder exists still receives clicks.
                                mSwitchTabListener(idx)
                            }
                        })
                    }
                    // Only the most recently created indicator holder is kept, and later title and
                    // switch updates reach only that one.
                    indicatorHolder = it
                }
                VIEW_TYPE_HEADER_SEARCH -> HeaderSearchHolder(
                    inflater.inflate(
                        R.layout.wm_view_in_search_input_item_data
                    )
                )
                else -> throw IllegalArgumentException()
            }
        }
    }

    class UserListIllegalArgumentException(val msg: String) : IllegalArgumentException(msg) {
    }

    /**
     * Lets the recycled view pool keep up to 20 views each for the two member row types.
     */
    init {
        adapter = mAdapter
        setRecycledViewPoolMaxSize(VIEW_TYPE_INMEETING_USER, 20)
        setRecycledViewPoolMaxSize(VIEW_TYPE_INVITING_USER, 20)
    }

    /**
     * Rebinds every row, because no per-item change information is given.
     */
    fun notifyUserListSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    fun setUserId(userId: String) {
        mSelfId = userId
    }

    /**
     * Defaults to a no-op, so tab clicks before setSwitchTabListener are ignored.
     */
    private var mSwitchTabListener: (id: Int) -> Unit = {}

    fun setSwitchTabListener(block: (Int) -> Unit) {
        mSwitchTabListener = block
    }

    /**
     * 更新tab title
     */
    fun updateIndicatorTitle(idx: Int, title: String) {
        // Stored first so that an indicator created later picks it up; the ?. call updates a
        // holder that already exists and does nothing when there is none.
        mTitleMap.put(idx, title)
        mAdapter.indicatorHolder?.updateTitle(idx, title)
    }

    /**
     * 更新等待室指示器开关状态
     * @param showWaiting 等待室指示器开关状态
     */
    fun updateIndicator(showWaiting: Boolean) {
        // Cached for holders created later; any existing holder is reconfigured at once.
        mShowWaiting = showWaiting
        mAdapter.indicatorHolder?.run {
            setupIndicator(showWaiting)
        }
    }
}
