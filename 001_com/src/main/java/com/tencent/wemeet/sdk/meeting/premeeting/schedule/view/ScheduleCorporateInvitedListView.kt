/*
 * Lists invited corporate users with paging. The owner pushes each page through
 * notifyUserListSetChanged, and when the row at position mSize - 1 or later is bound as a
 * load-more footer, it asks IUserItemListener.onLoadMore for the next page. mIsLoading limits that
 * request to once per page until the next notifyUserListSetChanged clears it. setHasMore,
 * onLoadFail and setMoreText only store state that is read at bind time, so call them before the
 * data change that redraws the list. In EDIT_MODE the footer is never used, each row shows a
 * checkbox, and taps report select or unselect according to the row's select_status.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.databinding.WmScheduleInvitiedLoadMoreBinding
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class ScheduleCorporateInvitedListView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    private var mMode = 0
    private var mItemListener: IUserItemListener? = null
    private var mSize = 0
    private var mIsLoading = false

    private var mHasMore = true
    private var mMoreText = ""
    private var mIsLoadFail = false

    private var mInBottom = false
    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val mAdapter = object : MultiTypeBindableAdapter<Variant.Map>() {
        override fun getItemViewType(position: Int): Int {
            // Example: with 20 users, more pages and not editing, positions 19 onward use
            // LOAD_MORE, so the footer takes the last data position. With mSize 0, no more pages
            // or EDIT_MODE, every row is CONTENT.
            return if (mSize != 0 && position >= mSize - 1 && mHasMore && mMode != EDIT_MODE) {
                LOAD_MORE
            } else {
                CONTENT
            }
        }

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<Variant.Map> {
            return if (viewType == LOAD_MORE) {
                LoadMoreHolder(inflater.inflate(R.layout.wm_schedule_invitied_load_more))
            } else {
                UserViewHolder(inflater.inflate(R.layout.wm_schedule_invited_corporate_list_item))
            }
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        itemAnimator = null

        adapter = mAdapter
    }

    fun setUserItemListener(l: IUserItemListener) {
        mItemListener = l
    }

    fun setEditMode(mode: Int) {
        mMode = mode
        // Rebinds every row so that the checkbox visibility and the footer choice follow the new
        // mode.
        mAdapter.notifyDataSetChanged()
    }

    fun notifyUserListSetChanged(data: List<Variant.Map>) {
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        // mSize feeds getItemViewType, so it has to be updated before the notify below.
        mSize = mAdapter.data.size
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${TAG}adapter size = $mSize", null, "unknown_file", "unknown_method", 0)
        mAdapter.notifyDataSetChanged()
        // Clearing this lets the footer bound for the new page ask for the following page.
        mIsLoading = false
    }

    fun setHasMore(hasMore: Boolean) {
        mHasMore = hasMore
    }

    fun onLoadFail(isFail: Boolean) {
        mIsLoadFail = isFail
    }

    fun setMoreText(moreText: String) {
        mMoreText = moreText
    }

    private inner class UserViewHolder constructor(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {
        private val avatarView: AvatarView = itemView.findViewById(R.id.ivAvatar)
        private val cbSelected: CheckBox = itemView.findViewById(R.id.cbSelected)
        private val tv_contact_name: TextView = itemView.findViewById(R.id.tvContactName)
        private val mSwipeMenuLayout: SwipeMenuLayout =
            itemView.findViewById(R.id.swipeMenuLayout)

        init {
            itemView.findViewById<View>(R.id.swipeContent).setOnClickListener { view ->
                mSwipeMenuLayout.isLeftSwipe
                // adapterPosition is negative while the row has no position in the adapter, so the
                // range check drops such taps.
                val pos = adapterPosition
                if (pos >= 0 && pos < mAdapter.data.size) {
                    onSingleTap(pos, mAdapter.data[pos])
                }
                ClickTracker.trackViewOnClick(view)
            }
        }

        override fun onSingleTap(pos: Int, item: Variant.Map) {
            // STATUS_DISABLED, and any other value, falls through with no callback.
            when (item.getInt("select_status")) {
                STATUS_UNCHECKED -> mItemListener?.onUserItemSelected(mAdapter.data[pos])
                STATUS_CHECKED -> mItemListener?.onUserItemUnSelected(mAdapter.data[pos])
            }
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            // Swiping is switched off on every bind.
            mSwipeMenuLayout.isSwipeEnable = false
            avatarView.load(item)
            avatarView.disableGrayScaleEffect()
            tv_contact_name.text = item.getString("local_name")
            // The checkbox shows only in EDIT_MODE, but in NORMAL_MODE taps still reach
            // onSingleTap.
            cbSelected.visibility = if (mMode == EDIT_MODE) VISIBLE else GONE

            when (item.getInt("select_status")) {
                STATUS_DISABLED, STATUS_UNCHECKED -> cbSelected.isChecked = false
                STATUS_CHECKED -> {
                    cbSelected.isChecked = true
                    cbSelected.buttonDrawable = ContextCompat.getDrawable(
                        cbSelected.context,
                        R.drawable.wm_scheme_meeting_choose
                    )
                }
            }
        }
    }

    /**
     * Implemented by the owner of the list. The select callbacks carry the tapped row's map, and
     * onLoadMore asks for the next page, after which the owner should call
     * notifyUserListSetChanged.
     */
    interface IUserItemListener {
        fun onUserItemSelected(item: Variant.Map)

        fun onUserItemUnSelected(item: Variant.Map)

        fun onLoadMore()
    }

    private inner class LoadMoreHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {
        private val binding = WmScheduleInvitiedLoadMoreBinding.bind(itemView)

        override fun onBind(pos: Int, item: Variant.Map) {
            binding.loadMoreText.text = mMoreText
            // On failure, mMoreText is shown in place of the spinner; otherwise the spinner shows
            // while loading.
            if (mIsLoadFail) {
                binding.loadMoreText.visibility = VISIBLE
                binding.loadMoreLoading.visibility = GONE
            } else {
                binding.loadMoreText.visibility = GONE
                binding.loadMoreLoading.visibility = VISIBLE
            }
            // Rebinding the footer, for example on scroll or a mode change, does not send a second
            // request until notifyUserListSetChanged resets mIsLoading.
            if (!mIsLoading) {
                mIsLoading = true
                if (mHasMore) {
                    mItemListener?.onLoadMore()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "isInBottom  onLoadMore = $mInBottom", null, "unknown_file", "unknown_method", 0)
                }
            }
        }

        override fun onSingleTap(pos: Int, item: Variant.Map) {
            // A tap retries only after onLoadFail(true), and it bypasses the mIsLoading guard.
            if (mIsLoadFail) {
                mItemListener?.onLoadMore()
            }
        }
    }

    companion object {
        const val TAG = "InvitedListView"

        const val NORMAL_MODE = 0

        const val EDIT_MODE = 1

        /**
         * These are the select_status values read from each row's map.
         */
        const val STATUS_DISABLED = 0

        const val STATUS_UNCHECKED = 1

        const val STATUS_CHECKED = 2

        /**
         * View type ids used only inside this adapter.
         */
        private const val CONTENT = 3

        private const val LOAD_MORE = 4
    }
}
