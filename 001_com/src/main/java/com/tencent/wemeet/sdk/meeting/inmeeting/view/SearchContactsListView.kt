/*
 * Shows contact search results as a vertical list and reports taps by position. Callers push a new
 * list of Variant.Map items through notifyListSetChanged, which replaces the adapter data. Each
 * row is bound by the inner view holder. A tap hides the keyboard and forwards the row index to
 * the listener set with setOnSelectItemListener.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 搜索联系人结果列表
 */
@WemeetModule(name = "app")
class SearchContactsListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    companion object {

        private const val TAG = "InMeetingUserListView"
    }

    /**
     * Receives the adapter position of the tapped row, not an id, so callers must index the same
     * list they last passed in.
     */
    fun interface OnSelectItemListener {
        fun onSelectItem(index: Int)
    }

    private var mContactsViewModelViewModel: StatefulViewModel? = null

    private val mAdapter: BindableAdapter<Variant.Map> =
        BindableAdapter<Variant.Map>(
            viewHolderCreator = ::UserListViewHolder, layoutId = R.layout.wm_search_contacts_list_item
        )

    private var mOnSelectItemListener: OnSelectItemListener? = null

    init {
        layoutManager = LinearLayoutManager(context)
        // A null itemAnimator turns off item animations, so refreshed rows are swapped without
        // animation.
        itemAnimator = null
        adapter = mAdapter
    }

    fun setViewModel(contactsViewModel: StatefulViewModel) {
        this.mContactsViewModelViewModel = contactsViewModel
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyListSetChanged(data: List<Variant.Map>) {
        mAdapter.notifyDataSetChanged(data)

        // Logs each item's english_name joined by the default ", " separator, after the adapter
        // has been updated.
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "app uids = ${data.joinToString { it.getString("english_name") }}",
            null, "unknown_file", "unknown_method", 0
        )
    }

    fun setOnSelectItemListener(listener: OnSelectItemListener) {
        this.mOnSelectItemListener = listener
    }

    private inner class UserListViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

        private val contactsName = itemView.findViewById<TextView>(R.id.tvSearchContactsName)
        private val contactsDepartment = itemView.findViewById<TextView>(R.id.tvSearchContactsDepartment)
        private val avatarView = itemView.findViewById<AvatarView>(R.id.ivAvatar)

        /**
         * The keyboard is hidden before the listener runs; with no listener set, a tap only hides
         * the keyboard.
         */
        override fun onSingleTap(pos: Int, item: Variant.Map) {
            KeyboardUtil.hideSoftInput(this@SearchContactsListView)
            mOnSelectItemListener?.onSelectItem(pos)
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            contactsName.text = item.getString("nickname")
            contactsDepartment.text = item.getString("department")
            // Writes english_name into the item under app_uid on every bind, changing the shared
            // map, before the avatar loads from that same map.
            item.set("app_uid", item.getString("english_name"))
            avatarView.let {
                it.load(item)
            }
        }
    }

}
