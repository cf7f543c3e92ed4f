/*
 * Shows webinar search results as one flat list in which section headers are mixed with panelist
 * and attendee rows. The integer under view_type in each row's map picks the row's layout and
 * holder. The owner installs a SearchVMInterface, which receives scroll-to-end events and section
 * button clicks. Each new data set resets the scroll tracker, so the end-of-list callback can fire
 * again for the new list.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.webinar.WebinarBaseRecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "member")
class WebinarSearchResultRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebinarBaseRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Must be set before the first scroll or section click, because reading an unset lateinit
     * property throws.
     */
    private lateinit var mSearchVMInterface: SearchVMInterface
    /**
     * Holds the last visible position from the previous scroll. -1 means no scroll has been seen
     * since the data was last replaced.
     */
    private var mPreviousLastVisible = -1

    init {
        adapter = SearchResultAdapter()
        // Each of the three row types keeps up to 20 recycled holders in the pool.
        setRecycledViewPoolMaxSize(VIEW_TYPE_PANELIST, 20)
        setRecycledViewPoolMaxSize(VIEW_TYPE_ATTENDEE, 20)
        setRecycledViewPoolMaxSize(VIEW_TYPE_SECTION, 20)
    }

    interface SearchVMInterface {
        fun onScrollToEnd()
        fun onSectionClick(item: Variant.Map)
    }

    fun setSearchVMInterface(vmInterface: SearchVMInterface) {
        mSearchVMInterface = vmInterface
    }

    override fun notifyDataSetChanged(list: Variant.List) {
        super.notifyDataSetChanged(list)
        // Reset after super replaces the data, so reaching the end of the new list counts as a new
        // arrival even when the last index matches the old list's.
        mPreviousLastVisible = -1
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
        val manager = layoutManager as LinearLayoutManager
        val lastVisible = manager.findLastVisibleItemPosition()

        if (lastVisible != RecyclerView.NO_POSITION) {
            val totalCount = lastVisible + 1
            // Fires only when the last row is visible and the last visible index has grown since
            // the previous scroll. For example, with 10 items, a scroll that moves the last
            // visible row from 7 to 9 fires. Later scroll events that stay at 9 do not fire, and
            // neither does scrolling back up.
            if (totalCount == adapter?.itemCount && mPreviousLastVisible < lastVisible) {
                // 滚动到列表末尾
                mSearchVMInterface.onScrollToEnd()
            }
        }

        // Stored on every scroll, including NO_POSITION (-1), and a stored -1 lets the next
        // arrival at the end fire again.
        mPreviousLastVisible = lastVisible
    }

    private inner class SearchResultAdapter :
        MultiTypeBindableAdapter<Variant>(Variant.newList()) {
        override fun getItemViewType(position: Int): Int {
            // Each data entry must be a map with an integer view_type. createViewHolder throws for
            // any value other than the three constants.
            return data[position].asMap().getInt(VIEW_TYPE)
        }

        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater, viewType: Int
        ): BindableViewHolder<Variant> {
            return when (viewType) {
                // Panelist and attendee rows share MemberHolder and differ only in the layout they
                // inflate.
                VIEW_TYPE_PANELIST -> MemberHolder(inflater.inflate(R.layout.wm_webinar_panelist_item))
                VIEW_TYPE_ATTENDEE -> MemberHolder(inflater.inflate(R.layout.wm_webinar_attendee_search_result_item))
                VIEW_TYPE_SECTION -> SectionHolder(inflater.inflate(R.layout.wm_webinar_search_section_item))
                else -> throw IllegalArgumentException()
            }
        }
    }

    inner class SectionHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            item.asMap().let {
                val sectionTitle = itemView.findViewById<TextView>(R.id.webinarSectionTitle)
                val sectionButton = itemView.findViewById<TextView>(R.id.webinarSectionButton)

                sectionTitle.text = it.getString("title")
                sectionButton.text = it.getString("btn_text")
                // btn_visible controls only the button; the title and button text are set either
                // way.
                sectionButton.setVisible(it.getBoolean("btn_visible"))

                // 点击回调使用条目的副本
                val dupItem = it.copy()

                // Each bind replaces the listener, so a click reports the map copied during the
                // most recent bind.
                sectionButton.setOnClickListener { _ ->
                    mSearchVMInterface.onSectionClick(dupItem)
                }
            }
        }
    }

    companion object {
        /**
         * Key in each row map that selects its holder type. Its values are the three constants
         * below.
         */
        const val VIEW_TYPE = "view_type"
        const val VIEW_TYPE_PANELIST = 0
        const val VIEW_TYPE_ATTENDEE = 1
        const val VIEW_TYPE_SECTION = 2
    }
}
