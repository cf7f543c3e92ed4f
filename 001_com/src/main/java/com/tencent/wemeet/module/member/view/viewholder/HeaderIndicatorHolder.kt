/*
 * Holds the list header row with a tab indicator for the in-meeting tab and, when shown, the
 * waiting-room tab. The owner sets a tab click listener, then calls setupIndicator to build or
 * hide the tabs, and may later call updateTitle to rename a tab. onBind does nothing, so the row's
 * content comes only from these calls.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.properties.Delegates

class HeaderIndicatorHolder(itemView: View, index: Int) :
        BindableViewHolder<Variant.Map>(itemView) {
    private var mClickListener: UserListTabIndicator.ITabClickListener? = null
    /**
     * This is the tab index marked as selected. It is set once in init, and reading it before then
     * would throw.
     */
    private var mIndex: Int by Delegates.notNull()

    init {
        mIndex = index
    }

    fun setTabClickListener(listener: UserListTabIndicator.ITabClickListener) {
        mClickListener = listener
    }

    fun updateTitle(idx: Int, title: String) {
        val indicator: UserListTabIndicator = itemView.findViewById(R.id.indicator)
        indicator.updateTabTitle(idx, title)
    }

    fun setupIndicator(showWaiting: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$this setupIndicator $mIndex", null, "unknown_file", "unknown_method", 0)
        val indicator: UserListTabIndicator = itemView.findViewById(R.id.indicator)
        if (showWaiting) {
            val array = ArrayList<String>()
            array.add(indicator.context.getString(R.string.wm_MemberTabInMeeting))
            if (showWaiting) {
                array.add(indicator.context.getString(R.string.wm_MemberTabInWaitingRoom))
            }
            // Clicks on the already-selected tab are dropped. Only a different tab index reaches
            // mClickListener, which may still be unset.
            indicator.initTabs(array, mIndex, object : UserListTabIndicator.ITabClickListener {

                override fun onTabClick(idx: Int) {
                    if (idx != mIndex) {
                        mClickListener?.onTabClick(idx)
                    }
                }
            })
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.GONE
        }
    }

    override fun onBind(pos: Int, item: Variant.Map) {
    }
}
