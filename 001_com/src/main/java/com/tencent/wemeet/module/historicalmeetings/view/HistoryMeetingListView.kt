/*
 * Shows historical meetings as a list that refreshes on pull-down and loads more on swipe-up, and
 * reports taps and gestures through Callback. updateMeetingList takes a flat Variant.List and
 * toAdapterItems splits it in two. Title rows (item_type 0) only fill titleStateMap, keyed by
 * item_index. Meeting rows (item_type 1) are tagged with their group_index and given to both the
 * adapter and the EasyListDecoration, which draws a header per tag through bindHeaderDecoration.
 * isEditState and titleStateMap are shared by the row binding, header binding and click routing,
 * and change only on updateMeetingList. LoadMoreJumpHelper links a swipe-up to the next update so
 * the list can scroll past the loading space.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsListCellBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsListItemsBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.EasyListDecoration
import com.tencent.wemeet.sdk.base.widget.list.EasyListViewHolder
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.SwipeUpRefreshLayout
import com.tencent.wemeet.sdk.util.databinding.WmHistoryViewCardBinding
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * The view itself is the swipe-up load-more layout, while the SwipeRefreshLayout inside its
 * inflated binding handles pull-down refresh.
 */
@WemeetModule(name = "historical_meetings")
class HistoryMeetingListView(context: Context, attrs: AttributeSet) : SwipeUpRefreshLayout(context, attrs) {

    /**
     * Ids passed to these methods are the item_index of a row, or the numeric group tag for header
     * clicks; with no callback set, every event is dropped.
     */
    interface Callback {
        /** 列表项点击监听 */
        fun onItemClick(id: Int)

        /** 下拉刷新监听 */
        fun onLoadRefresh()

        /** 上拉加载更多监听 */
        fun onLoadMore()

        /** 列表项勾选点击 */
        fun onCheckboxClick(id: Int)

        /** 列表项点击删除 */
        fun onItemDelete(id: Int)
    }

    val binding: WmHistoricalMeetingsListItemsBinding =
        WmHistoricalMeetingsListItemsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The cast holds only because init installs a BindableAdapter of Variant.Map on the list at
     * construction.
     */
    private val adapterCasted: BindableAdapter<Variant.Map>
        get() = binding.rvHistoryMeetingList.adapter as BindableAdapter<Variant.Map>

    private var callback: Callback? = null
    /**
     * Written only in updateMeetingList, so switching edit mode shows up in rows and headers only
     * after the next update.
     */
    private var isEditState: Boolean = false
    /**
     * Maps a group tag (a title row's item_index as a string) to that title's selection state; it
     * is cleared and rebuilt on every update.
     */
    private val titleStateMap = HashMap<String, Int>()
    private val loadMoreJumpHelper = LoadMoreJumpHelper()
    /**
     * Stays empty until setItemQuickDeleteText is called, and is copied into a row only when that
     * row is bound.
     */
    private var itemDeleteText = ""
    private val itemDeleteWidth: Int
    private val loadMoreSpaceHeight: Int
    /**
     * Alias for this view, so swipe-up code reads apart from pull-down code.
     */
    private val loadMoreLayout: SwipeUpRefreshLayout
        get() = this
    private val refreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshContainer
    private val itemDecoration: EasyListDecoration<Variant.Map>

    init {
        // Stored on every bound row under tag -3 in onBind.
        itemDeleteWidth =
            resources.getDimensionPixelSize(R.dimen.wm_core_common_meeting_item_swipe_delete_view_width)

        // Used both as the negated spinner end target in initSwipeRefreshLayoutStyle and as the
        // scroll distance after a load-more.
        loadMoreSpaceHeight = resources.getDimensionPixelSize(R.dimen.wm_core_common_swipe_up_refresh_loading_bottom_height)

        this.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                R.color.wm_meeting_detail_background_color,
                null
            )
        )

        // Must run after loadMoreSpaceHeight is assigned, since the style reads it.
        initSwipeRefreshLayoutStyle()

        loadMoreLayout.setOnRefreshListener {
            val rv = binding.rvHistoryMeetingList
            // Registers the jump helper before asking for more data, so an update arriving
            // afterwards can tell whether the user scrolled meanwhile.
            loadMoreJumpHelper.onStart(rv)
            callback?.onLoadMore()
        }

        refreshLayout.setOnRefreshListener {
            callback?.onLoadRefresh()
        }

        val rv = binding.rvHistoryMeetingList
        // Rows are built with MeetingItemViewHolder from the list cell layout.
        rv.adapter =
            BindableAdapter<Variant.Map>(::MeetingItemViewHolder, R.layout.wm_historical_meetings_list_cell)

        // Title rows are not adapter items; the decoration draws each header from a meeting item
        // and reports header taps with the tag string.
        itemDecoration = EasyListDecoration.Builder<Variant.Map>(context)
            .noDivider()
            .tagPresenter(object :
                EasyListDecoration.TagPresenter<Variant.Map>(R.layout.wm_historical_meetings_list_item_title) {
                override fun onBind(vh: EasyListViewHolder, item: Variant.Map) {
                    bindHeaderDecoration(vh, item)
                }

                override fun onClick(tag: String) {
                    doClickHeader(tag)
                }
            })
            .build()

        // Added both as decoration and as touch listener so taps on drawn headers reach onClick.
        rv.addItemDecoration(itemDecoration)
        rv.addOnItemTouchListener(itemDecoration)
    }

    /**
     * Swipe-up starts only once the list cannot scroll further down, that is, at its bottom.
     */
    override fun canChildScrollDown(): Boolean {
        return binding.rvHistoryMeetingList.canScrollVertically(1)
    }

    /**
     * Header taps count only in edit mode; a tag that is not an integer is ignored.
     */
    private fun doClickHeader(tag: String) {
        if (!isEditState) {
            return
        }
        callback?.onCheckboxClick(tag.toIntOrNull() ?: return)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val rv = binding.rvHistoryMeetingList
        // Brackets each scroll with a QAPM drop-frame scene. Begin runs on both dragging and
        // settling, and end runs on idle.
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ModuleBase.qapmProxy?.endDropFrameScene(QAPM_SCENE_NAME)
                } else {
                    ModuleBase.qapmProxy?.beginDropFrameScene(QAPM_SCENE_NAME)
                }
            }
        })
    }

    fun setCallback(cb: Callback?) {
        callback = cb
    }

    fun setItemQuickDeleteText(text: String) {
        itemDeleteText = text
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreLayout.isEnabled = enabled
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout.isEnabled = enabled
    }

    inner class MeetingItemViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        private val binding: WmHistoricalMeetingsListCellBinding = WmHistoricalMeetingsListCellBinding.bind(itemView)
        private val mHistoryCardView: WmHistoryViewCardBinding

        init {
            mHistoryCardView = binding.historyCardView.binding

            // One listener serves the delete button, the card and the select icon. With no adapter
            // position it only records the click.
            val listener = View.OnClickListener { v ->
                val itemID = getAdapterItemID(adapterPosition)
                if (itemID == null) {
                    ClickTracker.trackViewOnClick(v)
                    return@OnClickListener
                }
                when (v.id) {
                    R.id.historyDeletedView -> callback?.onItemDelete(itemID)
                    // The card is routed only when a callback exists, and doClickItem decides
                    // between selecting and opening.
                    R.id.historyCardView -> callback?.also {
                        doClickItem(itemID)
                    }
                    R.id.tvSelect -> callback?.onCheckboxClick(itemID)
                }
                ClickTracker.trackViewOnClick(v)
            }
            binding.historyDeletedView.setOnClickListener(listener)
            binding.historyCardView.setOnClickListener(listener)
            mHistoryCardView.tvSelect.setOnClickListener(listener)
        }

        /**
         * In edit mode a tap toggles selection instead of opening the meeting.
         */
        private fun doClickItem(itemID: Int) {
            if (isEditState) {
                callback?.onCheckboxClick(itemID)
            } else {
                callback?.onItemClick(itemID)
            }
        }

        override fun onSingleTap(pos: Int, item: Variant.Map) {
            val itemID = getAdapterItemID(pos) ?: return
            doClickItem(itemID)
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            // The end line shows only when line_type is 0.
            mHistoryCardView.historyListEndLine.setVisible(item.getInt("line_type") == 0)
            mHistoryCardView.layoutHistoryMeetingItem.visibility = View.VISIBLE

            mHistoryCardView.tvNumber.text = item.getString("meeting_code")
            mHistoryCardView.tvTitle.text = item.getString("meeting_subject")
            mHistoryCardView.tvJoinTime.text = item.getString("meeting_time_text")
            mHistoryCardView.tvOwner.text = item.getString("meeting_creator")
            mHistoryCardView.tvPeriod.isVisible = item.getBoolean("meeting_type_visible")
            mHistoryCardView.tvPeriod.text = item.getString("meeting_type_text")
            // Both pay fields are optional keys and are checked with has before reading.
            mHistoryCardView.tvPayMeetingIcon.isVisible = item.has("meeting_pay_icon_visible") && item.getBoolean("meeting_pay_icon_visible")
            mHistoryCardView.tvPayMeetingIcon.text =
                if (item.has("pay_meeting_text")) item.getString("pay_meeting_text") else ""

            binding.historyDeletedView.text = itemDeleteText
            // item_selected 1 shows the unchosen icon and 2 the chosen one. Other values change
            // nothing here.
            when (item.getInt("item_selected")) {
                1 -> {
                    mHistoryCardView.tvSelect.setRightCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.wm_historical_meetings_item_unchoose
                    )
                    mHistoryCardView.tvSelect.visibility = View.VISIBLE
                }
                2 -> {
                    mHistoryCardView.tvSelect.setRightCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.wm_historical_meetings_item_choosed
                    )
                    mHistoryCardView.tvSelect.visibility = View.VISIBLE
                }
            }
            // Tag -3 carries the width of the swipe-to-delete area
            itemView.setTag(-3, itemDeleteWidth)
            // Outside edit mode the select icon is always hidden and the card uses the selector
            // background. In edit mode tvSelect keeps what the when above set.
            if (!isEditState) {
                mHistoryCardView.tvArrow.visibility = View.VISIBLE
                mHistoryCardView.tvSelect.visibility = View.GONE
                binding.historyCardView.setBackgroundResource(R.drawable.wm_selector_bg)
            } else {
                mHistoryCardView.tvArrow.visibility = View.GONE
                binding.historyCardView.setBackgroundColor(Color.WHITE)
                binding.historyCardView.isEnabled = true
            }
        }
    }

    // Remembers a pending load-more so the list can be scrolled past the loading space once new data arrives
    private class LoadMoreJumpHelper : RecyclerView.OnScrollListener() {
        private var isLoadingMore = false

        /**
         * Any scroll clears the pending flag, so a user who moved the list after swiping up gets
         * no jump.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            isLoadingMore = false
        }

        fun onStart(recyclerView: RecyclerView) {
            isLoadingMore = true
            recyclerView.addOnScrollListener(this)
        }

        /**
         * Called on every update, even without a prior onStart, in which case it returns false; it
         * also unregisters the listener.
         */
        fun onEnd(rv: RecyclerView): Boolean {
            val isLm = isLoadingMore
            isLoadingMore = false
            rv.removeOnScrollListener(this)
            return isLm
        }
    }

    /**
     * Example: [title item_index 5 item_selected 3, meeting group_index 5] gives titleStateMap
     * {"5": 3} and one meeting tagged "5". Any other item_type is dropped.
     */
    private fun toAdapterItems(
        items: Variant.List,
        titleStateMap: HashMap<String, Int>
    ): List<Variant.Map> {
        titleStateMap.clear()
        val rst = ArrayList<Variant.Map>()
        for (v in items) {
            // Copied so that adding "tag" leaves the caller's list unchanged.
            val item = v.asMap().copy()
            when (item["item_type"].asInt()) {
                0 -> {
                    val tag = item.getInt("item_index").toString()
                    titleStateMap[tag] = item.getInt("item_selected")
                }
                1 -> {
                    item["tag"] = item.getInt("group_index").toString()
                    rst.add(item)
                }
            }
        }
        return rst
    }

    fun updateMeetingList(meetingList: Variant.List, isEdit: Boolean) {
        // Any update ends both spinners, whichever gesture started them.
        loadMoreLayout.isRefreshing = false
        refreshLayout.isRefreshing = false

        // Headers become tappable only in edit mode, matching doClickHeader.
        itemDecoration.setTagClickable(isEdit)
        isEditState = isEdit

        // titleStateMap must be rebuilt before the decoration is notified, because
        // bindHeaderDecoration reads it.
        val adapterItems = toAdapterItems(meetingList, titleStateMap)
        adapterCasted.notifyDataSetChanged(adapterItems)
        itemDecoration.notifyDataSetChanged(adapterItems)

        val rv = binding.rvHistoryMeetingList
        // Example: after a swipe-up with no scroll until new data arrives, the list scrolls down
        // by loadMoreSpaceHeight pixels.
        val b = loadMoreJumpHelper.onEnd(rv)
        if (b) {
            binding.rvHistoryMeetingList.scrollBy(0, loadMoreSpaceHeight)
        }
    }

    private fun initSwipeRefreshLayoutStyle() {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.wm_main_theme_blue))
        progressDrawable.setStrokeWidth(resources.getDimension(R.dimen.wm_core_common_swipe_up_refresh_stroke_width))
        setCenterRadius(resources.getDimension(R.dimen.wm_core_common_swipe_up_refresh_center_radius))
        circleView.background = null
        setDistanceToPullCircleUp(resources.getDimensionPixelSize(R.dimen.wm_core_common_swipe_up_refresh_circle_margin_top))
        // The end target is the negated loading-space height, tying the spinner's resting place to
        // the bottom space that the post-load jump scrolls past.
        setProgressViewEndTarget(false, -loadMoreSpaceHeight)
    }

    fun updateSwipeRecycleView(state: Boolean) {
        binding.rvHistoryMeetingList.setDragEnable(state)
    }

    private fun bindHeaderDecoration(holder: EasyListViewHolder, item: Variant.Map) {
        // Assumes the title layout contains these three views; a missing one throws.
        val date = holder.getView<TextView>(R.id.tvDate)!!
        val year = holder.getView<TextView>(R.id.tvYear)!!
        val select = holder.getView<TextView>(R.id.tvSelectTitle)!!
        date.text = item.getString("meeting_date")
        year.text = item.getString("meeting_year")

        if (!isEditState) {
            select.visibility = View.GONE
        } else {
            // States 2, 1 and 3 pick the chosen, unchosen and partial icons; a tag with no entry
            // leaves the select view as it was.
            when (titleStateMap[item.getString("tag")]) {
                2 -> {
                    select.setRightCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.wm_historical_meetings_item_choosed
                    )
                    select.visibility = View.VISIBLE
                }
                1 -> {
                    select.setRightCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.wm_historical_meetings_item_unchoose
                    )
                    select.visibility = View.VISIBLE
                }
                3 -> {
                    select.setRightCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.wm_historical_meetings_item_partial_choose
                    )
                    select.visibility = View.VISIBLE
                }
            }
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun Variant.Map.getItemID(): Int {
        return getInt("item_index")
    }

    /**
     * Negative positions, such as the -1 a holder reports while detached, yield null.
     */
    private fun getAdapterItemID(pos: Int): Int? {
        val adapter = adapterCasted
        return if (pos == -1 || pos < 0 || pos > adapter.itemCount) {
            null
        } else {
            adapter.getItem(pos).getItemID()
        }
    }

    companion object {
        /**
         * Names the QAPM drop-frame scene for scrolling this list.
         */
        private const val QAPM_SCENE_NAME = "scroll_history_meeting_list"
    }
}
