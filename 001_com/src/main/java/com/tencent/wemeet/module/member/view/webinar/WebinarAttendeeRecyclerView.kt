/*
 * Displays webinar attendees as a list of index-only rows followed by an optional load-more row,
 * driven by view-model properties. Size and load-more-state callbacks update mListSize and
 * mLoadMoreState, compare the row count before and after, and send matching insert, remove or
 * change notifications to AttendeeAdapter. Scrolling and view-model attachment report the visible
 * position range back to the view model. A tips callback anchors a single ArrowTipsBubbleToolbar
 * to the first row's avatar, held in mArrowTipsBubble until it is dismissed.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.widget.PopupWindow
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.addViewObserver
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class WebinarAttendeeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebinarBaseRecyclerView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Number of attendee rows; the load-more row, when present, sits at this index.
     */
    private var mListSize = 0
    /**
     * State 1 removes the load-more row, state 2 shows its spinner, and any other value shows
     * mLoadMoreText.
     */
    private var mLoadMoreState = 0
    /**
     * Must be set by onUIUpdate before any load-more row is bound, or LoadMoreHolder.onBind throws
     * on the uninitialized lateinit.
     */
    private lateinit var mLoadMoreText: String

    private val mAdapter = AttendeeAdapter()

    override val viewModelType: Int
        get() = 13

    init {
        adapter = mAdapter
        // Sizes the recycled pool for view type 0, which is VIEW_TYPE_ATTENDEE.
        setRecycledViewPoolMaxSize(0, 20)
    }

    @VMProperty(name = 737352)
    fun onUIUpdate(info: Variant.Map) {
        mLoadMoreText = info.getString("WebinarAttendeeListBaseUiDataFields_kStringLoadMoreWording")
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Reports the visible range as soon as a view model exists to receive it.
        updateVisibleRange()
    }

    @VMProperty(name = 325891)
    fun onLoadMoreStateChange(loadMoreState: Int) {
        // Measures currentSize on both sides of the state change to learn whether the load-more
        // row appeared or disappeared; for example, 10 attendees going from state 1 to 2 gives 10
        // then 11, so one row is inserted at index 10.
        val oldSize = currentSize
        mLoadMoreState = loadMoreState
        val newSize = currentSize
        if (oldSize != newSize) {
            notifyChange(oldSize, newSize)
        } else {
            // the load more item stays, only its state changed
            mAdapter.notifyItemChanged(newSize - 1)
        }
    }

    @VMProperty(name = 156771)
    fun onListSizeChange(listSize: Int) {
        val oldSize = mListSize
        mListSize = listSize
        // Dismisses the tips bubble before notifying, so it is closed before rows are removed.
        if(listSize == 0){
            // no attendees left to anchor the tips bubble
            dismissWebinarTrailTips()
        }
        // Uses list sizes rather than currentSize because attendee rows are inserted or removed
        // before a trailing load-more row, leaving that row's presence unchanged.
        notifyChange(oldSize, listSize)
    }

    @VMProperty(name = 509011)
    fun onMoreButtonTips(data: Variant.Map) {
        // Only one bubble is kept, so any earlier one is closed before a new one is built.
        dismissWebinarTrailTips()
        val content = data.getString("WebinarAttendeeListBaseButtonTipsFields_kStringTips")
        val timeout = data.getInt("WebinarAttendeeListBaseButtonTipsFields_kIntegerDisplayDuration")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data tipsContent:$content tipsTimeOut:$timeout", null, "unknown_file", "unknown_method", 0)
        addViewObserver {
            val viewHolderItemViewByAdapterPosition =
                findViewHolderForAdapterPosition(0)?.itemView
            val viewHolderItemViewByLayoutPosition = findViewHolderForLayoutPosition(0)?.itemView
            val positionItemView = layoutManager?.findViewByPosition(0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "viewHolderItemViewByAdapterPosition:${viewHolderItemViewByAdapterPosition}", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "viewHolderItemViewByLayoutPosition:${viewHolderItemViewByLayoutPosition}", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "positionItemView:${positionItemView}", null, "unknown_file", "unknown_method", 0)
            // Gives up unless row 0 can be found all three ways and is a WebinarAttendeeItemView
            // with an avatar.
            viewHolderItemViewByAdapterPosition ?: return@addViewObserver
            viewHolderItemViewByLayoutPosition ?: return@addViewObserver
            val itemView3 = positionItemView ?: return@addViewObserver
            val iview3 = itemView3 as? WebinarAttendeeItemView ?: return@addViewObserver

            val ivAvatar = iview3.findViewById<AvatarView>(R.id.ivAvatar) ?: return@addViewObserver

            mArrowTipsBubble = ArrowTipsBubbleToolbar(
                context, Gravity.TOP,
                R.layout.wm_layout_shadow_arrow_tips_bubble_toolbar, true
            ).apply {
                text = content
                autoDismissTimeout = timeout.toLong()
                // Clears the field on any dismissal, including auto-dismiss after the timeout.
                onDismissListener = PopupWindow.OnDismissListener {
                    mArrowTipsBubble = null
                }
                onClickListener = View.OnClickListener {
                    mArrowTipsBubble?.dismiss()
                    ClickTracker.trackViewOnClick(it)
                }
                setWindowMargin(
                    DimenUtil.dp2px(16f),
                    DimenUtil.dp2px(0f),
                    DimenUtil.dp2px(-3f),
                    DimenUtil.dp2px(0f)
                )
            }
            // Shows the bubble on a later message-loop pass, anchored to row 0's avatar; the
            // null-safe call skips showing if the bubble was dismissed in between.
            post {
                mArrowTipsBubble?.show(ivAvatar)
            }
        }
    }

    /**
     * Shared by onMoreButtonTips, onListSizeChange and dismissWebinarTrailTips; null whenever no
     * bubble is open.
     */
    private var mArrowTipsBubble: ArrowTipsBubbleToolbar? = null

    private fun dismissWebinarTrailTips() {
        mArrowTipsBubble?.dismiss()
        mArrowTipsBubble = null
    }

    /**
     * The load-more row exists unless the state is 1; 10 attendees in state 0 give 11 rows.
     */
    private val currentSize: Int // + 1 : load more
        get() = mListSize + if (mLoadMoreState != 1) 1 else 0

    private fun notifyChange(oldSize: Int, newSize: Int) {
        // Equal sizes take the removal branch with a count of zero.
        if (oldSize < newSize) {
            mAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize)
        } else {
            mAdapter.notifyItemRangeRemoved(newSize, oldSize - newSize)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateVisibleRange()
    }

    private fun updateVisibleRange() {
        // The cast relies on the LinearLayoutManager set in WebinarBaseRecyclerView's init.
        val layoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // A first position of -1 means no row is visible, so nothing is sent.
        if (firstVisibleItemPosition >= 0) {
            val data = Variant.newMap().apply {
                set(
                    "WebinarAttendeeListBaseSetVisibleRangeFields_kIntegerStart",
                    firstVisibleItemPosition
                )
                set(
                    "WebinarAttendeeListBaseSetVisibleRangeFields_kIntegerSize",
                    (lastVisibleItemPosition - firstVisibleItemPosition + 1).coerceAtLeast(0)
                )
            }
            viewModel.handle(718508, data)
        }
    }

    private inner class LoadMoreHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            // Rebound through notifyItemChanged when the state changes without changing the row
            // count.
            val showLoading = mLoadMoreState == 2
            val textView = itemView.findViewById<TextView>(R.id.loadMoreText)
            val loadingView = itemView.findViewById<ProgressBar>(R.id.loadMoreLoading)
            textView.setVisible(!showLoading)
            textView.text = mLoadMoreText
            loadingView.setVisible(showLoading)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            // A tap on the load-more row only notifies the view model; new rows arrive later
            // through onListSizeChange.
            viewModel.handle(
                197284
            )
        }
    }

    private inner class AttendeeAdapter : MultiTypeBindableAdapter<Variant>() {
        override fun getItemCount(): Int {
            return currentSize
        }

        override fun getItem(position: Int): Variant {
            // Rows carry only their position; MemberHolder hands this index to the item view.
            return Variant.ofInt(position).variant
        }

        override fun getItemViewType(position: Int): Int {
            // Positions from mListSize onward can only be the single load-more row.
            return if (position < mListSize) {
                VIEW_TYPE_ATTENDEE
            } else VIEW_TYPE_LOADMORE

        }

        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater, viewType: Int
        ): BindableViewHolder<Variant> {
            return when (viewType) {
                VIEW_TYPE_ATTENDEE -> MemberHolder(inflater.inflate(R.layout.wm_webinar_attendee_item))
                VIEW_TYPE_LOADMORE -> LoadMoreHolder(inflater.inflate(R.layout.wm_webinar_attendee_load_more))
                else -> throw IllegalArgumentException()
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ATTENDEE = 0
        private const val VIEW_TYPE_LOADMORE = 1
    }
}
